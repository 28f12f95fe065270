/*
 * Decodes strings through one shared cipher instance, always with the same fixed key.
 */
package unnamed;

public final class StringLookup {
    private static final StringCipher cipher = new StringCipher();

    public static String decode(String input) {
        return cipher.decrypt(input, "DroppingBall");
    }
}
