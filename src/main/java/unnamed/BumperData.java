package unnamed;

/**
 * Data of a fixed body on the board: a star (collects the ball into slot colorId) or a bumper.
 */
public class BumperData extends BodyData {
    public final boolean star;
    public final int colorId;

    public BumperData(boolean star, int colorId) {
        this.star = star;
        this.colorId = colorId;
    }

    @Override
    public boolean isStar() {
        return star;
    }

    @Override
    public boolean isBumper() {
        return !star;
    }
}
