package com.normevia.lixaavidg.ixamgg.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An article (or a province in Tab2Frament's strip); Serializable so it travels in an Intent.
 */
public class DataModel implements Serializable {
    public int id;
    public String title;
    public String image;
    public String text;
    public String city;

    public DataModel(int id, String title, String image, String text, String city) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.text = text;
        this.city = city;
    }

    public int getId() {
        return id;
    }

    /**
     * The seven provinces, in the order of MoreActivity's "clicks" switch.
     */
    public static List<DataModel> getData() {
        String[][] provinces = {{"云南", "yn"}, {"内蒙古", "nmg"}, {"四川", "sc"}, {"山东", "sd"},
                {"广东", "gd"}, {"湖南", "hn"}, {"贵州", "gz"}};
        List<DataModel> list = new ArrayList<>();
        for (int i = 0; i < provinces.length; i++) {
            String p = provinces[i][0];
            list.add(new DataModel(i, p, "file:///android_asset/art/" + provinces[i][1] + ".png", p, p));
        }
        return list;
    }
}
