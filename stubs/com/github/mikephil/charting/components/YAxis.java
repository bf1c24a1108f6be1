/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer no registry here serves: only the
 * classes and members the app calls, under the library's public names.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
