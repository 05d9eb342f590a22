/*
 * Caches one city row's label and indicator image so CityListAdapter avoids repeated view lookups.
 */
package com.belralor.taxidriver.verify.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CityViewHolder {
    public TextView cityName;
    public ImageView imageView;
}
