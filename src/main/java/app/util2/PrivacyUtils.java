/*
 * Tracks whether the user has seen and accepted the user agreement. A preference flag records that
 * the dialog was shown. Acceptance is stored twice, as a date in PrefStore and as a marker file in
 * the cache directory; the checks read the date on mainland networks and the marker file
 * elsewhere.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.prefs.PrefStore;
import app.util3.NetworkUtils;

import java.io.File;
import java.io.IOException;

public class PrivacyUtils {

    public static final String PRIVACY_FILE = "privacy.o";

    public static boolean isAgreementShown() {
        return PrefStore.getInstance().getBoolean("sp_has_shown_user_agreement_dialog", false);
    }

    public static void setAgreementShown() {
        PrefStore.getInstance().putBoolean("sp_has_shown_user_agreement_dialog", true);
    }

    public static boolean shouldShowPrivacy(@Nullable Context context) {
        if (context == null) {
            return false;
        }
         // For example, a mainland user with no saved date, or a user elsewhere with no marker
         // file, gets true.
         if (NetworkUtils.isInMainland(context)) {
            return TextUtils.isEmpty(PrefStore.getInstance().getString("sp_user_agree_update_date", ""));
        } else {
            return !new File(context.getCacheDir(), PRIVACY_FILE).exists();
        }
    }

    public static boolean needsUpdateAgreement(Context context) {
        if (context == null) {
            return false;
        }
        if (NetworkUtils.isInMainland(context)) {
            // Same test as shouldShowPrivacy, but the date is read through the getString overload
            // that takes the context.
            return TextUtils.isEmpty(PrefStore.getInstance().getString("sp_user_agree_update_date", "", context));
        } else {
            return !new File(context.getCacheDir(), PRIVACY_FILE).exists();
        }
    }

    public static void saveAgreementDate(Context context, String date) {
        if (context == null) {
            return;
        }
        PrefStore.getInstance().putString("sp_user_agree_update_date", date);
        File file = new File(context.getCacheDir(), PRIVACY_FILE);
        // If createNewFile fails, the error is only printed and the marker stays missing, so
        // checks off the mainland keep returning true.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
