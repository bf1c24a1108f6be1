/*
 * Ignores the text it receives and only toggles play/pause on the view's location-audio view
 * model, if one is set.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class PlayPauseLambda(val view: InstructionsV4View) : (String?) -> Unit {
    override fun invoke(text: String?) {
        view.locationAudioViewModel?.onPlayPause()
    }
}
