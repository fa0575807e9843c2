/*
 * Base for the app's activities. onCreate runs a fixed setup sequence: status bar mode, entry
 * animation, a pre-content hook, the layout, view binding, then initViews. It also offers a
 * self-closing tip, a loading dialog, and a permission request flow that answers refusal with a
 * retry or settings dialog. onActivityResult calls a hook for request code 1025. onDestroy
 * unregisters from EventBus if registered and cancels the dialogs it still holds.
 */
package com.normevia.lixaavidg.ixamgg.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.normevia.lixaavidg.ixamgg.R;
import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import g.c.a.j_2;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * <p>
 * activity的基础封装
 */
public abstract class BaseActivity extends b  {

    /**
     * Set in onCreate before any hook runs, so subclasses can use it from initBeforeContent
     * onward.
     */
    protected BaseActivity activity;//当前activity
    protected Context context;//当前context

    /**
     * Holds only the latest tip; onDestroy cancels it if it is still set.
     */
    private QMUITipDialog tipDialog;//显示提示框
    private QMUITipDialog loadingDialog;//显示等待框

    /**
     * 交给子类去实现的方法回调
     */
    protected void turnSystemPermissionBack(){
        // The default only prints; subclasses override it to react when onActivityResult sees
        // request code 1025.
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    /**
     * 获取布局 & 相关参数
     */
    protected abstract int getLayoutId();
    /**
     * Called once, at the end of onCreate, after the layout is set and the views are bound, so
     * bound fields are usable here.
     */
    protected abstract void initViews();

    /**
     * Runs before setContentView, so any setup that must come before the content goes here.
     */
    protected void initBeforeContent() {
    }

    /**
     * True selects the light status bar mode and false the dark one; subclasses override this to
     * switch.
     */
    public boolean isImmersive() {
        return true;
    }

    /**
     * Order matters: the status bar mode call and initBeforeContent both come before setContentView.
     * initViews runs last, after ButterKnife has bound the views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;
        // Sets the entry animation for this activity; finish applies the matching exit pair.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        initBeforeContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override public void finish() {
        super.finish();
        // Called after super.finish so the back animations are used for the closing transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * 显示toast
     */
    protected void showTip(View view, String tip) {
        // Uses a success icon, where the fragment's version uses an info icon.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        // The tip closes itself after 1000 ms. The delayed call is posted on the given view and
        // closes this tip, not a newer one.
        QMUITipDialog shown = tipDialog;
        view.postDelayed(() -> dismissTipDialog(shown), 1000);
    }

    /**
     * 隐藏toast
     */
    private void dismissTipDialog(QMUITipDialog tipDialog) {
        // The guard lets the delayed call run harmlessly if the tip was already closed, for
        // example by onDestroy.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Each call closes the dialog that an earlier call left open, then builds a new one, which is
     * the one dismissLoadingDialog closes.
     */
    protected void showLoadingDialog(String tip) {
        // Closing first keeps at most one loading dialog from this activity on screen, because the
        // field is about to be overwritten.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // The field is kept after dismiss, so a second call dismisses the same dialog again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //相关业务方法 ↓↓↓↓↓↓↓↓↓ ---------------------------------------------

    /**
     * 请求权限
     */
    protected void requestPermissions(String... permissions) {
        if (permissions.length < 0) return;
        // The request is built on activity, which onCreate sets, so this must run after onCreate.
        j_2 request = j_2.k(activity);
        request.e(permissions);
        request.f(new g.c.a.d_2() {
            // When all is true, onPermissionGranted runs; a partial grant offers the retry dialog
            // instead.
            @Override public void a(List<String> granted, boolean all) {
                if (all) {
                    onPermissionGranted();
                } else {
                    showRetryPermissionDialog(permissions);
                }
            }

            @Override public void b(List<String> denied, boolean never) {
                // If never is true the settings dialog opens, otherwise the retry dialog. The full
                // permission array is passed on, so a retry asks for all of them again, not only
                // the denied ones.
                if (never) {
                    showGoSettingsDialog(permissions);
                } else {
                    showRetryPermissionDialog(permissions);
                }
            }
        });
    }

    /**
     * 权限申请 成功
     */
    protected void onPermissionGranted() {

    }

    /**
     * 权限申请 失败，是否重新获取
     */
    private void showRetryPermissionDialog(String... permissions) {
        QMUIDialogBuilder<QMUIDialog.MessageDialogBuilder> builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("相关权限获取失败，是否重新获取权限?");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction("确认", (dialog, index) -> {
            dialog.dismiss();
            // Confirming restarts the whole flow, so the user can go through refusal and retry any
            // number of times.
            requestPermissions(permissions);
        });
        builder.show();
    }

    /**
     * 权限申请 永久拒绝，是否打开权限设置
     */
    private void showGoSettingsDialog(String... permissions) {
        QMUIDialogBuilder<QMUIDialog.MessageDialogBuilder> builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("相关权限被禁止，是否跳转设置界面开启权限?");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction("确认", (dialog, index) -> {
            dialog.dismiss();
            // Confirming hands the same permissions to j_2.j; cancelling only closes the dialog.
            j_2.j(activity, permissions);
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //系统设置请求权限后的返回
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    @Override protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus events from reaching this activity
        // during teardown; the check skips objects that never registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Dialogs are cancelled and cleared so a destroyed activity does not keep references to
        // them.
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
