/*
 * Supplies the widget factory with a new DrawerHeaderView for each view it is asked to create.
 */
package com.elsavo.app.v2.widgets.hpdrawerheader

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.WidgetFactory

class DrawerHeaderFactory(context: Context) : WidgetFactory(context) {


    override fun createView(context: Context): View {
        return DrawerHeaderView(context)
    }

}
