/*
 * Groups the values for the notification shown in navigation mode: timestamp, small and large icon
 * resource ids, title and text. Each setter returns the same object, so calls chain. The class is
 * Serializable, so it can travel through Java serialization as one object.
 */
package com.tencent.map.navi.data;

import java.io.Serializable;

/**
 * Description: 导航模式通知公共信息
 */
public class ForegroundOptions implements Serializable {
    /**
     * 通知修改时间
     */
    public long when;
    /**
     * 通知小图标
     */
    public int smallIcon;
    /**
     * 通知大图标
     */
    public int largeIcon;
    /**
     * 通知内容标题
     */
    public String contentTitle;
    /**
     * 通知内容
     */
    public String contentText;

    public long getWhen() {
        return when;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    /**
     * Chaining works as in new ForegroundOptions().setSmallIcon(id).setContentTitle(title); any
     * field not set stays 0 or null.
     */
    public ForegroundOptions setWhen(long when) {
        this.when = when;
        return this;
    }

    public ForegroundOptions setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public ForegroundOptions setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public ForegroundOptions setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public ForegroundOptions setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}
