/*
 * Returns the second decoded value, or the first one if the second decode throws.
 */
package unnamed;

public class StringKeys {
    public static String getKey() {
        String key = StringLookup.decode("Kh0bUAMcHhcwFQ==");

        try {
            key = StringLookup.decode("dlxaXkA=");
        } catch (Throwable e) {
        }

        return key;
    }
}
