/*
 * Shows a list of drawable resource ids as color swatches and marks one of them as selected.
 * setSelectedIndex moves the mark by rebinding only the old row and the new row.
 */
package com.normevia.lixaavidg.ixamgg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normevia.lixaavidg.ixamgg.R;

import java.util.List;

/**
 * <p>
 * 绘图 颜色选择adapter
 */
public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Starts at 1, so the row at index 1 shows its mark until setSelectedIndex is called.
     */
    private int selectedIndex = 1;

    public ColorAdapter(List<Integer> list) {
        super(R.layout.item_graffiti_color, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item1, item);

        // The position is looked up from the item rather than taken from the holder, and it is
        // compared with selectedIndex.
        int index = getItemPosition(item);
        //第一项不显示选中标记
        helper.setGone(R.id.iv_item2, index == 0 || index != selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex) {
        int oldIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // Both rows are rebound, the old one to hide its mark and the new one to show it; passing
        // the current index refreshes the same row twice.
        notifyItemChanged(oldIndex);
        notifyItemChanged(this.selectedIndex);
    }
}
