package unnamed;

/**
 * A payment app a currency pays out through. name picks the app's icon page; payApp is the app
 * name stored with a cash-out order.
 */
public class CurrencyUnit {
    public final String name;
    public final String payApp;

    public CurrencyUnit(String name) {
        this.name = name;
        this.payApp = name;
    }
}
