/*
 * Euro display currency for the twenty euro-area country codes in CODES.
 */
package unnamed;

/** Euro: €, 0.92 per US dollar, 2 digits. */
class CurrencyEU extends Currency {
    private static final String[] CODES = {"AT", "BE", "CY", "DE", "EE", "ES", "FI", "FR", "GR", "HR", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PT", "SI", "SK"};

    CurrencyEU() {
        super("Euro", "€", 0.92f, 2, new CurrencyUnit[]{new CurrencyUnit("PayPal")});
    }

    /**
     * Scans the codes with a case-insensitive compare, so "de" matches, while a null code matches
     * nothing and returns false.
     */
    boolean matches(String code) {
        for (String c : CODES) {
            if (c.equalsIgnoreCase(code)) return true;
        }
        return false;
    }
}
