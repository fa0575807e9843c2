/*
 * Builds the main screen from four fragments and four titles. Both lists go into a ViewPager
 * through FragmentTabAdapter, and a TabLayout is bound to that pager so tabs and pages switch
 * together.
 */
package com.normevia.lixaavidg.ixamgg;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.normevia.lixaavidg.ixamgg.adapter.FragmentTabAdapter;
import com.normevia.lixaavidg.ixamgg.base.BaseActivity;
import com.normevia.lixaavidg.ixamgg.base.BaseFragment;
import com.normevia.lixaavidg.ixamgg.fragment.HomeFrament;
import com.normevia.lixaavidg.ixamgg.fragment.SettingFragment;
import com.normevia.lixaavidg.ixamgg.fragment.Tab2Frament;
import com.normevia.lixaavidg.ixamgg.fragment.Tab3Frament;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 主页：底部四个标签切换四个页面
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The two lists are handed together to FragmentTabAdapter, so a new tab needs an entry in
        // each list, at the same position.
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(
                new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new SettingFragment()));
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("首页", "观景", "记录", "我的"));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // All four pages stay alive, so each tab's content is built once.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // setupWithViewPager takes the tab labels from the pager's adapter, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
