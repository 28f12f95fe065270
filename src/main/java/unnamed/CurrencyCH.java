package unnamed;

/** Swiss Franc: CHF, 0.88 per US dollar, 2 digits. */
class CurrencyCH extends Currency {
    CurrencyCH() {
        super("Swiss Franc", "CHF", 0.88f, 2, new CurrencyUnit[]{new CurrencyUnit("TWINT")});
    }

    boolean matches(String code) {
        return "CH".equalsIgnoreCase(code);
    }
}
