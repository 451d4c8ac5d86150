/*
 * Receives a picked star's index; FeedbackStarListener treats indexes below 4 as low ratings.
 */
package four.pics.one.word.puzzle.guess.widget;

public interface StarSelectListener {
    void onStarSelected(int index);
}
