/*
 * Record with an id, title and image path that LitePal can persist through its inherited methods.
 * Setters return this so calls can be chained, e.g. new AddModel().setTitle(t).setImgPath(p).
 */
package com.normevia.lixaavidg.ixamgg.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class AddModel extends LitePalSupport implements Serializable {
    public long id;
    public String title;
    public String imgPath;

    public long getId() {
        return id;
    }

    public AddModel setId(long id) {
        this.id = id;
        return this;
    }

    public String getImgPath() {
        return imgPath;
    }

    public AddModel setImgPath(String imgPath) {
        this.imgPath = imgPath;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AddModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
