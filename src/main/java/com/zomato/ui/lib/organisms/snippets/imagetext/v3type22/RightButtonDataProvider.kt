/*
 * Supplies the right button of whichever snippet data is bound at call time, or null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.data.button.ButtonData

class RightButtonDataProvider(private val view: V3ImageTextSnippetView) : Function0<ButtonData?> {

    override fun invoke(): ButtonData? {
        return view.snippetData?.rightButton
    }
}
