/*
 * Lists filter entries as an icon plus a label, deriving both from each entry through
 * g.e.a.g.c.d_2. One label at a time is drawn selected. setSelectedIndex moves that state by
 * rebinding only two rows.
 */
package com.normevia.lixaavidg.ixamgg.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normevia.lixaavidg.ixamgg.R;

import java.util.List;

/**
 * <p>
 * 滤镜adapter
 */
public class FilterAdapter extends BaseQuickAdapter<g.e.a.h.e.c.b, BaseViewHolder> {

    /**
     * Each row's label is drawn selected only when getItemPosition(item) equals this value.
     */
    private int selectedIndex;

    public FilterAdapter(List<g.e.a.h.e.c.b> list, int selectedIndex) {
        super(R.layout.item_filter, list);
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, g.e.a.h.e.c.b item) {
        helper.setImageResource(R.id.iv_item, g.e.a.g.c.d_2.b(item));
        TextView tv = helper.getView(R.id.tv_item);
        tv.setText(g.e.a.g.c.d_2.a(item));
        // The selected state is taken from the item's position on every bind, so a recycled holder
        // never keeps a stale selection.
        tv.setSelected(getItemPosition(item) == selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Returning early on an unchanged index avoids rebinding the same row twice.
        if (selectedIndex == this.selectedIndex) return;
        int oldIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // The old row is rebound so its label loses the selected state, then the new row gains it;
        // moving from 2 to 5 refreshes exactly rows 2 and 5.
        notifyItemChanged(oldIndex);
        notifyItemChanged(this.selectedIndex);
    }
}
