/*
 * Binds each AddModel to a row of item_tab3_adapter. Unlike the DataModel adapters, it loads
 * item.imgPath into the img view with Glide and puts item.title into the title view.
 */
package com.normevia.lixaavidg.ixamgg.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.entity.AddModel;

import java.util.List;

public class Tab3ImageTitleAdapter extends BaseQuickAdapter<AddModel, BaseViewHolder> {


    public Tab3ImageTitleAdapter(List<AddModel> list) {
        super(R.layout.item_tab3_adapter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddModel item) {
        // The image source is imgPath, and Glide loads it asynchronously from the adapter's
        // context.
        Glide.with(getContext()).load(item.imgPath).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
