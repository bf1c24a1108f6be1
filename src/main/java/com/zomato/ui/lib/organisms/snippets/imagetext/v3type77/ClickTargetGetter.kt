/*
 * Supplies the tracked-click target for the right-side button: the button data when it has a click
 * action, otherwise the whole snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData

class ClickTargetGetter(private val view: V3ImageTextSnippetType77View) :
    () -> InteractiveBaseSnippetData? {
    override fun invoke(): InteractiveBaseSnippetData? {
        (view.snippetData).run {
            return this?.bottomContainer?.rightContainer?.button.takeIf { it?.clickAction != null } ?: this
        }
    }
}
