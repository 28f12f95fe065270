/*
 * Holds a 2D affine transform where x' = scaleX*x + skewX*y + translateX and y' = skewY*x +
 * scaleY*y + translateY, built by setTransform from position, pivot, scale and rotation. Points
 * are mapped forward or back through it. The variants without an out vector write into one static
 * Vector2 shared by every instance.
 */
package com.dradetra;

import com.badlogic.gdx.math.Vector2;

public class Matrix2D {
    /**
     * Shared result of transformPoint and inverseTransformPoint; every call on any Matrix2D
     * overwrites it, so read the value before the next call.
     */
    static Vector2 tmp;

    public float scaleX = 1.0F;
    public float skewY = 0.0F;
    public float skewX = 0.0F;
    public float scaleY = 1.0F;
    public float translateX = 0.0F;
    public float translateY = 0.0F;

    static {
        new Matrix2D();
        tmp = new Vector2();
    }

    public Matrix2D() {
    }

    public Vector2 transformPoint(float x, float y) {
        Vector2 result = tmp;
        result.x = this.scaleX * x + this.skewX * y + this.translateX;
        result.y = this.skewY * x + this.scaleY * y + this.translateY;
        return result;
    }

    public Vector2 transformPointInto(float x, float y, Vector2 out) {
        out.x = this.scaleX * x + this.skewX * y + this.translateX;
        out.y = this.skewY * x + this.scaleY * y + this.translateY;
        return out;
    }

    @Override
    public Matrix2D clone() {
        Matrix2D copy = new Matrix2D();
        copy.scaleX = this.scaleX;
        copy.skewY = this.skewY;
        copy.skewX = this.skewX;
        copy.scaleY = this.scaleY;
        copy.translateX = this.translateX;
        copy.translateY = this.translateY;
        return copy;
    }

    /**
     * Inverts through the 2x2 determinant; a zero determinant, such as scaleX 0 with no skew,
     * makes invDet infinite. Example: scaleX = scaleY = 2 and translateX = 10 map (5,0) back to
     * (-2.5,0).
     */
    public Vector2 inverseTransformPointInto(float x, float y, Vector2 out) {
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float skewX = this.skewX;
        float skewY = this.skewY;
        float invDet = 1.0F / (scaleX * scaleY + -skewY * skewX);
        float translateY = this.translateY;
        float translateX = this.translateX;
        out.x = scaleY * invDet * x + -skewX * invDet * y + (skewX * translateY - scaleY * translateX) * invDet;
        out.y = scaleX * invDet * y + -skewY * invDet * x + (-translateY * scaleX + translateX * skewY) * invDet;
        return out;
    }

    public Vector2 inverseTransformPoint(float x, float y) {
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float skewX = this.skewX;
        float skewY = this.skewY;
        float invDet = 1.0F / (scaleX * scaleY - skewX * skewY);
        Vector2 result = tmp;
        float translateY = this.translateY;
        float translateX = this.translateX;
        result.x = scaleY * invDet * x - skewX * invDet * y + (skewX * translateY - scaleY * translateX) * invDet;
        result.y = scaleX * invDet * y - skewY * invDet * x + (-translateY * scaleX + translateX * skewY) * invDet;
        return result;
    }

    /**
     * Rotation is in radians, and sx and sy scale the two columns. The translation puts the local
     * pivot at (x, y) when pivotAsAnchor is set, otherwise at (x + pivotX, y + pivotY). For
     * example, with no rotation, unit scale, pivot (10,20) and x = y = 0, translation is (-10,-20)
     * with the flag and (0,0) without it.
     */
    public Matrix2D setTransform(float x, float y, boolean pivotAsAnchor, float pivotX, float pivotY, float sx, float sy, float rotation) {
        double angle = rotation;
        this.scaleX = (float)(sx * Math.cos(angle));
        this.skewY = (float)(sx * Math.sin(angle));
        this.skewX = (float)(sy * -Math.sin(angle));
        this.scaleY = (float)(sy * Math.cos(angle));
        this.translateX = x - (this.scaleX * pivotX + this.skewX * pivotY);
        this.translateY = y - (this.skewY * pivotX + this.scaleY * pivotY);
        if (!pivotAsAnchor) {
            this.translateX += pivotX;
            this.translateY += pivotY;
        }

        return this;
    }
}
