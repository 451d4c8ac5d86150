/*
 * Shows a star-rating dialog. A star pick goes to FeedbackStarListener, which calls sendFeedback
 * for an index below 4 and rateOnStore otherwise, then stores the score and dismisses the dialog.
 * sendFeedback builds a mailto intent whose body carries the app's version name, and shows a toast
 * when no mail app can take it. rateOnStore tries the market scheme first and falls back to the
 * web store address. show also reports the dialog to the VdsAgent analytics SDK.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import four.pics.one.word.puzzle.guess.R;

import java.util.List;

public class FeedbackDialog extends Dialog {

    StarView starView;
    /**
     * FeedbackStarListener saves this value through GameProgress.setRate on every star pick.
     * Nothing in this class changes it from 100, so the saved value does not depend on which star
     * was picked.
     */
    int score = 100;
    TextView titleText;

    public FeedbackDialog(Context context) {
        super(context, R.style.j2);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.ac, null);
        starView = view.findViewById(R.id.d_);

        titleText = view.findViewById(R.id.fc);

        titleText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/comicbd.ttf"));

        setContentView(view);

        // The listener holds this dialog so it can call sendFeedback, rateOnStore and dismiss
        // after a pick.
        starView.setStarSelectListener(new FeedbackStarListener(this));
    }

    public void sendFeedback() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + getContext().getString(R.string.bz)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "A Significant Feedback from User");

        String subject = getContext().getString(R.string.ag);
        // This placeholder stays in the mail body when the package lookup below fails.
        String version = "not find";

        try {
            version = getContext().getApplicationContext().getPackageManager().getPackageInfo(getContext().getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException pme) {
            pme.printStackTrace();
        }

        String content = subject + " - Version " + version + "\n";
        intent.putExtra(Intent.EXTRA_TEXT, content);

        // Checking for a matching activity first shows a toast, rather than throwing
        // ActivityNotFoundException, when no mail app is installed. The try below still catches a
        // failure at launch time.
        List<ResolveInfo> resInfo = getContext().getPackageManager().queryIntentActivities(intent, 0);
        if (resInfo != null && !resInfo.isEmpty()) {
            // send email on phone what exists in the device.
            try {
                getContext().startActivity(intent);
            } catch (Exception e) {
                Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.bp),
                        Toast.LENGTH_SHORT);

                toast.show();
                VdsAgent.showToast(toast);
                e.printStackTrace();
            }
        } else {
            // device doesn't have email app. display error message.
            Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.bp),
                    Toast.LENGTH_SHORT);

            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    public void rateOnStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
            // If no app handles the market scheme, the same intent is retried with the web store
            // URL. If neither resolves, nothing happens.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            } else {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException ignored) {
            ;
        }
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog((Dialog) this);
    }
}
