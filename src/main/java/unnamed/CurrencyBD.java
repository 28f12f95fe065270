package unnamed;

/** Bangladeshi Taka: ৳, 110 per US dollar, 0 digits. */
class CurrencyBD extends Currency {
    CurrencyBD() {
        super("Bangladeshi Taka", "৳", 110f, 0, new CurrencyUnit[]{new CurrencyUnit("bKash")});
    }

    boolean matches(String code) {
        return "BD".equalsIgnoreCase(code);
    }
}
