/*
 * Stand-in for pdfium-android (com.shockwave.pdfium), whose native libraries load on no JVM: a size
 * in fractional pixels, as the PDF viewer uses it.
 */
package com.shockwave.pdfium.util;

public class SizeF {

    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
