/*
 * Builds the home screen: a banner ad in fl_feed, a horizontal article feed, a horizontal strip of
 * city titles and a two-column grid of articles for the chosen city. Tapping a title swaps the
 * grid's data for that city. Item taps go through selectedModel and handlePendingAction, which
 * starts ArticleDetailActivity on a later main-loop pass and then clears the field. Four image
 * views, wired by HomeFrament_ViewBinding, switch the feed to another ten-article slice.
 */
package com.normevia.lixaavidg.ixamgg.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.activty.ArticleDetailActivity;
import com.normevia.lixaavidg.ixamgg.ad.AdFragment;
import com.normevia.lixaavidg.ixamgg.adapter.HomeImageTitleAdapter1;
import com.normevia.lixaavidg.ixamgg.adapter.HomeImageTitleAdapter2;
import com.normevia.lixaavidg.ixamgg.adapter.TitleAdapter;
import com.normevia.lixaavidg.ixamgg.data.DataRepository;
import com.normevia.lixaavidg.ixamgg.decoration.GridSpacingItemDecoration;
import com.normevia.lixaavidg.ixamgg.entity.DataModel;
import com.normevia.lixaavidg.ixamgg.entity.TitleModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Home tab with three lists: a horizontal feed, a city title strip and a two-column city grid.
 * Taps on the feed or grid store the item and defer opening it to requestPendingAction.
 */
public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv_title;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    private HomeImageTitleAdapter1 feedAdapter;
    private TitleAdapter titleAdapter;
    private HomeImageTitleAdapter2 cityAdapter;
    /**
     * The item waiting to be opened; both item listeners write it and handlePendingAction reads
     * it, so a second tap before that runs replaces the first.
     */
    private DataModel selectedModel;

    private int selectedId = -1;
    /**
     * The last feed slice chosen in onClick, a subList view backed by the list that getArticles
     * returned.
     */
    private List<DataModel> currentList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        showBannerAd(fl_feed);
        topbar.setTitle("首页");

        //feed
        rv1.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        // Shows articles 0 to 9; subList throws IndexOutOfBoundsException if fewer than ten exist.
        feedAdapter = new HomeImageTitleAdapter1(DataRepository.getArticles().subList(0,10));
        rv1.setAdapter(feedAdapter);
        feedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // handlePendingAction reads this and then clears it.
                selectedModel = feedAdapter.getItem(i);
                requestPendingAction();
            }
        });

        //title
        rv_title.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        // The order of TitleModel.getData must match the switch below, which maps each position to
        // a city name.
        titleAdapter = new TitleAdapter(TitleModel.getData());
        rv_title.setAdapter(titleAdapter);

        //city
        rv3.setLayoutManager(new GridLayoutManager(context,2));
        // Two columns with spacings of 10dp and 16dp converted to pixels for this device;
        // GridSpacingItemDecoration decides which value applies to which axis.
        rv3.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context,10),QMUIDisplayHelper.dp2px(context,16)));
        // The grid starts on the first city so it matches index 0 of the title strip;
        // setSelectedIndex is not called here.
        cityAdapter = new HomeImageTitleAdapter2(DataRepository.getArticlesByCity("北京"));
        rv3.setAdapter(cityAdapter);

        //set listener
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Highlights first, then swaps the grid's data; a position outside 0 to 8 changes
                // the highlight but leaves the grid unchanged.
                titleAdapter.setSelectedIndex(i);
                switch (i) {
                    case 0 :
                        cityAdapter.setNewInstance(DataRepository.getArticlesByCity("北京"));
                        break;
                    case 1 :
                        cityAdapter.setNewInstance(DataRepository.getArticlesByCity("北海"));
                        break;
                    case 2 :
                        cityAdapter.setNewInstance(DataRepository.getArticlesByCity("南京"));
                        break;
                    case 3 :
                        cityAdapter.setNewInstance(DataRepository.getArticlesByCity("厦门"));
                        break;
                    case 4 :
                        cityAdapter.setNewInstance(DataRepository.getArticlesByCity("台湾"));
                        break;
                    case 5 :
                        cityAdapter.setNewInstance(DataRepository.getArticlesByCity("呼伦贝尔"));
                        break;
                    case 6 :
                        cityAdapter.setNewInstance(DataRepository.getArticlesByCity("喀什"));
                        break;
                    case 7 :
                        cityAdapter.setNewInstance(DataRepository.getArticlesByCity("大兴安岭"));
                        break;
                    case 8 :
                        cityAdapter.setNewInstance(DataRepository.getArticlesByCity("海口"));
                        break;

                }
            }
        });
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                selectedModel = cityAdapter.getItem(i);
                requestPendingAction();
            }
        });
    }

    @Override
    protected void handlePendingAction() {
        // Posting to rv1 defers the start until after the current main-thread message, and
        // selectedModel is read when the Runnable runs, not when it is posted.
        rv1.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    ArticleDetailActivity.start(context,selectedModel);
                }
                // Cleared even when it is already null, so a later run without a new tap opens
                // nothing.
                selectedModel = null;
            }
        });
    }

    @OnClick
    public void onClick(View v) {
        selectedId = v.getId();
        // Example: img3 selects articles 20 to 29 because subList's end index is exclusive. Each
        // button needs getArticles to hold at least its end index, 40 for img4, or subList throws.
        switch (v.getId()) {
            case R.id.img1 :
                currentList = DataRepository.getArticles().subList(0,10);
                break;
            case R.id.img2 :
                currentList = DataRepository.getArticles().subList(10,20);
                break;
            case R.id.img3 :
                currentList = DataRepository.getArticles().subList(20,30);
                break;
            case R.id.img4 :
                currentList = DataRepository.getArticles().subList(30,40);
                break;
            // Any other id returns before the adapter is touched, so the feed keeps its current
            // data.
            default: return;
        }
        feedAdapter.setNewInstance(currentList);
    }
}
