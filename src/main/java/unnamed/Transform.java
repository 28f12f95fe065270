/*
 * A one-argument Kotlin function type: invoke maps a P1 to an R.
 */
package unnamed;

public interface Transform<P1, R> extends kotlin.Function<R> {
    R invoke(P1 p1);
}
