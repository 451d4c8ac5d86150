package four.pics.one.word.puzzle.guess.widget;

import four.pics.one.word.puzzle.guess.controller.GameProgress;

class FeedbackStarListener implements StarSelectListener {
    final FeedbackDialog dialog;

    FeedbackStarListener(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStarSelected(int index) {
        // Low ratings open the feedback mail, high ratings open the store page.
        if(index<4){
            dialog.sendFeedback();
        }else{
            dialog.rateOnStore();
        }

        // Saves dialog.score, which stays 100, whichever branch ran, then closes the dialog.
        new GameProgress(dialog.getContext()).setRate(dialog.score);
        dialog.dismiss();
    }
}
