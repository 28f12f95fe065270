/*
 * Copies a Matrix2D's six coefficients when constructed, so later changes to that matrix do not
 * affect the snapshot.
 */
package com.dradetra;

class MatrixSnapshot {
    float translateX = 0.0F;
    float skewY = 0.0F;
    float scaleX = 0.0F;
    float scaleY = 0.0F;
    float skewX = 0.0F;
    float translateY = 0.0F;

    public MatrixSnapshot(Matrix2D data) {
        this.scaleX = data.scaleX;
        this.skewY = data.skewY;
        this.skewX = data.skewX;
        this.scaleY = data.scaleY;
        this.translateX = data.translateX;
        this.translateY = data.translateY;
    }
}
