/*
 * LitePal-persisted record of nine public string fields; even score is stored as text, so any
 * ordering on it compares strings.
 */
package com.normevia.lixaavidg.ixamgg.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String title;
    public String image;
    public String biaoqian;
    public String renqi;
    public String score;
    public String yunyingshang;
    public String huamian;
    public String type;
}
