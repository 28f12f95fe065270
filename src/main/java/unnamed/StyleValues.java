/*
 * Plain holder for a view's id, visibility, enabled flag, four margins, size, top color and
 * gradient colors.
 */
package unnamed;

import androidx.annotation.ColorInt;

class StyleValues {
    int id;
    boolean visible;
    boolean enabled;
    int topMargin;
    int bottomMargin;
    int leftMargin;
    int rightMargin;
    int width;
    int height;
    int topColor;

    @ColorInt
    int[] gradientColors;
}
