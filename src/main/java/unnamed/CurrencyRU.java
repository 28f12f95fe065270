package unnamed;

/** Russian Ruble: ₽, 90 per US dollar, 2 digits. */
class CurrencyRU extends Currency {
    CurrencyRU() {
        super("Russian Ruble", "₽", 90f, 2, new CurrencyUnit[]{new CurrencyUnit("QIWI")});
    }

    boolean matches(String code) {
        return "RU".equalsIgnoreCase(code);
    }
}
