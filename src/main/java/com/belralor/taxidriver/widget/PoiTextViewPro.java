/*
 * Compound view that inflates a layout holding a place-name text and an icon. setPoiInfo sets the
 * icon and passes the name through formatText, which breaks long names across two lines. hide
 * hides only the text; the icon stays visible.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public class PoiTextViewPro extends FrameLayout {

    public StrokeTextView tvPoi;
   public ImageView ivIcon;

    public PoiTextViewPro(@NonNull Context context) {
        this(context, null);
    }

    public PoiTextViewPro(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PoiTextViewPro(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_ride_poi_pro, this, true);
       tvPoi =  findViewById(R.id.tv_poi);
       ivIcon = findViewById(R.id.iv_icon);
    }

    public void hide() {
       tvPoi.setVisibility(View.GONE);
    }

    public void setPoiInfo(CharSequence poiName, int resId) {
       tvPoi.setText(formatText(poiName));
       ivIcon.setImageResource(resId);
    }

   /**
    * A name of 11 or fewer characters is returned unchanged. For 12 to 21 characters, for example
    * 15, it returns the first 11, a line break and the last 4. Above 21, for example 30, it
    * returns the first 10, "..." and a line break, then the last 11. The joined results are plain
    * Strings, so any text styling is lost. A null name throws at length() before the try block is
    * reached.
    */
   public  CharSequence formatText(CharSequence poiName){
        CharSequence poi = poiName;
        int len =  poiName.length();
        try {

            if(len >21){    //过长时省略中间部分
                poi =  poiName.subSequence(0,10)+"...\n"+poiName.subSequence(len-11,len);
                return  poi;
            }

            if(len >11){ //分两行
                poi =  poiName.subSequence(0,11)+"\n"+poiName.subSequence(11,len);
                return  poi;
            }
        }catch (Exception e){

        }
       return  poi ;
    }
}
