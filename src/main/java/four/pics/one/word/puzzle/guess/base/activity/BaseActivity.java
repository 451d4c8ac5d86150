/*
 * Fixes the creation order for full-screen activities. Subclasses supply a layout id and three
 * init steps, and onCreate runs those steps after the content view and application context are
 * set.
 */
package four.pics.one.word.puzzle.guess.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.sdk.ads.core.LaunchInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public abstract class BaseActivity extends AppCompatActivity {

    Context appContext;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initListeners();

    /**
     * Returns the application context rather than this activity, and returns null before onCreate.
     */
    public Context getContext() {
        return appContext;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());
        appContext = this.getApplication();
        // initData runs before initViews and initListeners, so views can be built from loaded data
        // and listeners attached to views that already exist.
        initData(savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LaunchInfo.checkBasePost();
    }

}
