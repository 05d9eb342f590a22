/*
 * Text for the user agreement dialog: its title, body content and button label.
 */
package com.belralor.business.entity;

public class UserAgreeEntity {

    public String title;

    public String content;

    public String button;
}
