/*
 * Menu screen operations that MenuPresenter calls back into: showing the rating and reset dialogs.
 */
package four.pics.one.word.puzzle.guess.app.view;

import four.pics.one.word.puzzle.guess.base.ActivityProvider;

public interface MainView extends ActivityProvider {

    void showRateDialog();

    void showResetDialog();
}
