package unnamed;

/** Mexican Peso: MX$, 17 per US dollar, 2 digits. */
class CurrencyMX extends Currency {
    CurrencyMX() {
        super("Mexican Peso", "MX$", 17f, 2, new CurrencyUnit[]{new CurrencyUnit("Mercado Pago")});
    }

    boolean matches(String code) {
        return "MX".equalsIgnoreCase(code);
    }
}
