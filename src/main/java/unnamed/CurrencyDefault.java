package unnamed;

/** Any other country: shown in US dollars. */
class CurrencyDefault extends Currency {
    CurrencyDefault() {
        super("US Dollar", "$", 1f, 2, new CurrencyUnit[]{new CurrencyUnit("PayPal")});
    }
}
