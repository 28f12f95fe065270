/*
 * A zero-argument Kotlin function type: invoke() takes nothing and returns an R.
 */
package unnamed;

public interface ResultProvider<R> extends kotlin.Function<R> {

    R invoke();

}
