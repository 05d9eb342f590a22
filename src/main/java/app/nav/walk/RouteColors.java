package app.nav.walk;

import android.graphics.Color;

import java.util.List;

public class RouteColors {

	public static final int LEVEL_0 = 0;
	public static final int LEVEL_1 = 1;
	public static final int LEVEL_2 = 2;
	public static final int LEVEL_3 = 3;
	public static final int LEVEL_4 = 4;

	/**
	 * Uses the caller's palette only when it has exactly five entries, and its order differs from
	 * the level order. Level 3 takes entry 0, levels 0 to 2 take entries 1 to 3, level 4 takes
	 * entry 4, and any other level takes entry 1. Other palettes fall back to the dark built-in
	 * colors.
	 */
	public static int pickColor(int level, List<String> colors) {

		if (null != colors && !colors.isEmpty() && colors.size() == 5) {

			// Color.parseColor throws IllegalArgumentException for an unparseable entry; nothing
			// here catches it.
			int rst = Color.parseColor(colors.get(1));

			if ( level == 1) {
				rst = Color.parseColor(colors.get(2));
			} else if ( level == 2) {
				rst = Color.parseColor(colors.get(3));
			} else if ( level == 3) {
				rst = Color.parseColor(colors.get(0));
			} else if ( level == 4) {
				rst = Color.parseColor(colors.get(4));
			}

			return rst;
		}
		return levelColor(level, true);
	}

	/**
	 * Level 3 and unknown levels give the same blue whatever bDark is.
	 */
	public static int levelColor(int level, boolean bDark) {
		int c = Color.parseColor("#61AFF1");
		switch (level) {
		case LEVEL_0: {
			return bDark ? Color.parseColor("#1ECA73") : Color.parseColor("#92D89F");
		}
		case LEVEL_1: {
			return bDark ? Color.parseColor("#FFBC28") : Color.parseColor("#FFDB75");
		}
		case LEVEL_2: {
			return bDark ? Color.parseColor("#FA3131") : Color.parseColor("#FB7474");
		}
		case LEVEL_3: {
			return c; // blue
		}
		case LEVEL_4: {
			return bDark ? Color.parseColor("#A80606") : Color.parseColor("#D85D5D");
		}
		default:
			break;
		}
		return c;
	}

	public static int levelDarkColor(int level, boolean bDark) {
		switch (level) {
		case 0: {
			return bDark ? Color.parseColor("#008843") : Color.parseColor("#86C792");
		}
		case 1: {
			return bDark ? Color.parseColor("#C49933") : Color.parseColor("#EBD59B");
		}
		case 2: {
			return bDark ? Color.parseColor("#A80606") : Color.parseColor("#E76A6A");
		}
		case 3: {
			return Color.parseColor("#61AFF1"); // blue
		}
		case 4: {
			return bDark ? Color.parseColor("#7C0707") : Color.parseColor("#C75555");
		}
		default:
			break;
		}
		return Color.parseColor("#61AFF1");
	}
}
