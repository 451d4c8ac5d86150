/*
 * Batches report events for an EventReporter that is held through a soft reference. Message 1
 * queues an event and message 0 flushes the queue, with scheduling done through
 * EventReporter.handler. Once the reporter has been collected, messages are ignored.
 */
package android.support.sdk.ads.core;

import android.os.Handler;
import android.os.Message;
import android.support.sdk.ads.report.ReportEvent;

import java.lang.ref.SoftReference;

class SoftRefHandler extends Handler {
    SoftReference ownerRef;

    SoftRefHandler(final EventReporter eventReporter) {
        this.ownerRef = new SoftReference(eventReporter);
    }

    public void handleMessage(final Message message) {
        super.handleMessage(message);
        // Read once, so the owner cannot be collected between the check and its use.
        final EventReporter owner = (EventReporter) this.ownerRef.get();
        if (owner != null) {
            switch (message.what) {
                case 0: {
                    owner.flush();
                    break;
                }
                case 1: {
                    // Flush immediately once ten events are pending, otherwise after a delay
                    owner.pendingEvents.add((ReportEvent) message.obj);
                    // The tenth pending event flushes at once and cancels the scheduled flush. At
                    // nine events, the 30-second timer is restarted instead.
                    if (owner.pendingEvents.size() >= 10) {
                        EventReporter.handler.removeMessages(0);
                        owner.flush();
                        break;
                    }
                    // Each new event pushes the flush back to 30 seconds after the latest event.
                    EventReporter.handler.removeMessages(0);
                    EventReporter.handler.sendEmptyMessageDelayed(0, 30000L);
                    break;
                }
            }
        }
    }
}
