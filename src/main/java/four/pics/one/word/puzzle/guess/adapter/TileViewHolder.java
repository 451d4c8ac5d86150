/*
 * Holds a tile's letter TextView and sizes the tile and its text from the screen width when the
 * holder is created.
 */
package four.pics.one.word.puzzle.guess.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import four.pics.one.word.puzzle.guess.util.DisplayUtil;
import four.pics.one.word.puzzle.guess.R;

class TileViewHolder extends RecyclerView.ViewHolder {

    final WordGridAdapter adapter;
    TextView letterView;

    public TileViewHolder(WordGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        letterView = itemView.findViewById(R.id.fa);

        // Sizes scale with screen width: at 1080 px the item is 135 px square, the letter box 108
        // px and the text 18, using integer division, with setTextSize taking sp.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtil.getScreenWidth(adapter.context) / 8, DisplayUtil.getScreenWidth(adapter.context) / 8));
        letterView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(adapter.context) / 10, DisplayUtil.getScreenWidth(adapter.context) / 10));
        letterView.setTextSize(DisplayUtil.getScreenWidth(adapter.context) / 60);
        // Uses the typeface the adapter loaded once.
        letterView.setTypeface(adapter.typeface);
    }
}
