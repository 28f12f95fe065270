package unnamed;

/** Japanese Yen: ¥, 150 per US dollar, 0 digits. */
class CurrencyJP extends Currency {
    CurrencyJP() {
        super("Japanese Yen", "¥", 150f, 0, new CurrencyUnit[]{new CurrencyUnit("PayPay")});
    }

    boolean matches(String code) {
        return "JP".equalsIgnoreCase(code);
    }
}
