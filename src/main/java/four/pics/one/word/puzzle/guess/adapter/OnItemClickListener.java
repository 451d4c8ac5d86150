package four.pics.one.word.puzzle.guess.adapter;

/**
 * Receives the adapter position of the tapped letter tile.
 */
public interface OnItemClickListener {
    public void onItemClick (int position);
}
