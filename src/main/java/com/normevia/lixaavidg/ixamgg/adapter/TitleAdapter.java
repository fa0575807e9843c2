/*
 * Draws a row of titles. The selected one gets a background image taken from its own model and
 * white text, while the others show black text over a hidden background. setSelectedIndex redraws
 * every row.
 */
package com.normevia.lixaavidg.ixamgg.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.entity.TitleModel;

import java.util.List;

public class TitleAdapter extends BaseQuickAdapter<TitleModel, BaseViewHolder> {

    /**
     * Public and writable directly; a write that skips setSelectedIndex leaves the rows stale
     * until the next rebind.
     */
    public int selectedIndex = 0;

    public TitleAdapter(List<TitleModel> list) {
        super(R.layout.item_title_adapter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleModel item) {
        helper.setText(R.id.title, item.title);

        //点击到的
        ImageView itemBG = (ImageView) helper.findView(R.id.bg);
        TextView title = (TextView) helper.findView(R.id.title);
        if (selectedIndex == getItemPosition(item)) {
            // Only the selected row sets its background, and a recycled holder can keep an older
            // one, which the visibility step below hides.
            itemBG.setBackgroundResource(item.img);
            title.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            title.setTextColor(Color.parseColor("#000000"));
        }
        // INVISIBLE rather than GONE keeps the background's space, so row sizes do not change as
        // the selection moves.
        itemBG.setVisibility(selectedIndex == getItemPosition(item) ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // All rows are rebound, unlike the two-row refresh in the other adapters; this costs a
        // full pass but needs no record of the old index.
        notifyDataSetChanged();
    }
}
