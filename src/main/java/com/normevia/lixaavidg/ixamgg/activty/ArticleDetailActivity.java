/*
 * Shows one article passed as a Serializable DataModel under the "data" extra. The title goes into
 * the top bar, Glide loads the image, and the text is set below. The view fields carry @BindView
 * annotations and are filled by ArticleDetailActivity_ViewBinding.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.base.BaseActivity;
import com.normevia.lixaavidg.ixamgg.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 文章详情: the passed article's title in the top bar, its image and text.
 */
public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text)
    TextView text;

    /**
     * Use this entry point, because initViews reads the model back under the same "data" key.
     */
    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        // The extra has to be present; without it, model is null and the next line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("data");
        topbar.setTitle(model.title);
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        Glide.with(this).load(model.image).into(img);
        text.setText(model.text);
    }
}
