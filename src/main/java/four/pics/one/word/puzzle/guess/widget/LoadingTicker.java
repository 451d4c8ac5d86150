package four.pics.one.word.puzzle.guess.widget;

/**
 * Animation step that reposts itself every 30 ms on the view's handler until its callbacks are
 * removed.
 */
class LoadingTicker implements Runnable {
    final LoadingView view;

    LoadingTicker(LoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Move the indicator forward and wrap it back once it passes the end.
        view.offsetX += 30;
        // Example: with width 300 and height 40, the offset resets to 20 once it exceeds 280.
        if(view.offsetX > view.width - view.height / 2){
            view.offsetX = view.height / 2;
        }

        view.invalidate();
        view.handler.postDelayed(this, 30);
    }
}
