/*
 * Writes the title text only while the location-audio play state is 1; any other or missing state
 * drops the text.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class TitleTextLambda (val view: InstructionsV4View) : (String?) -> Unit {
    override fun invoke(text: String?) {
        if (view.locationAudioViewModel?.playState?.value == 1) {
            view.titleView?.text = text
        }
    }
}
