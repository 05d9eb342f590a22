package com.belralor.taxidriver.entity;

import java.util.List;

/**
 * A start-up page (splash ad): what to show, where a tap leads, and the monitoring urls to call
 * when it is shown, clicked, and at each quarter of a video's play.
 */
public class StartupPageEntity implements java.io.Serializable {
    public static final int API_TYPE_CHANGQING = 1;
    public static final int MEDIA_TYPE_IMAGE = 1;

    public long id;
    public int src;
    public int width;
    public int height;
    public String page_url;
    public String link_url;
    /** Which ad source served it; {@link #API_TYPE_CHANGQING} for the Changqing ad API. */
    public int api_type;
    /** {@link #MEDIA_TYPE_IMAGE} for a picture, anything else for a video. */
    public int media_type;
    public List<String> present_url;
    public List<String> click_url;
    public List<String> start_play_url;
    public List<String> start25_play_url;
    public List<String> start50_play_url;
    public List<String> start75_play_url;
    public List<String> finish_play_url;
    public List<String> skip_play_url;

    public boolean isChangQingApi() {
        return api_type == API_TYPE_CHANGQING;
    }

    public boolean isImageMediaType() {
        return media_type == MEDIA_TYPE_IMAGE;
    }

    public List<String> getPresent_url() {
        return present_url;
    }

    public void setPresent_url(List<String> present_url) {
        this.present_url = present_url;
    }

    public List<String> getClick_url() {
        return click_url;
    }

    public void setClick_url(List<String> click_url) {
        this.click_url = click_url;
    }

    public List<String> getStartPlayUrlList() {
        return start_play_url;
    }

    public void setStartPlayUrlList(List<String> urls) {
        this.start_play_url = urls;
    }

    public List<String> getStart25PlayUrlList() {
        return start25_play_url;
    }

    public void setStart25PlayUrlList(List<String> urls) {
        this.start25_play_url = urls;
    }

    public List<String> getStart50PlayUrlList() {
        return start50_play_url;
    }

    public void setStart50PlayUrlList(List<String> urls) {
        this.start50_play_url = urls;
    }

    public List<String> getStart75PlayUrlList() {
        return start75_play_url;
    }

    public void setStart75PlayUrlList(List<String> urls) {
        this.start75_play_url = urls;
    }

    public List<String> getFinishPlayUrlList() {
        return finish_play_url;
    }

    public void setFinishPlayUrlList(List<String> urls) {
        this.finish_play_url = urls;
    }

    public List<String> getSkipPlayUrlList() {
        return skip_play_url;
    }

    public void setSkipPlayUrlList(List<String> urls) {
        this.skip_play_url = urls;
    }
}
