/*
 * Carries the creative and behaviour details of one advertisement: landing and link addresses, a
 * deep link, text and descriptions, image and icon addresses, pixel size, and integer codes for
 * jump mode, source and media type. It is a plain holder with getters and setters. Every String
 * getter turns a null field into an empty string, so callers can concatenate or compare without a
 * null check. The int getters return the default 0 for any field never set.
 */
package com.belralor.taxidriver.entity;

public class ADInformation {
    public int adKey;
    /**
     * 落地页
     */
    public String adLinkUrl;
    /**
     * 广告跳转方式
     */
    public int adOperationType;
    /**
     * 广告物料来源
     */
    public int adSource;
    /**
     * 广告连接地址
     */
    public String adUrl;
    /**
     * 应用版本号
     */
    public String appVersions;
    /**
     * 文字内容
     */
    public String content;

    /**
     * deeplink 协议的url地址
     */
    public String deepLinkUrl;
    /**
     * 广告内容描述
     */
    public String description;
    /**
     * 广告内容描述（第二版）
     */
    public String descriptionv2;
    /**
     * 创意素材的图片高度
     */
    public int height;
    /**
     * 创意素材的图标
     */
    public String icon;
    /**
     * 广告图片地址
     */
    public String imageUrl;
    /**
     * 创意第二素材的地址
     */
    public String imageUrl2;
    /**
     * 广告素材类型
     */
    public int mediaType;
    /**
     * 广告sdk 类型
     */
    public String sdkType;
    /**
     * 广告标题
     */
    public String title;
    /**
     * 创意素材的图片宽度
     */
    public int width;

    public int getAdKey() {
        return adKey;
    }

    public String getAdLinkUrl() {
        // A missing landing address comes back as "", so a single emptiness check covers both the
        // null and the empty case.
        return adLinkUrl == null ? "" : adLinkUrl;
    }

    public int getAdOperationType() {
        return adOperationType;
    }

    public int getAdSource() {
        return adSource;
    }

    public String getAdUrl() {
        return adUrl == null ? "" : adUrl;
    }

    public String getAppVersions() {
        // Follows the same null-to-empty rule as the other String getters, but the field itself
        // stays null, so code that reads the public field directly skips the substitution.
        return appVersions == null ? "" : appVersions;

    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getDeepLinkUrl() {
        // A null deep link becomes "", which callers must treat as no deep link at all rather than
        // as an address to route to.
        return deepLinkUrl == null ? "" : deepLinkUrl;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getDescriptionv2() {
        return descriptionv2 == null ? "" : descriptionv2;
    }

    /**
     * Height and width are raw ints stored exactly as supplied, and both are 0 when unset, so any
     * ratio built from them has to allow for zero.
     */
    public int getHeight() {
        return height;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getImageUrl2() {
        return imageUrl2 == null ? "" : imageUrl2;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getSdkType() {
        return sdkType == null ? "" : sdkType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Setters store values exactly as given, including null; nulls are masked only on read, by the
     * String getters.
     */
    public void setAdKey(int adKey) {
        this.adKey = adKey;
    }

    public void setAdLinkUrl(String adLinkUrl) {
        this.adLinkUrl = adLinkUrl;
    }

    public void setAdOperationType(int adOperationType) {
        this.adOperationType = adOperationType;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setAppVersions(String appVersions) {
        this.appVersions = appVersions;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionv2(String descriptionv2) {
        this.descriptionv2 = descriptionv2;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
