/*
 * Keeps the PriorityManager to refresh and calls refresh(true) when run, which skips the reuse of
 * a recent stored reply.
 */
package android.support.sdk.ads.core;

/**
 * The forced refresh that scheduleRetry posts.
 */
final class PriorityRetryTask implements Runnable {
    final PriorityManager manager;

    PriorityRetryTask(final PriorityManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.refresh(true);
    }
}
