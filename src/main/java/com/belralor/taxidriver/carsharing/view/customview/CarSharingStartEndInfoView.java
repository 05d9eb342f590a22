/*
 * A compound view that inflates its own layout and shows a start and an end place name in two
 * labels. Callers fill it either with two raw strings or from a ride entity's start and end
 * positions. Both setters overwrite a label only when the new value is non-null, so a partial
 * update leaves the other label as it was.
 */
package com.belralor.taxidriver.carsharing.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;

/**
 * 顺路车 起终点信息
 */
public class CarSharingStartEndInfoView extends ConstraintLayout {
    public TextView startPoiNameView;
    public TextView endPoiNameView;

    /**
     * Code-only construction passes null attributes and default style 0, so all three constructors
     * reach the same inflate path.
     */
    public CarSharingStartEndInfoView(Context context) {
        this(context, null);
    }

    public CarSharingStartEndInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarSharingStartEndInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so the lookups below find its children; they must
        // run after this call or they return null.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_car_sharing_start_end_info, this, true);
        startPoiNameView = findViewById(R.id.tv_start_poi_name);
        endPoiNameView = findViewById(R.id.tv_end_poi_name);
    }

    /**
     * Only null is skipped: an empty string still clears the label.
     */
    public void setPoiNames(String startPoiName, String endPoiName) {
        if (startPoiName != null) {
            startPoiNameView.setText(startPoiName);
        }

        if (endPoiName != null) {
            endPoiNameView.setText(endPoiName);
        }
    }

    public void bindRide(@NonNull TogetherRideEntity entity){
        // A missing position or a null short_address keeps the old text.
        if (entity.getStartPos() != null && entity.getStartPos().short_address != null) {
            startPoiNameView.setText(entity.getStartPos().short_address);
        }
        if (entity.getEndPos() != null && entity.getEndPos().short_address != null) {
            endPoiNameView.setText(entity.getEndPos().short_address);
        }
    }
}
