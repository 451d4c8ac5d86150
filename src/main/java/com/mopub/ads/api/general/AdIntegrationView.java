/*
 * A FrameLayout that hosts ad content and can tear itself down through dispose, which releases its
 * LoaderCache and then empties, hides and detaches the view; the three constructors only pass
 * through to FrameLayout.
 */
package com.mopub.ads.api.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.ads.api.AdConfig;
import com.mopub.ads.loader.cache.LoaderCache;
import com.mopub.ads.log.AdLog;

public class AdIntegrationView extends FrameLayout {
    
    private LoaderCache cache;
    
    public AdIntegrationView(Context context) {
        super(context);
    }

    public AdIntegrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdIntegrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public void dispose() {
        // Without a cache nothing is released, and the missing resource is reported only when
        // debug logging is on.
        if (cache != null) {
            cache.release();
        } else if (AdConfig.debugEnabled) {
            AdLog.error(new Exception("No resource to dispose."));
        }
        
        // The ViewGroup cast throws when the view has no parent or its parent is not a ViewGroup;
        // the catch swallows that and logs it only in debug mode.
        try {
            removeAllViews();
            setVisibility(GONE);
            ((ViewGroup)getParent()).removeView(this);
        } catch (Exception e) {
            if (AdConfig.debugEnabled) AdLog.error(e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
