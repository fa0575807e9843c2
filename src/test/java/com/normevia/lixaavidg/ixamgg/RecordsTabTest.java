/*
 * Robolectric tests of the records tab in MainActivity: it lists saved AddModel rows newest first,
 * adds a record through AddAcitity, opens one in ZhShiActivity, and deletes one after a long-press
 * dialog. It opens the camera screen only when both the camera and storage permissions are
 * granted. setUp saves two rows through LitePal before building MainActivity, so the tab starts
 * with new above old. showTab, find and idle are static helpers that drive the pager and search
 * view trees.
 */
package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.normevia.lixaavidg.ixamgg.activty.AddAcitity;
import com.normevia.lixaavidg.ixamgg.activty.TakePhotoActivity;
import com.normevia.lixaavidg.ixamgg.activty.ZhShiActivity;
import com.normevia.lixaavidg.ixamgg.ad.AdSettings;
import com.normevia.lixaavidg.ixamgg.entity.AddModel;
import com.normevia.lixaavidg.ixamgg.fragment.Tab3Frament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordsTabTest {
    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        AdSettings.adClosed = true;
        TestSupport.enableClicks();
        // Saved in this order, so new gets the larger id and is expected at row 0.
        new AddModel().setTitle("old").setImgPath("").save();
        new AddModel().setTitle("new").setImgPath("").save();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = showTab(main, Tab3Frament.class).getView();
        rv = tab.findViewById(R.id.rv);
    }

    /** Switches MainActivity's pager to the tab of that class and returns it from the FragmentManager. */
    static Fragment showTab(MainActivity main, Class<?> type) {
        // The pager is found by type anywhere under the decor view; null text means any ViewPager
        // matches.
        ViewPager pager = find(main.getWindow().getDecorView(), ViewPager.class, null);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getItem is used only for its type, and if several pages match, the last one is
            // selected; the shown fragment is then taken from the FragmentManager.
            if (type.isInstance(adapter.getItem(i))) pager.setCurrentItem(i, false);
        }
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type + " not shown");
    }

    /** The first view of that type under root, with that text if text is given. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is given, the match is cast to TextView, so a text search works only for
        // TextView subtypes.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Searches depth-first, with children in index order, so the first match in that
                // order wins.
                T t = find(((ViewGroup) root).getChildAt(i), type, text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void idle() {
        // Runs every task that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int position) {
        // The 50 ms idle lets the list rebind before its row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title))
                .getText().toString();
    }

    private Intent next(Class<?> type) {
        // Consumes the intent, so each started activity is checked once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void clickAction(String text) {
        // Finds the action by its exact text among the newest dialog's views.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text).performClick();
        idle();
    }

    @Test
    public void recordsTab_addOpenDeleteAndCamera() {
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("new", row(0));

        // Add: empty title refused; a saved one shows at the top at once.
        main.findViewById(R.id.add_btn).performClick();
        idle();
        AddAcitity add = Robolectric.buildActivity(AddAcitity.class, next(AddAcitity.class)).setup().get();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_title)).setText("third");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(add.isFinishing());
        // The list grows to 3 without any reload step, and the new record comes first.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("third", row(0));

        // A tap opens that record.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ZhShiActivity shown = Robolectric.buildActivity(ZhShiActivity.class, next(ZhShiActivity.class)).setup().get();
        assertEquals("third", ((TextView) shown.findViewById(R.id.title)).getText().toString());

        // Long press: 取消 keeps the row, 删除 removes it from list and database.
        rv.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        idle();
        clickAction("取消");
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        idle();
        clickAction("删除");
        // Ordered by id descending, the rows left are third and then new, so old is the one
        // deleted.
        List<AddModel> left = LitePal.order("id desc").find(AddModel.class);
        assertEquals(2, left.size());
        assertEquals("new", left.get(1).getTitle());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("new", row(1));

        // Camera: storage denied opens nothing; both granted open TakePhotoActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.canmer_btn).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(List.of(asked.requestedPermissions).containsAll(List.of(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)));
        int[] results = new int[asked.requestedPermissions.length];
        // The results are built from the real permission state, as the system would return them.
        for (int i = 0; i < results.length; i++) results[i] = main.checkSelfPermission(asked.requestedPermissions[i]);
        // Robolectric records the permission request as a started activity; taking it here stops
        // it being mistaken for TakePhotoActivity below.
        shadowOf(main).getNextStartedActivity(); // the permission prompt
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle();
        // With storage denied, nothing else was started.
        assertNull(shadowOf(main).getNextStartedActivity());
        // With both permissions granted, the tap starts TakePhotoActivity without another request
        // round.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.canmer_btn).performClick();
        idle();
        next(TakePhotoActivity.class);
    }
}
