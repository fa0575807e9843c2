/*
 * Robolectric tests of the article screens: the home tab's paged feed, city strip and grid; the
 * second tab's two lists and the row that opens MoreActivity; MoreActivity's list and back button;
 * and ArticleDetailActivity's title, text and image. Each list check compares the id sequence in a
 * BaseQuickAdapter's data with ids taken from DataRepository or a half-open range. tapDetail reads
 * the DataModel passed to the detail screen. Ads are closed in setUp so no interstitial holds back
 * a tap.
 */
package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.lixaavidg.ixamgg.activty.ArticleDetailActivity;
import com.normevia.lixaavidg.ixamgg.activty.MoreActivity;
import com.normevia.lixaavidg.ixamgg.ad.AdSettings;
import com.normevia.lixaavidg.ixamgg.data.DataRepository;
import com.normevia.lixaavidg.ixamgg.entity.DataModel;
import com.normevia.lixaavidg.ixamgg.fragment.HomeFrament;
import com.normevia.lixaavidg.ixamgg.fragment.Tab2Frament;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 2-5: the home and sightseeing tabs, MoreActivity and the article detail. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Before
    public void setUp() throws Exception {
        AdSettings.adClosed = true;
        TestSupport.enableClicks();
    }

    /**
     * Advances the main looper 50 ms so click handlers and posted adapter updates run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Returns the root view of the first fragment of that type; finding none fails the test.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not found");
    }

    private static List<Integer> ids(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        // Assumes a BaseQuickAdapter holding DataModel items; any other adapter or item type
        // throws ClassCastException.
        for (Object m : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) ids.add(((DataModel) m).id);
        return ids;
    }

    /**
     * Half-open: range(0, 10) is ids 0 to 9.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int i = from; i < to; i++) ids.add(i);
        return ids;
    }

    private static View row(RecyclerView rv, int position) {
        // Only bound positions have a holder; a row that is not laid out gives null and then a
        // NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row and returns the article the detail screen was started with. */
    private static DataModel tapDetail(Activity activity, RecyclerView rv, int position) {
        row(rv, position).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Fails unless the tap started ArticleDetailActivity; the article is that intent's
        // serializable data extra.
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        return (DataModel) next.getSerializableExtra("data");
    }

    @Test
    public void homeTab_sliceStripAndDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View home = tab(main, HomeFrament.class);
        RecyclerView feed = home.findViewById(R.id.rv1), strip = home.findViewById(R.id.rv2), grid = home.findViewById(R.id.rv3);
        // The feed shows the first ten articles, and img2 moves it to the next ten, ids 10 to 19.
        assertEquals(range(0, 10), ids(feed));
        home.findViewById(R.id.img2).performClick();
        idle();
        assertEquals(range(10, 20), ids(feed));
        assertEquals(10, tapDetail(main, feed, 0).id);

        // Strip row 2 is 南京, so the grid should hold exactly that city's articles in repository
        // order.
        row(strip, 2).performClick();
        idle();
        List<Integer> nanjing = new ArrayList<>();
        for (DataModel m : DataRepository.getArticlesByCity("南京")) nanjing.add(m.id);
        assertFalse(nanjing.isEmpty());
        assertEquals(nanjing, ids(grid));
        TextView selected = row(strip, 2).findViewById(R.id.title);
        assertEquals("南京", selected.getText().toString());
        // The selected row has a white title and a visible bg, while unselected row 0 keeps a
        // black title.
        assertEquals(Color.WHITE, selected.getCurrentTextColor());
        assertEquals(View.VISIBLE, row(strip, 2).findViewById(R.id.bg).getVisibility());
        assertEquals(Color.BLACK, ((TextView) row(strip, 0).findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(nanjing.get(1).intValue(), tapDetail(main, grid, 1).id);
    }

    @Test
    public void sightseeingTab_coverFlowListAndProvince() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View tab2 = tab(main, Tab2Frament.class);
        RecyclerView flow = tab2.findViewById(R.id.rcf), list = tab2.findViewById(R.id.rv2);
        // The cover flow holds ids 40 to 49, and the list holds ids 60 to 69.
        assertEquals(range(40, 50), ids(flow));
        assertEquals(range(60, 70), ids(list));
        assertEquals(40, tapDetail(main, flow, 0).id);
        assertEquals(61, tapDetail(main, list, 1).id);

        row(tab2.findViewById(R.id.rv1), 3).performClick();
        idle();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        // Row 3 of rv1 passes its position as the clicks extra; -1 is the default used when the
        // extra is absent.
        assertEquals(3, more.getIntExtra("clicks", -1));
    }

    @Test
    public void moreActivity_provinceArticlesDetailAndBack() {
        // clicks 4 is expected to select 广东, which titles the top bar and fills the list with that
        // key's first 30 articles.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("clicks", 4);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        idle();
        assertEquals("广东", ((QMUITopBarLayout) more.findViewById(R.id.topbar)).getTitleView().getText().toString());
        RecyclerView rv = more.findViewById(R.id.rv);
        List<Integer> guangdong = new ArrayList<>();
        for (DataModel m : DataRepository.getArticlesByCity("广东")) guangdong.add(m.id);
        assertEquals(guangdong.subList(0, 30), ids(rv));
        assertEquals(guangdong.get(2).intValue(), tapDetail(more, rv, 2).id);
        // The top bar's back item finishes the activity.
        more.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void articleDetail_showsTitleImageAndText() {
        // get(61) is a list index, not an id; the test only compares the article with what the
        // screen shows.
        DataModel article = DataRepository.getArticles().get(61);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("data", article);
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals(article.title, ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals(article.text, ((TextView) detail.findViewById(R.id.text)).getText().toString());
        ImageView img = detail.findViewById(R.id.img);
        // The image arrives after setup returns, so the test waits for a drawable instead of
        // checking at once.
        TestSupport.waitFor(() -> img.getDrawable() != null);
    }
}
