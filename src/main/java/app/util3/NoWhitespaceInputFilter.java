package app.util3;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class NoWhitespaceInputFilter implements InputFilter {
    public static final int MODE_NO_WHITESPACE = 0x02;
    public int mode;

    public NoWhitespaceInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        for (int i = start; i < end; i++) {
            char temp = source.charAt(i);
            if (mode == MODE_NO_WHITESPACE ) {
                if (Character.isSpaceChar(temp) || Character.isWhitespace(temp)) {
                    return "";
                }
                if (i < end - 1) {
                    continue;
                }
                char[] v = new char[end - start];
                TextUtils.getChars(source, start, end, v, 0);
                String s = new String(v);
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(s);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                    return sp;
                } else {
                    return s;
                }
            }
        }
        return null;
    }
}
