/*
 * Pairs a drawable resource id with a title and supplies the fixed list of city titles.
 */
package com.normevia.lixaavidg.ixamgg.entity;

import com.normevia.lixaavidg.ixamgg.R;

import java.util.ArrayList;
import java.util.List;

public class TitleModel {
    public String title;
    public int img;
    public TitleModel(int img,String title){
        this.img = img;
        this.title = title;
    }
    /**
     * Builds a new list of nine entries on each call, all sharing one background image. The order
     * matters because HomeFrament maps tap positions 0 to 8 to the same cities in the same order.
     */
    public static List<TitleModel> getData(){
        List<TitleModel> titles = new ArrayList<>();
        titles.add(new TitleModel(R.mipmap.title_adapter_bg,"北京"));
        titles.add(new TitleModel(R.mipmap.title_adapter_bg,"北海"));
        titles.add(new TitleModel(R.mipmap.title_adapter_bg,"南京"));
        titles.add(new TitleModel(R.mipmap.title_adapter_bg,"厦门"));
        titles.add(new TitleModel(R.mipmap.title_adapter_bg,"台湾"));
        titles.add(new TitleModel(R.mipmap.title_adapter_bg,"呼伦贝尔"));
        titles.add(new TitleModel(R.mipmap.title_adapter_bg,"喀什"));
        titles.add(new TitleModel(R.mipmap.title_adapter_bg,"大兴安岭"));
        titles.add(new TitleModel(R.mipmap.title_adapter_bg,"海口"));
        return titles;
    }
}
