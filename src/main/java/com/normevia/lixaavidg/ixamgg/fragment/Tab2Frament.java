/*
 * Builds a tab with a banner ad and three article lists: a cover flow over articles 40 to 49 of
 * DataRepository, a horizontal strip over DataModel.getData(), and a vertical list over articles
 * 60 to 69. Each click handler only records what was tapped, in selectedModel or clickPosition,
 * and calls requestPendingAction. The handlePendingAction override reads those two fields, starts
 * the matching activity and resets them.
 */
package com.normevia.lixaavidg.ixamgg.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.activty.ArticleDetailActivity;
import com.normevia.lixaavidg.ixamgg.activty.MoreActivity;
import com.normevia.lixaavidg.ixamgg.ad.AdFragment;
import com.normevia.lixaavidg.ixamgg.adapter.ImageTitleAdapter;
import com.normevia.lixaavidg.ixamgg.adapter.Tab2ImageTitleAdapter1;
import com.normevia.lixaavidg.ixamgg.adapter.Tab2ImageTitleAdapter2;
import com.normevia.lixaavidg.ixamgg.data.DataRepository;
import com.normevia.lixaavidg.ixamgg.entity.DataModel;
import com.normevia.lixaavidg.ixamgg.view.RecyclerCoverFlow;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.rcf)
    RecyclerCoverFlow rcf;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    private ImageTitleAdapter coverFlowAdapter;
    private Tab2ImageTitleAdapter1 horizontalAdapter;
    private Tab2ImageTitleAdapter2 listAdapter;
    /**
     * -1 means no strip item is waiting; any other value is the tapped position in the horizontal
     * strip.
     */
    private int clickPosition = -1;
    /**
     * Article tapped in the cover flow or the vertical list that is waiting to be opened; null
     * when there is none.
     */
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        showBannerAd(fl_feed);
        topbar.setTitle("\u89c2\u666f");
        // subList(40, 50) is a view of ten items, indices 40 to 49, and throws
        // IndexOutOfBoundsException if the repository holds fewer than 50 articles; the vertical
        // list likewise needs at least 70.
        coverFlowAdapter = new ImageTitleAdapter(DataRepository.getArticles().subList(40, 50));
        rcf.setAdapter(coverFlowAdapter);
        coverFlowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View itemView, int position) {
                selectedModel = coverFlowAdapter.getItem(position);
                requestPendingAction();
            }
        });


        // Horizontal strip; its clicks pass on only the position, not the item.
        rv1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        horizontalAdapter = new Tab2ImageTitleAdapter1(DataModel.getData());
        rv1.setAdapter(horizontalAdapter);
        horizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View itemView, int position) {
                clickPosition = position;
                requestPendingAction();
            }
        });

        rv2.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new Tab2ImageTitleAdapter2(DataRepository.getArticles().subList(60, 70));
        rv2.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View itemView, int position) {
                selectedModel = listAdapter.getItem(position);
                Log.d("pwc", "id: " + selectedModel.getId());
                requestPendingAction();
            }
        });
    }

    @Override
    protected void handlePendingAction() {
        // Posting to topbar runs the work later on the main thread, through the view's message
        // queue, rather than inside the caller.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    ArticleDetailActivity.start(context, selectedModel);
                }
                // Both fields are reset after each run so that a later request does not reopen the
                // same screen; if both were set, both activities start.
                selectedModel = null;

                if (clickPosition != -1) {
                    Intent intent = new Intent(context, MoreActivity.class);
                    // MoreActivity receives the strip position under "clicks"; for example,
                    // tapping the third item sends 2.
                    intent.putExtra("clicks", clickPosition);
                    startActivity(intent);
                }
                clickPosition = -1;
            }
        });
    }
}
