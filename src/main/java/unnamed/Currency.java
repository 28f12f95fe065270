/*
 * Picks a currency for the player's country, then converts and formats US-dollar amounts into it.
 * detect reads the country from the game context and returns the cached static instance when the
 * stored code matches. Otherwise it tries each subclass's matches in a fixed order, falls back to
 * CurrencyDefault, then stores the code and caches the choice. Every static accessor goes through
 * detect. The constructor's digit count picks the display patterns and the scale used to truncate
 * converted values.
 */
package unnamed;

import com.draranex.game.GameContext;

public abstract class Currency {
    String name;
    String symbol = "";
    String countryCode = "";
    float rate;
    CurrencyUnit[] units;
    String formatPattern = patternThreeFixed;
    String displayPattern = patternMaxThree;

    /**
     * digit 1 or less gives one-decimal patterns and 2 gives two, while 3 and 4 both give three;
     * above 4 the three-digit field defaults stay. scale is 10 to the power of digit, e.g. digit 2
     * gives 100.
     */
    Currency(String name, String symbol, float rate, int digit, CurrencyUnit[] units) {
        this.name = name;
        this.symbol = symbol;
        this.rate = rate;
        // A null unit array is replaced by an empty one, so instances built here never expose null
        // units.
        this.units = units != null ? units : new CurrencyUnit[0];

        if (digit <= 1) {
            formatPattern = patternOneFixed;
            displayPattern = patternMaxOne;

        } else if (digit <= 2) {
            formatPattern = patternTwoFixed;
            displayPattern = patternMaxTwo;

        } else if (digit <= 3) {
            formatPattern = patternThreeFixed;
            displayPattern = patternMaxThree;

        } else if (digit <= 4) {
            formatPattern = patternThreeFixed;
            displayPattern = patternMaxThree;
        }

        scale = ((int) Math.pow(10, digit));
    }

    private static Currency current;
    private final int scale;
    static String patternOneFixed = "0.0";
    static String patternTwoFixed = "0.00";
    static String patternThreeFixed = "0.000";
    static String patternMaxOne = "0.#";
    static String patternMaxTwo = "0.##";
    static String patternMaxThree = "0.###";

    public static Currency detect() {
        String code = ((GameContext) com.dradetra.R5.dnD81NBp.Nzwm).getCountry();
        // A null or empty country never hits the cache, because the stored code is always set
        // after the US fallback below, so such calls re-detect every time.
        if (current != null && current.countryCode.equalsIgnoreCase(code)) {
            return current;
        }
        // A missing country defaults to US, which CurrencyUS is checked against first.
        if (code == null || code.length() == 0) {
            code = "US";
        }

        // Candidates are constructed inside the conditions, so only those up to the first match
        // are created, and the order decides which one wins if several match.
        CurrencyUS us = new CurrencyUS();
        CurrencyEU eu;
        CurrencyPK pk;
        CurrencyID id;
        CurrencyIN in;
        CurrencyRU ru;
        CurrencyEG eg;
        CurrencyJP jp;
        CurrencyNZ nz;
        CurrencyCH ch;
        CurrencyBR br;
        CurrencyTW tw;
        CurrencyMX mx;
        CurrencyAR ar;
        CurrencyBD bd;

        if (us.matches(code)) {
            current = us;

        } else if ((eu = new CurrencyEU()).matches(code)) {
            current = eu;

        } else if ((pk = new CurrencyPK()).matches(code)) {
            current = pk;

        } else if ((id = new CurrencyID()).matches(code)) {
            current = id;

        } else if ((in = new CurrencyIN()).matches(code)) {
            current = in;

        } else if ((ru = new CurrencyRU()).matches(code)) {
            current = ru;

        } else if ((eg = new CurrencyEG()).matches(code)) {
            current = eg;

        } else if ((jp = new CurrencyJP()).matches(code)) {
            current = jp;

        } else if ((nz = new CurrencyNZ()).matches(code)) {
            current = nz;

        } else if ((ch = new CurrencyCH()).matches(code)) {
            current = ch;

        } else if ((br = new CurrencyBR()).matches(code)) {
            current = br;

        } else if ((tw = new CurrencyTW()).matches(code)) {
            current = tw;

        } else if ((mx = new CurrencyMX()).matches(code)) {
            current = mx;

        } else if ((ar = new CurrencyAR()).matches(code)) {
            current = ar;

        } else if ((bd = new CurrencyBD()).matches(code)) {
            current = bd;

        } else {
            current = new CurrencyDefault();
        }

        current.setCountryCode(code);
        com.dradetra.vW6kVM6a.x9uiNG8("货币测试", current);
        return current;
    }


    public static String getSymbol() {
        return detect().symbol;
    }

    /**
     * A null code leaves the previous country code in place.
     */
    private void setCountryCode(String code) {
        if (code == null) {
            return;
        }

        countryCode = code;
    }

    public static CurrencyUnit[] getUnits() {
        return detect().units;
    }

    @Override
    public String toString() {
        return "货币信息【" + name + ",符号:" + symbol + ",所在国家:" + countryCode + ",汇率:" + rate + "】";
    }


    public static String getCountryCode() {
        return detect().countryCode;
    }

    public static double convert(double usdValue) {
        Currency currency = detect();
        // Truncates toward negative infinity at the scale, e.g. 1.234 USD at rate 1 with digit 2
        // gives floor(123.4) / 100 = 1.23.
        return Math.floor(usdValue * currency.rate * currency.scale) / currency.scale;
    }

    public static String format(Number usdValue) {
        return format(usdValue, true);

    }

    /**
     * useMaxFix selects displayPattern, where trailing digits are optional, over formatPattern,
     * where they are fixed. The detect calls here hit the cache while the country is unchanged.
     */
    public static String format(Number usdValue, boolean useMaxFix) {
        double finalValue = convert(usdValue.doubleValue());

        if (useMaxFix) {
            return com.dradetra.vW6kVM6a.x9uiNG8(detect().displayPattern, finalValue);

        } else {
            return com.dradetra.vW6kVM6a.x9uiNG8(detect().formatPattern, finalValue);
        }
    }
}
