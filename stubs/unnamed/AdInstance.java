// Stand-in for a loaded ad of the mediation SDK.
package unnamed;

public class AdInstance {
}
