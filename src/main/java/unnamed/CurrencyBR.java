package unnamed;

/** Brazilian Real: R$, 5 per US dollar, 2 digits. */
class CurrencyBR extends Currency {
    CurrencyBR() {
        super("Brazilian Real", "R$", 5f, 2, new CurrencyUnit[]{new CurrencyUnit("PIX"), new CurrencyUnit("PicPay")});
    }

    boolean matches(String code) {
        return "BR".equalsIgnoreCase(code);
    }
}
