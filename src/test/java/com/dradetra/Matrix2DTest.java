/*
 * Checks Matrix2D's point mapping both ways: a rotated, scaled transform that uses its pivot as
 * anchor, and an unrotated one where the expected values show a plain shift by the position.
 */
package com.dradetra;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

public class Matrix2DTest {
    @Test
    public void pointMapsAndMapsBackWithRotationScaleAndPivot() {
        // Position (10, 20), anchor on, pivot (5, 5), scale (2, 3) and a quarter turn, so the
        // point (6, 5), one unit right of the pivot, should land at (10, 20 + 2) = (10, 22).
        Matrix2D m = new Matrix2D().setTransform(10, 20, true, 5, 5, 2, 3, (float) (Math.PI / 2));
        // The pivot as anchor lands on (x, y).
        Vector2 pivot = m.transformPointInto(5, 5, new Vector2());
        assertEquals(10, pivot.x, 1e-4);
        assertEquals(20, pivot.y, 1e-4);
        // A quarter turn maps +x onto +y, scaled by sx.
        Vector2 p = m.transformPointInto(6, 5, new Vector2());
        assertEquals(10, p.x, 1e-4);
        assertEquals(22, p.y, 1e-4);
        // Mapping the result back must return the original (6, 5) within 1e-4, which shows the
        // inverse undoes pivot, rotation and scale together.
        Vector2 back = m.inverseTransformPointInto(p.x, p.y, new Vector2());
        assertEquals(6, back.x, 1e-4);
        assertEquals(5, back.y, 1e-4);
        // The variant without an output vector must give the same inverse as the Into form.
        Vector2 shared = m.inverseTransformPoint(p.x, p.y);
        assertEquals(6, shared.x, 1e-4);
        assertEquals(5, shared.y, 1e-4);
    }

    @Test
    public void pivotWithoutAnchorIsAddedToThePosition() {
        // With no rotation and unit scale, translateX stays at x = 10, and a point at x 5 lands at
        // 5 + 10 = 15.
        Matrix2D m = new Matrix2D().setTransform(10, 0, false, 5, 5, 1, 1, 0);
        assertEquals(10, m.translateX, 1e-6);
        assertEquals(15, m.transformPoint(5, 0).x, 1e-6);
    }
}
