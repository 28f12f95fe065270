package unnamed;

/**
 * A payment app a currency pays out through. name picks the app's icon page; scale is the app
 * name stored with a cash-out order.
 */
public class CurrencyUnit {
    public final String name;
    public final String scale;

    public CurrencyUnit(String name) {
        this.name = name;
        this.scale = name;
    }
}
