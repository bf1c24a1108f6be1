/*
 * Each createView call returns a new HPReportIssuesItemWidget built with the context passed to
 * that call.
 */
package com.elsavo.app.v2.widgets.hpreportissuesitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

class HPReportIssuesItemWidgetFactory(context: Context) : WidgetFactory(context) {
    override fun createView(context: Context): View {
        return HPReportIssuesItemWidget(context)
    }
}
