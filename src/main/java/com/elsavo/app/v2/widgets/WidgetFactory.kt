package com.elsavo.app.v2.widgets

import android.content.Context
import android.view.View

/** Makes the view of one widget type; [HPWidgetAdapter] asks it for each new row. */
abstract class WidgetFactory(val context: Context) {

    abstract fun createView(context: Context): View
}
