/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer no registry here serves: only the
 * classes and members the app calls, under the library's public names. The picked point a marker is handed; the app
 * reads none of it.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
