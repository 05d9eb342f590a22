package com.belralor.taxidriver.db.sqlentity;

import org.litepal.crud.DataSupport;

/**
 * 通知消息：一条推送通知，存于消息数据库（表 noticemessage）。
 * isRead and tempMessage are "0"/"1" strings as the queries compare them.
 */
public class NoticeMessage extends DataSupport {
    public long id;
    //推送类型
    public int pushInfoType;
    //收到时间
    public long pushTime;
    public String title;
    public String url;
    public String content;
    public String imageUrl;
    //分类及其名称
    public String pushClass;
    public String pushClassName;
    //"1" 为临时消息
    public String tempMessage;
    //"1" 已读，"0" 未读
    public String isRead;
    //首页已关闭
    public boolean hide;

    public long getId() {
        return id;
    }

    public int getPushInfoType() {
        return pushInfoType;
    }

    public void setPushInfoType(int pushInfoType) {
        this.pushInfoType = pushInfoType;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPushClass() {
        return pushClass;
    }

    public void setPushClass(String pushClass) {
        this.pushClass = pushClass;
    }

    public String getPushClassName() {
        return pushClassName;
    }

    public void setPushClassName(String pushClassName) {
        this.pushClassName = pushClassName;
    }

    public String getTempMessage() {
        return tempMessage;
    }

    public void setTempMessage(String tempMessage) {
        this.tempMessage = tempMessage;
    }

    public String getRead() {
        return isRead;
    }

    public void setRead(String read) {
        this.isRead = read;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
