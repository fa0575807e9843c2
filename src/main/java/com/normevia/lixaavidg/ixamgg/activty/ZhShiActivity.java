/*
 * Detail screen for one saved record: it reads the AddModel from the "item" extra and shows its
 * title. Glide loads the record's image path, and the top bar's back button closes the screen.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.base.BaseActivity;
import com.normevia.lixaavidg.ixamgg.entity.AddModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the record passed as the "item" extra: its title and image.
 */
public class ZhShiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhshi;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("记录详情");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The sender must put the model as a Serializable under "item"; a missing extra makes item
        // null, and the next line throws.
        AddModel item = (AddModel) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.title)).setText(item.getTitle());
        // The path is the content uri string that AddAcitity stored when the image was picked.
        Glide.with(this).load(item.getImgPath()).into((ImageView) findViewById(R.id.img));
    }
}
