/*
 * Serializable article with public image, content and title strings, all unset by default.
 */
package com.normevia.lixaavidg.ixamgg.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String img;
    public String content;
    public String title;
}
