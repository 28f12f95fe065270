package unnamed;

/**
 * Offset of a ball's icon on its star face: the ball's movement rolls the icon across a circle of
 * the given radius around the centre (wrapping to the far side), and the icon narrows near the rim.
 */
public class SpinOffset {
    public float x, y;
    public float scaledX = 1f, scaledY = 1f;
    private float centerX, centerY, radius;
    private float dx, dy;

    public void set(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.dx = 0;
        this.dy = 0;
        accumulate(0, 0);
    }

    public void accumulate(float moveX, float moveY) {
        if (radius <= 0) {
            x = centerX;
            y = centerY;
            return;
        }
        dx = wrap(dx + moveX);
        dy = wrap(dy + moveY);
        x = centerX + dx;
        y = centerY + dy;
        scaledX = (float) Math.sqrt(1 - Math.min(1f, (dx / radius) * (dx / radius)));
        scaledY = (float) Math.sqrt(1 - Math.min(1f, (dy / radius) * (dy / radius)));
    }

    private float wrap(float v) {
        float span = radius * 2;
        while (v > radius) v -= span;
        while (v < -radius) v += span;
        return v;
    }
}
