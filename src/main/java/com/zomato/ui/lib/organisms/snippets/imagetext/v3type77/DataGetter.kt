/*
 * Supplies the view's current snippet data as the tracked-click payload.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

class DataGetter(private val view: V3ImageTextSnippetType77View) : () -> Any? {
    override fun invoke(): Any? = view.snippetData
}
