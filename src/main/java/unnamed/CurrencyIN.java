/*
 * Defines the Indian rupee, paid out through two apps and matched by region code IN in any case.
 */
package unnamed;

/** Indian Rupee: ₹, 83 per US dollar, 2 digits. */
class CurrencyIN extends Currency {
    CurrencyIN() {
        super("Indian Rupee", "₹", 83f, 2, new CurrencyUnit[]{new CurrencyUnit("Paytm"), new CurrencyUnit("PhonePe")});
    }

    boolean matches(String code) {
        return "IN".equalsIgnoreCase(code);
    }
}
