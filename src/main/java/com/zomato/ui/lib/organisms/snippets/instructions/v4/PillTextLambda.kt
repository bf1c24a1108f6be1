/*
 * Forwards pill text to the view's instructionsView through showText; nothing happens while
 * instructionsView is null.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class PillTextLambda(val view: InstructionsV4View) : (String?) -> Unit {
    override fun invoke(text: String?) {
        view.instructionsView?.showText(text)
    }
}
