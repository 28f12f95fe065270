package unnamed;

/**
 * Data type containing three integers.
 */
public class IntTriple {
    /**
     * The first integer value.
     */
    public int first;

    /**
     * The second integer value.
     */
    public int second;

    /**
     * The third integer value.
     */
    public int third;
}
