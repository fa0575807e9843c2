/*
 * Binds each DataModel to a row of item_tab2_adapter1 by loading item.image into the img view with
 * Glide and putting item.title into the title view.
 */
package com.normevia.lixaavidg.ixamgg.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.entity.DataModel;

import java.util.List;

public class Tab2ImageTitleAdapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {


    public Tab2ImageTitleAdapter1(List<DataModel> list) {
        super(R.layout.item_tab2_adapter1, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // The Glide load runs asynchronously from the adapter's context, while the title is set
        // immediately after.
        Glide.with(getContext()).load(item.image).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
