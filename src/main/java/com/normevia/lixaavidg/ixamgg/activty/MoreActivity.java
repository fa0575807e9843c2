/*
 * Screen with a two-column grid of 30 articles for one region, chosen by the "clicks" intent
 * extra. Tapping an item opens ArticleDetailActivity with that article's model. The back button in
 * the top bar finishes the screen.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.ad.AdBaseActivity;
import com.normevia.lixaavidg.ixamgg.adapter.HomeImageTitleAdapter2;
import com.normevia.lixaavidg.ixamgg.data.DataRepository;
import com.normevia.lixaavidg.ixamgg.decoration.GridSpacingItemDecoration;
import com.normevia.lixaavidg.ixamgg.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MoreActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private HomeImageTitleAdapter2 articleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));
        // Values 0 to 6 each pick a region and a title. -1 (the default when the extra is missing)
        // and any other value fall to the default branch, which keeps the 云南 list set below and
        // leaves the title empty.
        int type = getIntent().getIntExtra("clicks", -1);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // Two columns with spacing values converted from 10 dp and 16 dp to pixels for the current
        // screen density.
        rv.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 16)));
        // subList(0, 30) needs at least 30 articles in each region list, or it throws
        // IndexOutOfBoundsException. This first list is what the default branch shows.
        articleAdapter = new HomeImageTitleAdapter2(DataRepository.getArticlesByCity("云南").subList(0, 30));
        rv.setAdapter(articleAdapter);
        switch (type) {
            case 0:
                topbar.setTitle("云南");
                articleAdapter.setNewInstance(DataRepository.getArticlesByCity("云南").subList(0, 30));
                break;
            case 1:
                topbar.setTitle("内蒙古");
                articleAdapter.setNewInstance(DataRepository.getArticlesByCity("内蒙古").subList(0, 30));
                break;
            case 2:
                topbar.setTitle("四川");
                articleAdapter.setNewInstance(DataRepository.getArticlesByCity("四川").subList(0, 30));
                break;
            case 3:
                topbar.setTitle("山东");
                articleAdapter.setNewInstance(DataRepository.getArticlesByCity("山东").subList(0, 30));
                break;
            case 4:
                topbar.setTitle("广东");
                articleAdapter.setNewInstance(DataRepository.getArticlesByCity("广东").subList(0, 30));
                break;
            case 5:
                topbar.setTitle("湖南");
                articleAdapter.setNewInstance(DataRepository.getArticlesByCity("湖南").subList(0, 30));
                break;
            case 6:
                topbar.setTitle("贵州");
                articleAdapter.setNewInstance(DataRepository.getArticlesByCity("贵州").subList(0, 30));
                break;
            default:
                break;
        }
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is the adapter position, so getItem returns the model currently
                // shown in that cell, including after setNewInstance replaced the list.
                DataModel articleListModel = articleAdapter.getItem(position);
                Log.d("pwc", "id: " + articleListModel.getId());
                ArticleDetailActivity.start(context, articleListModel);
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }
}
