package com.belralor.taxidriver.entity;

/**
 * Text in three forms under one index. Any of them may be null.
 */
public class BaseStringEntity {
    // 索引
    public int id;
    // 文本
    public String string;
    // html 文本
    public String html_string;
    // 富文本
    public String rich_string;
}
