/*
 * Shows one sticker set in a five-column grid and reports the tapped sticker's mipmap id to a
 * registered StickerListener. The set number travels in the fragment arguments. initData reads it
 * back, fills lists from the icon builders, and gives the adapter the list to display, while the
 * click handler resolves positions against the list it captured earlier. Views are looked up
 * through getCachedView, whose id-to-view map is emptied in onDestroyView so that a rebuilt view
 * hierarchy is searched afresh.
 */
package com.normevia.lixaavidg.ixamgg.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.ViewIds;
import com.normevia.lixaavidg.ixamgg.adapter.StickerAdapter;
import com.normevia.lixaavidg.ixamgg.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;

public final class StickersFragment extends BaseFragment {
    /**
     * Set number, 0 to 4, that picks the icon builders initData uses; initData overwrites it from
     * the arguments, so this field alone never decides the set.
     */
    private int stickerType;
    private StickerListener listener;
    /**
     * Map from view id to the View found for it, created on first use; only getCachedView fills it
     * and only clearViewCache empties it.
     */
    private HashMap viewCache;

    /**
     * Callback that receives the mipmap resource id of the tapped sticker.
     */
    public interface StickerListener {
        void onStickerSelected(int sticker);
    }

    /**
     * The fragment manager re-creates the fragment through this constructor and hands back the
     * arguments, which carry stickerType.
     */
    public StickersFragment() {
    }

    /**
     * Stores the set number in the field and also in the arguments bundle under "stickerType", the
     * key initData reads, so the choice survives re-creation through the empty constructor.
     */
    public StickersFragment(int stickerType) {
        this.stickerType = stickerType;
        Bundle args = new Bundle();
        args.putInt("stickerType", stickerType);
        setArguments(args);
    }
    /**
     * Static accessor for the listener field; returns null when setListener was never called.
     */
    public static final StickerListener getListener(StickersFragment fragment) {
        return fragment.listener;
    }
    /**
     * Each builder returns a new ArrayList on every call, so callers may fill or replace it
     * freely. A set's dynamic and static builders hold the same count (K 14, Z 20, E 35, H 18), so
     * any position in the shown static grid is also valid in the dynamic list.
     */
    private final ArrayList<Integer> getKDynamicIcons() {
        Integer[] icons = new Integer[]{
                R.mipmap.ic_stickers_k_d01, R.mipmap.ic_stickers_k_d02, R.mipmap.ic_stickers_k_d03, R.mipmap.ic_stickers_k_d04,
                R.mipmap.ic_stickers_k_d05, R.mipmap.ic_stickers_k_d06, R.mipmap.ic_stickers_k_d07, R.mipmap.ic_stickers_k_d08,
                R.mipmap.ic_stickers_k_d09, R.mipmap.ic_stickers_k_d10, R.mipmap.ic_stickers_k_d11, R.mipmap.ic_stickers_k_d12,
                R.mipmap.ic_stickers_k_d13, R.mipmap.ic_stickers_k_d14
        };
        return CollectionsKt.arrayListOf(icons);
    }

    private final ArrayList<Integer> getKStaticIcons() {
        Integer[] icons = new Integer[]{
                R.mipmap.ic_stickers_k_s01, R.mipmap.ic_stickers_k_s02, R.mipmap.ic_stickers_k_s03, R.mipmap.ic_stickers_k_s04,
                R.mipmap.ic_stickers_k_s05, R.mipmap.ic_stickers_k_s06, R.mipmap.ic_stickers_k_s07, R.mipmap.ic_stickers_k_s08,
                R.mipmap.ic_stickers_k_s09, R.mipmap.ic_stickers_k_s10, R.mipmap.ic_stickers_k_s11, R.mipmap.ic_stickers_k_s12,
                R.mipmap.ic_stickers_k_s13, R.mipmap.ic_stickers_k_s14
        };
        return CollectionsKt.arrayListOf(icons);
    }

    private final ArrayList<Integer> getZDynamicIcons() {
        Integer[] icons = new Integer[]{
                R.mipmap.ic_stickers_z_d01, R.mipmap.ic_stickers_z_d02, R.mipmap.ic_stickers_z_d03, R.mipmap.ic_stickers_z_d04,
                R.mipmap.ic_stickers_z_d05, R.mipmap.ic_stickers_z_d06, R.mipmap.ic_stickers_z_d07, R.mipmap.ic_stickers_z_d08,
                R.mipmap.ic_stickers_z_d09, R.mipmap.ic_stickers_z_d10, R.mipmap.ic_stickers_z_d11, R.mipmap.ic_stickers_z_d12,
                R.mipmap.ic_stickers_z_d13, R.mipmap.ic_stickers_z_d14, R.mipmap.ic_stickers_z_d15, R.mipmap.ic_stickers_z_d16,
                R.mipmap.ic_stickers_z_d17, R.mipmap.ic_stickers_z_d18, R.mipmap.ic_stickers_z_d19, R.mipmap.ic_stickers_z_d20
        };
        return CollectionsKt.arrayListOf(icons);
    }

    private final ArrayList<Integer> getZStaticIcons() {
        Integer[] icons = new Integer[]{
                R.mipmap.ic_stickers_z_s01, R.mipmap.ic_stickers_z_s02, R.mipmap.ic_stickers_z_s03, R.mipmap.ic_stickers_z_s04,
                R.mipmap.ic_stickers_z_s05, R.mipmap.ic_stickers_z_s06, R.mipmap.ic_stickers_z_s07, R.mipmap.ic_stickers_z_s08,
                R.mipmap.ic_stickers_z_s09, R.mipmap.ic_stickers_z_s10, R.mipmap.ic_stickers_z_s11, R.mipmap.ic_stickers_z_s12,
                R.mipmap.ic_stickers_z_s13, R.mipmap.ic_stickers_z_s14, R.mipmap.ic_stickers_z_s15, R.mipmap.ic_stickers_z_s16,
                R.mipmap.ic_stickers_z_s17, R.mipmap.ic_stickers_z_s18, R.mipmap.ic_stickers_z_s19, R.mipmap.ic_stickers_z_s20
        };
        return CollectionsKt.arrayListOf(icons);
    }

    private final ArrayList<Integer> getEDynamicIcons() {
        Integer[] icons = new Integer[]{
                R.mipmap.ic_stickers_e_d01, R.mipmap.ic_stickers_e_d02, R.mipmap.ic_stickers_e_d03, R.mipmap.ic_stickers_e_d04,
                R.mipmap.ic_stickers_e_d05, R.mipmap.ic_stickers_e_d06, R.mipmap.ic_stickers_e_d07, R.mipmap.ic_stickers_e_d08,
                R.mipmap.ic_stickers_e_d09, R.mipmap.ic_stickers_e_d10, R.mipmap.ic_stickers_e_d11, R.mipmap.ic_stickers_e_d12,
                R.mipmap.ic_stickers_e_d13, R.mipmap.ic_stickers_e_d14, R.mipmap.ic_stickers_e_d15, R.mipmap.ic_stickers_e_d16,
                R.mipmap.ic_stickers_e_d17, R.mipmap.ic_stickers_e_d18, R.mipmap.ic_stickers_e_d19, R.mipmap.ic_stickers_e_d20,
                R.mipmap.ic_stickers_e_d21, R.mipmap.ic_stickers_e_d22, R.mipmap.ic_stickers_e_d23, R.mipmap.ic_stickers_e_d24,
                R.mipmap.ic_stickers_e_d25, R.mipmap.ic_stickers_e_d26, R.mipmap.ic_stickers_e_d27, R.mipmap.ic_stickers_e_d28,
                R.mipmap.ic_stickers_e_d29, R.mipmap.ic_stickers_e_d30, R.mipmap.ic_stickers_e_d31, R.mipmap.ic_stickers_e_d32,
                R.mipmap.ic_stickers_e_d33, R.mipmap.ic_stickers_e_d34, R.mipmap.ic_stickers_e_d35
        };
        return CollectionsKt.arrayListOf(icons);
    }

    private final ArrayList<Integer> getEStaticIcons() {
        Integer[] icons = new Integer[]{
                R.mipmap.ic_stickers_e_s01, R.mipmap.ic_stickers_e_s02, R.mipmap.ic_stickers_e_s03, R.mipmap.ic_stickers_e_s04,
                R.mipmap.ic_stickers_e_s05, R.mipmap.ic_stickers_e_s06, R.mipmap.ic_stickers_e_s07, R.mipmap.ic_stickers_e_s08,
                R.mipmap.ic_stickers_e_s09, R.mipmap.ic_stickers_e_s10, R.mipmap.ic_stickers_e_s11, R.mipmap.ic_stickers_e_s12,
                R.mipmap.ic_stickers_e_s13, R.mipmap.ic_stickers_e_s14, R.mipmap.ic_stickers_e_s15, R.mipmap.ic_stickers_e_s16,
                R.mipmap.ic_stickers_e_s17, R.mipmap.ic_stickers_e_s18, R.mipmap.ic_stickers_e_s19, R.mipmap.ic_stickers_e_s20,
                R.mipmap.ic_stickers_e_s21, R.mipmap.ic_stickers_e_s22, R.mipmap.ic_stickers_e_s23, R.mipmap.ic_stickers_e_s24,
                R.mipmap.ic_stickers_e_s25, R.mipmap.ic_stickers_e_s26, R.mipmap.ic_stickers_e_s27, R.mipmap.ic_stickers_e_s28,
                R.mipmap.ic_stickers_e_s29, R.mipmap.ic_stickers_e_s30, R.mipmap.ic_stickers_e_s31, R.mipmap.ic_stickers_e_s32,
                R.mipmap.ic_stickers_e_s33, R.mipmap.ic_stickers_e_s34, R.mipmap.ic_stickers_e_s35
        };
        return CollectionsKt.arrayListOf(icons);
    }

    /**
     * The Y set has no static builder, so case 3 both shows these 20 icons and resolves clicks
     * against them.
     */
    private final ArrayList<Integer> getYDynamicIcons() {
        Integer[] icons = new Integer[]{
                R.mipmap.ic_stickers_y_d01, R.mipmap.ic_stickers_y_d02, R.mipmap.ic_stickers_y_d03, R.mipmap.ic_stickers_y_d04,
                R.mipmap.ic_stickers_y_d05, R.mipmap.ic_stickers_y_d06, R.mipmap.ic_stickers_y_d07, R.mipmap.ic_stickers_y_d08,
                R.mipmap.ic_stickers_y_d09, R.mipmap.ic_stickers_y_d10, R.mipmap.ic_stickers_y_d11, R.mipmap.ic_stickers_y_d12,
                R.mipmap.ic_stickers_y_d13, R.mipmap.ic_stickers_y_d14, R.mipmap.ic_stickers_y_d15, R.mipmap.ic_stickers_y_d16,
                R.mipmap.ic_stickers_y_d17, R.mipmap.ic_stickers_y_d18, R.mipmap.ic_stickers_y_d19, R.mipmap.ic_stickers_y_d20
        };
        return CollectionsKt.arrayListOf(icons);
    }

    private final ArrayList<Integer> getHDynamicIcons() {
        Integer[] icons = new Integer[]{
                R.mipmap.ic_stickers_h_d01, R.mipmap.ic_stickers_h_d02, R.mipmap.ic_stickers_h_d03, R.mipmap.ic_stickers_h_d04,
                R.mipmap.ic_stickers_h_d05, R.mipmap.ic_stickers_h_d06, R.mipmap.ic_stickers_h_d07, R.mipmap.ic_stickers_h_d08,
                R.mipmap.ic_stickers_h_d09, R.mipmap.ic_stickers_h_d10, R.mipmap.ic_stickers_h_d11, R.mipmap.ic_stickers_h_d12,
                R.mipmap.ic_stickers_h_d13, R.mipmap.ic_stickers_h_d14, R.mipmap.ic_stickers_h_d15, R.mipmap.ic_stickers_h_d16,
                R.mipmap.ic_stickers_h_d17, R.mipmap.ic_stickers_h_d18
        };
        return CollectionsKt.arrayListOf(icons);
    }

    private final ArrayList<Integer> getHStaticIcons() {
        Integer[] icons = new Integer[]{
                R.mipmap.ic_stickers_h_s01, R.mipmap.ic_stickers_h_s02, R.mipmap.ic_stickers_h_s03, R.mipmap.ic_stickers_h_s04,
                R.mipmap.ic_stickers_h_s05, R.mipmap.ic_stickers_h_s06, R.mipmap.ic_stickers_h_s07, R.mipmap.ic_stickers_h_s08,
                R.mipmap.ic_stickers_h_s09, R.mipmap.ic_stickers_h_s10, R.mipmap.ic_stickers_h_s11, R.mipmap.ic_stickers_h_s12,
                R.mipmap.ic_stickers_h_s13, R.mipmap.ic_stickers_h_s14, R.mipmap.ic_stickers_h_s15, R.mipmap.ic_stickers_h_s16,
                R.mipmap.ic_stickers_h_s17, R.mipmap.ic_stickers_h_s18
        };
        return CollectionsKt.arrayListOf(icons);
    }

    /**
     * Returns this so the call can be chained after the constructor. The listener lives only in
     * this field, so a re-created instance starts with null and must be given it again.
     */
    public final StickersFragment setListener(StickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stickers;
    }

    @Override
    protected void initData() {
        // A fragment built with the empty constructor and never given arguments makes
        // requireArguments throw, and a bundle without the key yields 0, the K set.
        stickerType = requireArguments().getInt("stickerType");
        ArrayList<Integer> data = new ArrayList<>();
        // The adapter starts empty and receives its real list from setNewInstance at the end,
        // after the grid is attached.
        StickerAdapter adapter = new StickerAdapter(new ArrayList<>());
        // Clicks resolve against the list filled below, even when another list is shown.
        ArrayList<Integer> clickData = data;
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View itemView, int position) {
                // Example: with set 2 the grid shows the 35 E static icons, and tapping position 4
                // sends ic_stickers_e_d05, taken from the captured dynamic list.
                if (listener != null) {
                    listener.onStickerSelected(clickData.get(position));
                }

            }
        });
        // getCachedView returns null while the fragment has no view, so initData needs the view to
        // exist before it runs.
        RecyclerView recycler = (RecyclerView) getCachedView(ViewIds.recycler_stickers);
        // Five columns per row: the 35 E icons fill seven full rows, and the 18 H icons leave
        // three in the last row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recycler.setAdapter(adapter);
        data.clear();
        switch(this.stickerType) {
            case 0:
                data.addAll(this.getKDynamicIcons());
                // The captured list is filled with dynamic icons, then the local is rebound to the
                // static list; setNewInstance displays that static list, while clickData still
                // points at the dynamic one.
                data = this.getKStaticIcons();
                break;
            case 1:
                data.addAll(this.getZDynamicIcons());
                data = this.getZStaticIcons();
                break;
            case 2:
                data.addAll(this.getEDynamicIcons());
                data = this.getEStaticIcons();
                break;
            case 3:
                // There is no reassignment here, so the shown list and the click list are the same
                // object.
                data.addAll(this.getYDynamicIcons());
                break;
            case 4:
                data.addAll(this.getHDynamicIcons());
                data = this.getHStaticIcons();
                break;
            default:
                // Any other number returns before setNewInstance, which leaves the grid empty with
                // nothing to click.
                return;
        }
        adapter.setNewInstance(data);
    }

    /**
     * Does nothing when no lookup has happened yet, because the map is created only on first use.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so that views from the destroyed hierarchy are not returned once a
        // new view is created.
        this.clearViewCache();
    }

    /**
     * Returns the view for id from the map, or finds it under getView() and stores it; returns
     * null while the fragment has no view.
     */
    public View getCachedView(int id) {
        View root;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache.get(id)) == null && (root = this.getView()) != null) {
            view = root.findViewById(id);
            // A null result from findViewById is stored too, but a stored null reads the same as a
            // miss, so the next call searches again.
            this.viewCache.put(id, view);
        }

        return view;
    }
}
