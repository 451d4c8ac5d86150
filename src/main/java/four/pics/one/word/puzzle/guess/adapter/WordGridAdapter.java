/*
 * RecyclerView adapter that shows one letter tile per entry in letters, where each entry is a
 * HashMap whose "letter" key holds a String shown upper-cased. It owns the SoundPlayer, typeface
 * and optional OnItemClickListener that TileViewHolder and ItemClickListener read directly from
 * its package-private fields.
 */
package four.pics.one.word.puzzle.guess.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import four.pics.one.word.puzzle.guess.controller.SoundPlayer;
import four.pics.one.word.puzzle.guess.R;

import java.util.HashMap;
import java.util.List;

public class WordGridAdapter extends RecyclerView.Adapter {
    Context context;
    List letters;
    OnItemClickListener itemListener;
    SoundPlayer tileHelper;
    Typeface typeface;

    public WordGridAdapter(Context context, List letters) {
        this.context = context;
        this.letters = letters;
        tileHelper = new SoundPlayer(context);
        // Loaded once here and shared by every holder instead of once per tile.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/comicbd.ttf");
    }

    @Override
    public int getItemCount() {
        return letters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ad, parent, false);
        RecyclerView.ViewHolder viewHolder = new TileViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TileViewHolder tileViewHolder = (TileViewHolder) holder;
        // A fresh listener is made on each bind, so the position it reports is the one at bind
        // time.
        tileViewHolder.letterView.setOnClickListener(new ItemClickListener(this, position));
        // Throws if an entry lacks a "letter" String.
        tileViewHolder.letterView.setText(((String) ((HashMap) letters.get(position)).get("letter")).toUpperCase());
    }

    //==============for the call back==============

    public void setItemListener(OnItemClickListener itemListener) {
        // May be null or set after binding; ItemClickListener reads it at click time.
        this.itemListener = itemListener;
    }
}
