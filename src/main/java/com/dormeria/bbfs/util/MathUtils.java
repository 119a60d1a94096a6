/*
 * Formats a byte count as a short size string. It picks B, K, M or G from 1024-based thresholds
 * and shows two decimals above bytes.
 */
package com.dormeria.bbfs.util;

import java.text.DecimalFormat;

public class MathUtils {

    public static String byte2Show(long byteLength) {
        final String res;
        // Zero and negative counts return "0M" straight away instead of a byte string.
        if (byteLength <= 0) {
            return "0M";
        }
        double tmp = 0;
        final String unit;
        DecimalFormat format = new DecimalFormat(".00");
        {
            // Below 1024 the raw count is shown without decimals, so 512 gives "512B".
            if (byteLength < 1024) {
                unit = "B";
                res = byteLength + unit;
            } else if (byteLength < (1024 * 1024)) {
                // For example, 1536 bytes gives 1536 / 1024.0 = 1.5, which the ".00" pattern
                // prints as "1.50K".
                tmp = byteLength / 1024.0;
                unit = "K";
                res = format.format(tmp) + unit;
            } else if (byteLength < (1024 * 1024 * 1024)) {
                tmp = byteLength / (1024.0 * 1024);
                unit = "M";
                res = format.format(tmp) + unit;
            } else {
                tmp = byteLength / (1024.0 * 1024 * 1024);
                unit = "G";
                res = format.format(tmp) + unit;
            }
        }

        return res;
    }
}
