package unnamed;

/** Pakistani Rupee: Rs, 278 per US dollar, 0 digits. */
class CurrencyPK extends Currency {
    CurrencyPK() {
        super("Pakistani Rupee", "Rs", 278f, 0, new CurrencyUnit[]{new CurrencyUnit("JazzCash"), new CurrencyUnit("Easypaisa")});
    }

    boolean matches(String code) {
        return "PK".equalsIgnoreCase(code);
    }
}
