/*
 * Supplies a context and the hosting activity to holders such as ProviderHolder.
 */
package four.pics.one.word.puzzle.guess.base;

import android.app.Activity;
import android.content.Context;

public interface ActivityProvider {
    Context getContext();

    Activity getActivity();

}
