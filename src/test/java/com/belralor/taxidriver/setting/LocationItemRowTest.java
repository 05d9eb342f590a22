package com.belralor.taxidriver.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemLocationBindingImpl;
import com.belralor.taxidriver.setting.item.LocationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.callback3.LocationSelectListener;

/** Location provider: a search row shows the place with the keyword marked; a tap hands the place back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationItemRowTest {

    public static class Picker extends Activity implements LocationSelectListener {
        LocationItem picked;

        @Override
        public void onLocationSelected(LocationItem item) {
            picked = item;
            setResult(RESULT_OK, new Intent().putExtra("extra_poinfo", item));
        }
    }

    @Test
    public void rowMarksKeywordAndTapReturnsThePlace() {
        Picker picker = Robolectric.buildActivity(Picker.class).setup().get();
        View row = LayoutInflater.from(picker).inflate(R.layout.item_location, null);
        ItemLocationBindingImpl binding = new ItemLocationBindingImpl(null, row);
        LocationItem item = new LocationItem("北京南站", "北京市丰台区永外大街车站路12号", "39.865", "116.378", false, "南站", 2);
        binding.setLocation(item);
        binding.executePendingBindings();

        TextView shortView = (TextView) binding.shortAddressView;
        Spanned text = (Spanned) shortView.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(4, text.getSpanEnd(spans[0]));

        row.performClick();
        assertSame(item, picker.picked);
        // the caller gets the place back through a parcel (extra "extra_poinfo")
        Parcel parcel = Parcel.obtain();
        ((LocationItem) org.robolectric.Shadows.shadowOf(picker).getResultIntent()
                .getParcelableExtra("extra_poinfo")).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LocationItem back = LocationItem.CREATOR.createFromParcel(parcel);
        assertEquals("北京市丰台区永外大街车站路12号", back.longAddress);
        assertEquals("39.865", back.latitude);
        assertEquals(2, back.coordType);
    }
}
