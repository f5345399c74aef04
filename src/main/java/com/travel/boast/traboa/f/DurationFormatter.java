/*
 * Formats milliseconds as mm:ss: 125000 gives "02:05"; minutes never wrap into hours, so 3600000
 * gives "60:00".
 */
package com.travel.boast.traboa.f;

import java.util.Locale;

public class DurationFormatter {

    /**
     * 把毫秒转成字符串 mm:ss
     */
    public static String formatDuration(long duration) {
        long minutes =  (duration / 1000) / 60;
        long seconds = (duration / 1000) % 60;
        return String.format(Locale.CHINA,"%02d:%02d", minutes, seconds);
    }
}
