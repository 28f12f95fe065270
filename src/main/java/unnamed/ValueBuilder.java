/*
 * Holds one value set through a chainable setter; build returns the same instance.
 */
package unnamed;

public class ValueBuilder {
    Object value;

    public ValueBuilder setValue(Object value) {
        this.value = value;
        return this;
    }

    public ValueBuilder build() {
        return this;
    }
}
