/*
 * Tries a list of ad steps one at a time until one loads: loadNext advances stepIndex and asks
 * AdLoaderFactory for a loader for that step's type and placement, with a LoaderCallback reporting
 * back. On success the result sits in adData and the SequenceListener gets onLoaded with this
 * loader, which can then call start to show the ad. Running out of steps ends in onFailed instead.
 * Either outcome removes the loader from AdSequenceManager.
 */
package com.mopub.ads.api.sequence.loader;

import android.content.Context;

import com.mopub.ads.api.AdConfig;
import com.mopub.ads.api.AdListener2;
import com.mopub.ads.api.general.AdResult;
import com.mopub.ads.api.sequence.model.AdStep;
import com.mopub.ads.loader.base.AdLoaderFactory;
import com.mopub.ads.loader.base.AdShowDispatcher;
import com.mopub.ads.log.AdLog;

import java.util.ArrayList;
import java.util.List;

public class SequenceLoader {

    private Context context;
    int loaderId;

    private ArrayList steps = new ArrayList<>();
    /**
     * Starts at -1 so the first loadNext call lands on step 0.
     */
    private int stepIndex = -1;
    private SequenceListener listener;

    boolean cancelled;
    AdResult adData;

    private SequenceLoader(Context context, SequenceListener listener) {
        this.context = context;
        // The identity hash doubles as the public id and the AdSequenceManager map key.
        this.loaderId = hashCode();
        this.listener = listener;
    }

    public static SequenceLoader create(Context context, SequenceListener listener, List steps) {
        return new SequenceLoader(context, listener).addSteps(steps);
    }

    private SequenceLoader addSteps(List steps) {
        this.steps.addAll(steps);
        return this;
    }

    private void onLoadError(Exception e) {
        // Once cancelled, no callback fires and removal is left to cancelLoad.
        if (!cancelled) {
            if (AdConfig.debugEnabled) {
                AdLog.debug(AdSequenceManager.sequenceTag + " loader id->" + loaderId, " load error->" + e.getMessage());
            }
            if (listener != null) {
                listener.onFailed();
            }
            AdSequenceManager.getInstance().removeLoader(this);
        }
    }

    final void onLoadSuccess() {
        if (!cancelled) {
            if (AdConfig.debugEnabled) {
                AdLog.debug(AdSequenceManager.sequenceTag + " loader id->" + loaderId, " load success");
            }

            if (listener != null) {
                listener.onLoaded(this);
            }
            AdSequenceManager.getInstance().removeLoader(this);
        }

    }

    private void loadCurrentStep() {
        AdStep step = (AdStep) steps.get(stepIndex);

        if (AdConfig.debugEnabled) {
            AdLog.debug(AdSequenceManager.sequenceTag + loaderId, "loadInternal: " + step.adType + " index: " + stepIndex);
        }

        AdLoaderFactory.create(context, step.adType, step.placementId)
                             .load(new LoaderCallback(this));
    }

    public int getLoaderId() {
        return loaderId;
    }

    public void start(AdListener2 adListener) {
        // Does nothing until a step has loaded and filled adData.
        if (adData != null) {
            AdShowDispatcher.show(adData, new LoaderListener(this, adListener));
        }
    }

    public void loadNext() {
        stepIndex++;
        // With an empty step list the first call goes straight to onLoadError; with two steps the
        // index goes 0, then 1, and 2 fails the bound.
        if (!cancelled && stepIndex < steps.size()) {
            loadCurrentStep();
        } else {
            onLoadError(new Exception("cancel or finished."));
        }
    }

    void cancel() {
        // Together with the flag, clearing listener stops any later onLoaded or onFailed.
        cancelled = true;
        listener = null;
    }
}
