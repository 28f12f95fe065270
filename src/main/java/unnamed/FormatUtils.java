/*
 * Static helpers that turn numbers and seconds into display strings. They cover money amounts,
 * thousands grouping, date-time text and compact durations, and they add a random roll against a
 * chance out of 10000. Most number patterns are handed to vW6kVM6a.x9uiNG8. The money helpers
 * share one scheme: the amount from Currency.convert is multiplied by 0.0001, undoing the factor
 * of 10000 that scaleToLong applies, and 0.00001 is added before formatting.
 */
package unnamed;

import com.dradetra.vW6kVM6a;

import java.text.SimpleDateFormat;

/**
 * 格式化工具类
 */

public class FormatUtils {

    /**
     * 将浮点数乘以10000后转成长整型
     *
     * @param value
     *            浮点数
     * @return 长整型
     */
    public static long scaleToLong(float value) {
        // For example, 1.5f becomes 15000. The cast truncates toward zero, so anything below one
        // ten-thousandth is dropped.
        return (long) (value * 10000.0);
    }

    /**
     * 千分位
     *
     * @param value
     *            数字
     * @return 千分位格式
     */
    public static String formatThousands(long value) {
        return vW6kVM6a.x9uiNG8(",###", value);
    }
    public static String formatWithPrefix(String prefix, double value) {
        double v = Currency.convert(value) * 1 * 0.0001;
        v += 0.00001;
        return prefix + " " + vW6kVM6a.x9uiNG8("0.000", v);
    }
    public static String formatCurrency(double value) {
        // For example, a converted 25000 gives v = 2.50001, which takes the whole-number pattern
        // "0". A converted 3000 gives 0.30001, which takes the three-decimal pattern "0.000".
        double v = Currency.convert(value) * 1 * 0.0001;
        v += 0.00001;
        String sufix = "";
        if(v >= 1.0){
            sufix = vW6kVM6a.x9uiNG8("0", v);
        }else{
            sufix = vW6kVM6a.x9uiNG8("0.000", v);
        }
        return Currency.getSymbol() + " " + sufix;
    }


    public static String formatCurrencyShort(double value) {
        // toPlainString gives the digits without an exponent, so splitting at the point yields the
        // whole part and the fraction digits.
        String valueStr = java.math.BigDecimal.valueOf(Currency.convert(value) * 1 * 0.0001 + 0.00001).toPlainString();
        String[] parts = valueStr.split("\\.");
        String res = "" + parts[0];
        if (parts.length > 1) {
            String fraction = parts[1];
            // Fraction digits are trimmed by their leading pattern. A fraction starting with 000
            // is dropped entirely, and one starting with 00 keeps three digits (00501 shows .005).
            // Otherwise two digits are kept unless the second is 0, so 25001 shows .25 and 50001
            // shows .5.
            if (fraction.startsWith("000")) {

            } else if (fraction.startsWith("00")) {
               res += "." + fraction.substring(0, 3);
            } else if (fraction.startsWith("0") && fraction.substring(1, 2).equals("0")) {

            } else {
                String fractionShown = "";
                if(!fraction.substring(1, 2).equals("0")){
                    fractionShown = fraction.substring(0,2);
                } else {
                    fractionShown = fraction.substring(0,1);
                }
                res += "." + fractionShown;
            }
        }
        return Currency.getSymbol() + " " + res;
    }
    public static String formatCurrencyLong(long value) {
        // The long is widened to double and sent through formatWithPrefix with the currency
        // symbol, so it always uses the three-decimal pattern.
        return formatWithPrefix(Currency.getSymbol(), value);
    }
    /**
     * 获取当前时间的秒时间戳
     *
     * @return 返回当前时间的秒时间戳
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Format the time in seconds into days, hour, minutes, seconds
     *
     * @param totalSeconds
     *            time in seconds
     * @param units
     *            maximum number of parts to show
     */
    public static String formatDurationParts(long totalSeconds, int units) {
        // days =0, hour = 1, minute = 2, second = 3;
        String[] durationTemplate = new String[] { "d", "h", "m", "s" };

        // For example, 90061 seconds splits into 1 day, 1 hour, 1 minute and 1 second; taking
        // remainders keeps each part below its unit.
        long days = totalSeconds / 86400;
        long hours = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        long processArray[] = new long[] { days, hours, minutes, seconds };
        String durationString = "";
        int addedCount = 0;
        boolean secondDisplay = false;
        for (int i = 0; i < processArray.length; i++) {
            // A part is shown when it or the part before it is nonzero, and only while fewer than
            // units parts have been added. This keeps a zero part that follows a shown part: 3601
            // seconds with units 2 gives "1h 0m ", including the trailing space.
            boolean addThisToken = (i == 0 && days > 0 && units > 0
                    || i == 1 && hours > 0 && addedCount < units
                    || i == 1 && days > 0 && addedCount < units
                    || i == 2 && minutes > 0 && addedCount < units
                    || i == 2 && hours > 0 && addedCount < units
                    || i == 3 && seconds > 0 && addedCount < units
                    || i == 3 && minutes > 0 && addedCount < units);

            if (addThisToken) {
                durationString += processArray[i] + durationTemplate[i] + (i == 3 ? "" : " ");
                ++addedCount;
            }
            // When nothing was added and seconds are zero, as for an input of 0, the result
            // becomes "0s" instead of an empty string.
            if (i == 3 && addedCount == 0 && seconds == 0) {
                secondDisplay = true;
            }
        }
        durationString = secondDisplay ? "0"
                + durationTemplate[durationTemplate.length - 1] : durationString;
        return durationString;
    }

    /**
     * Format the seconds time into days, hour, minutes, seconds
     *
     * @param totalSeconds
     *            :time in seconds
     */
    public static String formatDuration(long totalSeconds) {
        // Shows at most two parts, so 90061 gives "1d 1h ".
        return formatDurationParts(totalSeconds, 2);
    }
    /**
     * Format the seconds time into days, hour, minutes, seconds
     *
     * @param totalSeconds
     *            :time in seconds
     */
    public static String formatDurationDetailed(long totalSeconds) {
        return formatDurationParts(totalSeconds, 3);
    }


    /**
     * 格式化时间戳
     *  秒
     */
    public static String formatDateTime(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // The timestamp is in seconds and is multiplied by 1000 for the millisecond-based
        // formatter, which uses the default time zone.
        return formatter.format(timestamp * 1000);
    }

    /**
     * 随机概率处理函数
     * <p>
     * 给定一个概率，生成0-10000之间的数字，如果数字小于等于概率，则返回true，否则返回false
     * <p>
     * 数值Ｑ，伪随机0-１万内整数，
     * <p>
     * 如果数值Ｑ≤数值Ｗ，视为有效触发；如果数值Ｑ＞数值Ｗ，视为无效触发
     *
     * @param chance
     *            整数位概率
     * @return true/false
     */
    public static boolean rollProbability(int chance) {
        double r = Math.random();
        double upper = 10000;
        // Math.random is in [0, 1), so roll runs from 0 to 10000. A chance of 10000 or more always
        // passes, a negative chance never does, and 2500 passes about a quarter of the time.
        int roll = (int) Math.ceil(r * upper);
        vW6kVM6a.x9uiNG8("RandomProb > ", new Object[]{"几率:" + chance + " 随机值:"
                + roll + " 总值10000"});
        return roll <= chance;
    }
}
