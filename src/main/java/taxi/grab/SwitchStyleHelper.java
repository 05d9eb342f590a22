/*
 * Restyles a SwitchCompat in place: it swaps in a selector thumb and tints the switch's existing
 * track with a two-entry ColorStateList. Android matches state lists in order, so the checked
 * entry must come first; the empty state set after it matches every other state and supplies the
 * off color. Colors are read from the context's resources each time the method is called.
 */
package taxi.grab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.belralor.taxidriver.R;

public class SwitchStyleHelper {
    public static void applySwitchStyle(Context context, SwitchCompat switchCompat) {
        Resources resources = context.getResources();

        // 背景色颜色值
        int activeTrackColor = resources.getColor(R.color.color_ffffcf1b);  // 开启时背景色
        int inactiveTrackColor = resources.getColor(R.color.skin_ffe0e3ea_2);  // 关闭时背景色

        // 滑块样式
        Drawable thumbDrawable = resources.getDrawable(R.drawable.bg_swap_selector);
        switchCompat.setThumbDrawable(thumbDrawable);

        // 背景着色器
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},  // checked state
                new int[]{}  // unchecked state
        };
        // Order must match the states array: index 0 is the checked color, index 1 the fallback.
        int[] colors = new int[]{activeTrackColor, inactiveTrackColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);

        // 设置背景着色器
        DrawableCompat.setTintList(switchCompat.getTrackDrawable(), colorStateList);
    }
}
