/*
 * For each of five sticker categories, hosts a StickersFragment in a bare FragmentActivity. It
 * checks the grid's five columns, the item count, the first sticker shown, and that tapping the
 * second item hands the listener that category's second dynamic sticker. A type of 5 must give an
 * empty list.
 */
package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.lixaavidg.ixamgg.adapter.StickerAdapter;
import com.normevia.lixaavidg.ixamgg.fragment.StickersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: each sticker category in five columns; a tap hands on the dynamic sticker. */
@RunWith(RobolectricTestRunner.class)
public class StickersFragmentTest {
    private FragmentActivity host;

    /**
     * Reads R.mipmap.ic_stickers_<name> by reflection, so an absent resource throws
     * NoSuchFieldException and fails the test; sticker("k_d02") reads ic_stickers_k_d02.
     */
    private static int sticker(String name) throws Exception {
        return R.mipmap.class.getField("ic_stickers_" + name).getInt(null);
    }

    private RecyclerView show(StickersFragment f) {
        // Replacing into the content view swaps out the previous category's fragment, so each loop
        // round sees only its own grid.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        // Lets the RecyclerView lay out its children, which getChildAt below needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return f.getView().findViewById(R.id.recycler_stickers);
    }

    @Test
    public void categoriesShowAndTapHandsOnDynamicSticker() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // cats and counts are parallel arrays indexed by the type passed to the fragment.
        String[] cats = {"k", "z", "e", "y", "h"};
        int[] counts = {14, 20, 35, 20, 18};
        for (int type = 0; type < 5; type++) {
            List<Integer> picked = new ArrayList<>();
            RecyclerView rv = show(new StickersFragment(type).setListener(picked::add));
            assertEquals(5, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
            List<Integer> shown = ((StickerAdapter) rv.getAdapter()).getData();
            assertEquals(counts[type], shown.size());
            // Category 3 shows its dynamic stickers; the others show the static ones.
            assertEquals(sticker(cats[type] + (type == 3 ? "_d01" : "_s01")), (int) shown.get(0));
            // Even where the static stickers are shown, the tap must deliver the dynamic one: for
            // type 0 the grid starts with ic_stickers_k_s01, yet tapping the second item gives
            // ic_stickers_k_d02.
            rv.getChildAt(1).performClick();
            assertEquals(Arrays.asList(sticker(cats[type] + "_d02")), picked);
        }
        assertEquals(0, show(new StickersFragment(5)).getAdapter().getItemCount());
    }
}
