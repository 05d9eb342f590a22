/*
 * Loads the demi-bold font from the app assets through the application context, creating a new
 * Typeface on each call.
 */
package app.ad.util;

import android.graphics.Typeface;

import com.belralor.taxidriver.app.TaxiDriverApplication;

public class FontUtils {
    public static final String AVENIR_DEMI_FONT_FILE = "AvenirNextLTPro-DemiCn.otf";

    public static Typeface getDemiBoldTypeface() {
        return Typeface.createFromAsset(TaxiDriverApplication.getContext().getAssets(), AVENIR_DEMI_FONT_FILE);
    }
}
