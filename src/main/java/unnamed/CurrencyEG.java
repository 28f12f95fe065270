package unnamed;

/** Egyptian Pound: E£, 48 per US dollar, 2 digits. */
class CurrencyEG extends Currency {
    CurrencyEG() {
        super("Egyptian Pound", "E£", 48f, 2, new CurrencyUnit[]{new CurrencyUnit("Vodafone Cash")});
    }

    boolean matches(String code) {
        return "EG".equalsIgnoreCase(code);
    }
}
