/*
 * Finds the companyName text view once in a given row view and keeps it, so the row is not
 * searched again.
 */
package com.belralor.taxidriver.verify.adapter;

import android.view.View;
import android.widget.TextView;

import com.belralor.taxidriver.R;

class ViewHolder {
    TextView companyName;

    public ViewHolder(View companyHolder) {
        companyName = (TextView) companyHolder.findViewById(R.id.companyName);
    }
}
