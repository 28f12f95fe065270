// Stand-in for a loaded ad of the mediation SDK.
package unnamed;

public class AdInstance {
    public final int positionId;

    AdInstance(int positionId) {
        this.positionId = positionId;
    }
}
