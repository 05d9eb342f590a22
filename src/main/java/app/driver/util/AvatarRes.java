/*
 * Picks one of four default avatar drawables from two flags: gender chooses the male or female
 * set, and the balance flag chooses the orange-star or not-orange-star image within that set.
 */
package app.driver.util;

import androidx.annotation.DrawableRes;

import com.belralor.taxidriver.R;

public final class AvatarRes {

  @DrawableRes
  public static int getDefaultAvatarRes(boolean isMale, boolean isBalanceEnough) {
    if (isMale) {
      if (isBalanceEnough) {
        return R.drawable.icon_default_avatar_male_orange_star;
      } else {
        return R.drawable.icon_default_avatar_male_not_orange_star;
      }
    } else {
      if (isBalanceEnough) {
        return R.drawable.icon_default_avatar_famale_orange_star;
      } else {
        return R.drawable.icon_default_avatar_famale_not_orange_star;
      }
    }
  }
}
