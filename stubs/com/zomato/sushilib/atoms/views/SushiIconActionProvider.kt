// Stand-in for the sushi design library's menu icon action provider (com.zomato.sushilib, not served): a
// toolbar menu item drawn as a sushi icon; a tap on its view selects the menu item in the host activity.
package com.zomato.sushilib.atoms.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider

abstract class SushiIconActionProvider(context: Context) : ActionProvider(context) {
    companion object {
        /** The item's icon view tapped: the activity hosting it handles the menu item. */
        @JvmStatic
        fun onMenuItemViewClicked(menuItem: MenuItem, view: View) {
            var context = view.context
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            (context as? Activity)?.onOptionsItemSelected(menuItem)
        }
    }
}
