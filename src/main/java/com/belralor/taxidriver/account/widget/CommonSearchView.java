package com.belralor.taxidriver.account.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.seekbar.TextWatcherAdapter;

/**
 * Search bar of CityActivity: one input; each change of its text hands the trimmed keyword to the
 * search listener.
 */
public class CommonSearchView extends LinearLayout {

    public interface SearchListener {
        void onSearch(String keyword);
    }

    public final EditText editText;
    public SearchListener searchListener;

    public CommonSearchView(Context context) {
        this(context, null);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (searchListener != null) {
                    searchListener.onSearch(s.toString().trim());
                }
            }
        });
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }
}
