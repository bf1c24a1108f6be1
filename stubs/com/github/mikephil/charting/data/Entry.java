/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer no registry here serves: only the
 * classes and members the app calls, under the library's public names.
 */
package com.github.mikephil.charting.data;

/** A point of a data set; the chart draws nothing, so only its value (y) is kept. */
public class Entry {
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    /** What the app attached to the entry, or null. */
    public Object getData() {
        return data;
    }
}
