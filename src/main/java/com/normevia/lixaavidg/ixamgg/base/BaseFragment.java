/*
 * Base for the app's fragments. onCreateView inflates the layout, binds views and calls initViews
 * on every view creation, while initData runs only after the first one. It also shows a banner ad
 * unless AdSettings.adClosed is set, offers a self-closing info tip, and calls a hook for request
 * code 1025. onDestroy cleans up EventBus and the dialogs.
 */
package com.normevia.lixaavidg.ixamgg.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.normevia.lixaavidg.ixamgg.ad.AdBanner;
import com.normevia.lixaavidg.ixamgg.ad.AdSettings;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity activity;
    protected Context context;
    /**
     * Cleared after the first onViewCreated, so initData does not run again when the view is
     * rebuilt on the same fragment instance.
     */
    private boolean initPending = true;

    private QMUITipDialog tipDialog;//tips
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // Inflated with a null parent, so the root's layout params do not come from a container.
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);
        // initViews runs each time the view is built, so it must be safe to repeat; initData is
        // the one-time hook.
        initViews();
        return root;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The flag makes initData run once per fragment instance, after the first view exists.
        if (initPending) {
            initData();
            initPending = false;
        }
    }

    /**
     * 显示Banner广告
     */
    protected void showBannerAd(ViewGroup viewGroup) {
        // Checked first, so when ads are closed no banner setup happens at all.
        if (AdSettings.adClosed) return;

        AdBanner adBanner = AdBanner.getInstance();
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        adBanner.setActivity(requireActivity());
        adBanner.showBanner(viewGroup);
    }

    protected void showTip(View view, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        // The tip closes itself after 1000 ms. The delayed call is posted on the given view and
        // closes this tip, not a newer one.
        QMUITipDialog shown = tipDialog;
        // Same 1000 ms self-closing tip as in the activity, posted on the given view.
        view.postDelayed(() -> dismissTipDialog(shown), 1000);
    }

    private void dismissTipDialog(QMUITipDialog tipDialog) {
        // The guard lets the delayed call run harmlessly after onDestroy has already cancelled the
        // tip.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 交给子类去实现的方法回调
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    //相关业务方法 ↓↓↓↓↓↓↓↓↓ ---------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1025 reaches the hook; the superclass handles every result first.
        super.onActivityResult(requestCode, resultCode, data);
        //系统设置请求权限后的返回
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    /**
     * Same order as the activity: unregister from EventBus, call super, then cancel the dialogs
     * and clear their references.
     */
    @Override public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
