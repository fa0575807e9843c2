/*
 * Shows stickers by treating each list entry as a drawable resource id and setting it on the
 * iv_item view of item_stickers.
 */
package com.normevia.lixaavidg.ixamgg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normevia.lixaavidg.ixamgg.R;

import java.util.List;

/**
 * <p>
 * 贴纸adapter
 */
public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter(List<Integer> list) {
        super(R.layout.item_stickers, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The Integer is unboxed here, so a null entry in the list throws.
        helper.setImageResource(R.id.iv_item, item);
    }
}
