package unnamed;

/** Argentine Peso: ARS$, 850 per US dollar, 0 digits. */
class CurrencyAR extends Currency {
    CurrencyAR() {
        super("Argentine Peso", "ARS$", 850f, 0, new CurrencyUnit[]{new CurrencyUnit("Mercado Pago")});
    }

    boolean matches(String code) {
        return "AR".equalsIgnoreCase(code);
    }
}
