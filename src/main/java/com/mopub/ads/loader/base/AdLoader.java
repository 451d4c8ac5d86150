/*
 * Base for per-network ad loaders. load stores the listener, reports onAdError, checks the key and
 * then calls the startLoad hook, which subclasses override to make their SDK request. SDK
 * callbacks report back through onLoadSuccess or onLoadFailed. Both clear the loading flag and
 * forward to the listener. Success results are wrapped in an AdResult tagged with the ad type and
 * the verdict of isValid.
 */
package com.mopub.ads.loader.base;

import android.content.Context;

import com.mopub.ads.api.AdConfig;
import com.mopub.ads.api.general.AdResult;
import com.mopub.ads.log.AdLog;
import com.mopub.ads.util.AdKeyValidator;

public abstract class AdLoader {
    /**
     * Read by AdmobNativeListener as its log tag.
     */
    public String TAG = "advertisement";
    protected String adType;
    protected String adKey;
    protected LoadListener listener;
    protected long loadStartTime;
    protected boolean loading;
    private Context context;
    private long refreshInterval = 0;// 刷新间隔

    public AdLoader(Context context, String adType, String adKey) {
        this.adType = adType;
        this.adKey = adKey;
        this.context = context;
    }

    /**
     * 检查ad key
     */
    private boolean isKeyValid() {
        return !AdKeyValidator.isInvalid(adKey);
    }

    protected Context getContext() {
        return context;
    }

    public void load(LoadListener listener) {
        this.listener = listener;
        // Every call reports onAdError with the ad type to the new listener first, before the key
        // check and whether or not the load goes ahead.
        this.listener.onAdError(adType);
        if (AdConfig.debugEnabled) {
            AdLog.debug(TAG, this.hashCode() + "-start load " + this.adType);
        }
        // With an invalid key, startLoad is never called and the failure is reported at once
        // through onLoadFailed.
        if (this.isKeyValid()) {
            loadStartTime = System.currentTimeMillis();

            //For Overridden Usage
            startLoad();

            loading = true;
        } else {
            this.onLoadFailed(new Exception("Invalid ad key->" + this.adKey));
        }
    }

    protected void startLoad() {
    }

    public abstract void destroy();

    /**
     * listener is only assigned in load, so load must run before any SDK callback reaches this
     * method; otherwise it throws NullPointerException.
     */
    public void onLoadFailed(Exception exception) {
        if (AdConfig.debugEnabled) {
            AdLog.debug(TAG, this.hashCode() + "-" + this.adType
                    + ", key->" + this.adKey + " load failed. ");
        }

        loading = false;

        listener.onAdFailed(exception);
    }

    //检查返回数据的有效性
    protected boolean isValid(Object result) {
        // Default verdict for loaders that do not override it, so their results are marked
        // invalid.
        return false;
    }

    //返回数据后的处理
    public void onLoadSuccess(Object result) {
        if (AdConfig.debugEnabled) {
            AdLog.debug(TAG, this.hashCode() + "-load success->" + this.adType);
        }
        loading = false;

        // The raw result is passed through unchanged; only the validity flag depends on the
        // subclass through isValid.
        listener.onAdLoaded(new AdResult(result, adType, isValid(result)));
    }

    @Override
    public String toString() {
        return "Loader{" +
                "mAdType='" + adType + '\'' +
                ", mAdKey='" + adKey + '\'' +
                ", mIsLoading=" + loading +
                ", mRefreshInterval=" + refreshInterval +
                '}';
    }


}
