/*
 * Lists saved records from the LitePal database newest first, with a banner ad above them. Tapping
 * a record, or the add or camera button, only stores the choice in selectedRecord or pendingAction
 * and calls requestPendingAction. The handlePendingAction override then starts the matching
 * activity and resets both fields. A long press asks for confirmation and deletes the record, and
 * a ConnectEventModel posted on the default EventBus reloads the whole list.
 */
package com.normevia.lixaavidg.ixamgg.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.activty.AddAcitity;
import com.normevia.lixaavidg.ixamgg.activty.TakePhotoActivity;
import com.normevia.lixaavidg.ixamgg.activty.ZhShiActivity;
import com.normevia.lixaavidg.ixamgg.ad.AdFragment;
import com.normevia.lixaavidg.ixamgg.adapter.Tab3ImageTitleAdapter;
import com.normevia.lixaavidg.ixamgg.d.PermissionHelper;
import com.normevia.lixaavidg.ixamgg.entity.AddModel;
import com.normevia.lixaavidg.ixamgg.entity.ConnectEventModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    /**
     * Holds the AddModel rows shown in rv; every reload replaces its list with a fresh
     * id-descending query.
     */
    private Tab3ImageTitleAdapter recordAdapter;
    // 1 = add a record, 2 = take a photo
    private int pendingAction = -1;
    private AddModel selectedRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        showBannerAd(fl_feed);
        topbar.setTitle("\u8bb0\u5f55");
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Ordering by id descending puts the row with the highest id at position 0.
        recordAdapter = new Tab3ImageTitleAdapter(LitePal.order("id desc").find(AddModel.class));
        rv.setAdapter(recordAdapter);
        // Views may be rebuilt; the fragment registers once and BaseFragment.onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View itemView, int position) {
                selectedRecord = recordAdapter.getItem(position);
                requestPendingAction();
            }
        });


        // Returns true so the long press is reported as handled.
        recordAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseAdapter, View itemView, int position) {

                QMUIDialog.MessageDialogBuilder qmuiDialog = new QMUIDialog.MessageDialogBuilder(getContext())
                        .setTitle("\u63d0\u793a")
                        .setMessage("\u786e\u5b9a\u8981\u5220\u9664\u5417\uff1f")
                        .addAction("\u53d6\u6d88", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "\u5220\u9664", 2, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                // The item is read at the long-pressed position before removeAt
                                // shifts the list. The database row is deleted first, and the
                                // follow-up query then replaces the adapter list so that what is
                                // shown matches the table.
                                LitePal.delete(AddModel.class, recordAdapter.getItem(position).getId());
                                recordAdapter.removeAt(position);
                                List<AddModel> addModelList = LitePal.order("id desc").find(AddModel.class);

                                recordAdapter.setNewInstance(addModelList);
                                Toast.makeText(getContext(), "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                qmuiDialog.show();
                return true;
            }
        });
    }

    @Override
    protected void handlePendingAction() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // 1 opens AddAcitity. 2 asks for storage-write and camera permissions and opens
                // TakePhotoActivity only from onGranted. -1 or any other value starts nothing
                // here.
                switch (pendingAction) {
                    case 1:
                        startActivity(new Intent(context, AddAcitity.class));
                        break;
                    case 2: {
                        PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(activity, TakePhotoActivity.class));
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                    }
                    break;
                }
                // Cleared after every run, so a later request without a new button click starts
                // nothing from this switch.
                pendingAction = -1;

                // A tapped record is sent to ZhShiActivity as the "item" extra; a button action
                // and a record can both start in the same run.
                if (selectedRecord != null) {
                    Intent intent = new Intent(context, ZhShiActivity.class);
                    intent.putExtra("item", selectedRecord);
                    startActivity(intent);
                }
                selectedRecord = null;
            }
        });
    }

    @OnClick(value = {R.id.canmer_btn, R.id.add_btn})
    public void onClick(View view) {
        // The raw view id is stored first, but @OnClick binds only these two ids, so one of the
        // cases always replaces it with 1 or 2 before the request.
        pendingAction = view.getId();
        switch (view.getId()) {
            case R.id.add_btn:
                pendingAction = 1;
                break;
            case R.id.canmer_btn:
                pendingAction = 2;
                break;
        }
        requestPendingAction();
    }

    /**
     * Delivered on the main thread, so the adapter is refilled directly from the database in the
     * same order as initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEnvent(ConnectEventModel event) {
        recordAdapter.setNewInstance(LitePal.order("id desc").find(AddModel.class));
    }
}
