/*
 * Click handler for one grid tile: reports the click to VdsAgent, plays a sound through the
 * adapter's SoundPlayer, then hands its bound position to the adapter's item listener if one is
 * set.
 */
package four.pics.one.word.puzzle.guess.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import four.pics.one.word.puzzle.guess.R;

class ItemClickListener implements View.OnClickListener {

    final WordGridAdapter adapter;
    final int position;

    ItemClickListener(WordGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        adapter.tileHelper.playSound(R.raw.a);
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(position);
        }
    }
}
