package unnamed;

/** Indonesian Rupiah: Rp, 15500 per US dollar, 0 digits. */
class CurrencyID extends Currency {
    CurrencyID() {
        super("Indonesian Rupiah", "Rp", 15500f, 0, new CurrencyUnit[]{new CurrencyUnit("DANA"), new CurrencyUnit("GoPay")});
    }

    boolean matches(String code) {
        return "ID".equalsIgnoreCase(code);
    }
}
