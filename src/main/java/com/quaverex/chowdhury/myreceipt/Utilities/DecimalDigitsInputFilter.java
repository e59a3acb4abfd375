/*
 * Limits a numeric field: each edit is applied to a copy of the text and refused unless the result
 * still matches a pattern of bounded digits, an optional point and bounded decimals.
 */
package com.quaverex.chowdhury.myreceipt.Utilities;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Refuses an edit that would leave more digits before or after the decimal point than given.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
        // With (3, 2) the pattern is \d{0,3}(\.\d{0,2})?, so "12.5" passes while "1234" and
        // "1.234" fail.
        mPattern = Pattern.compile("\\d{0," + digitsBeforePoint + "}"
                + (digitsAfterPoint > 0 ? "(\\.\\d{0," + digitsAfterPoint + "})?" : ""));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // null keeps the edit; "" drops it.
        return mPattern.matcher(result).matches() ? null : "";
    }
}
