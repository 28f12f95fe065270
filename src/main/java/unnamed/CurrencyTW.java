package unnamed;

/** New Taiwan Dollar: NT$, 31.5 per US dollar, 0 digits. */
class CurrencyTW extends Currency {
    CurrencyTW() {
        super("New Taiwan Dollar", "NT$", 31.5f, 0, new CurrencyUnit[]{new CurrencyUnit("LINE Pay")});
    }

    boolean matches(String code) {
        return "TW".equalsIgnoreCase(code);
    }
}
