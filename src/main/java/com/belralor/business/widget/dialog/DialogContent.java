package com.belralor.business.widget.dialog;

/** One line of text in the list of a {@link DialogItemHolder}. */
public class DialogContent {

    public CharSequence content;

    public CharSequence getContent() {
        return content;
    }

    public DialogContent setContent(CharSequence content) {
        this.content = content;
        return this;
    }
}
