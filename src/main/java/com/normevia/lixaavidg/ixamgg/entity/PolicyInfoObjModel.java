/*
 * Carries a policy payload of ids, content, channel data, a page URL and a creation date through
 * getters and setters. Every string starts as an empty string instead of null and id starts at 0,
 * so an unset object reads as empty values.
 */
package com.normevia.lixaavidg.ixamgg.entity;

public final class PolicyInfoObjModel {

    private int id;

    /**
     * The setters do not guard against null, so the empty-string defaults hold only until a setter
     * passes null.
     */
    private String privUid = "";

    private String privContent = "";

    private String channelId = "";

    private String channelName = "";

    private String channelType = "";

    private String pageUrl = "";

    /**
     * Kept as a raw string; nothing here parses it as a date.
     */
    private String createDate = "";

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    @Override
    public String toString() {
        // Prints only pageUrl, so logs of this object or of a wrapping PolicyInfoModel leave out
        // privContent and the channel fields.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
