package unnamed;

/** US Dollar: $, 1 per US dollar, 2 digits. */
class CurrencyUS extends Currency {
    CurrencyUS() {
        super("US Dollar", "$", 1f, 2, new CurrencyUnit[]{new CurrencyUnit("PayPal"), new CurrencyUnit("Cash App")});
    }

    boolean matches(String code) {
        return "US".equalsIgnoreCase(code);
    }
}
