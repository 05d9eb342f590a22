/*
 * Holds the title, body and button text of an agreement dialog.
 */
package com.belralor.library.entity;

public class UserAgreeEntity {
    public String title; // 标题
    public String content;	// 内容
    public String button;	// 按钮提示语
}
