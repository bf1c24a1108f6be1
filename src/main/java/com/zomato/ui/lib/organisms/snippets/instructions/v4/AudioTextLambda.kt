/*
 * Forwards incoming text to the view's audio view model as its audio text.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class AudioTextLambda(val view: InstructionsV4View) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // The !! runs only when audioViewModel is non-null, so a null text then throws
        // NullPointerException; with no view model nothing happens.
        view.audioViewModel?.setAudioText(text!!)
    }
}
