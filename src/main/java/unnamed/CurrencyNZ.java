package unnamed;

/** New Zealand Dollar: NZ$, 1.65 per US dollar, 2 digits. */
class CurrencyNZ extends Currency {
    CurrencyNZ() {
        super("New Zealand Dollar", "NZ$", 1.65f, 2, new CurrencyUnit[]{new CurrencyUnit("PayPal")});
    }

    boolean matches(String code) {
        return "NZ".equalsIgnoreCase(code);
    }
}
