/*
 * Declares what a game screen exposes to its presenter, on top of ActivityProvider's context
 * access. The presenter calls these methods to update the title, the coin and hint counts, the
 * answer cells, the letter tiles and the dialogs; the implementing activity decides how each one
 * is drawn.
 */
package four.pics.one.word.puzzle.guess.app.view;

import four.pics.one.word.puzzle.guess.base.ActivityProvider;

import java.util.List;

public interface GameView extends ActivityProvider {

    void setTitleText(String format);

    void setCoinCount(int coins);

    void setAnswerCount(int helps);

    void setAnswerLetter(int answerIndex, String letter);

    void hideCell(int selectedIndex);

    void animateWrongAnswer();

    void markQuestionMarks();

    void clearQuestionMarks();

    void setWords(List fromString);

    void showLetterImage(int index, int wordState, int type);

    void resetBoard(List answerLetters);

    void showLetterAt(int letterIndex);

    void showStarDialog();

    void showCellHint(int emptyAnswerIndex, int action);

    void collectAnswer();

    void animateLetterAt(int nextAnswerIndex);

    void selectLampButton();

    void selectBombButton();

    void showMessage(String text);

    void onAdReady();

    void showErrorDialog();
}
