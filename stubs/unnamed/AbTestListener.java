// Stand-in for the A/B-test SDK's experiment listener (nothing here calls it).
package unnamed;

public interface AbTestListener {
}
