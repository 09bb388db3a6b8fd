/*
 * Stand-in for pdfium-android (com.shockwave.pdfium), whose native libraries load on no JVM: a size
 * in whole pixels, as the PDF viewer uses it.
 */
package com.shockwave.pdfium.util;

public class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
