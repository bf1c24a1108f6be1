/*
 * Sets the play icon's glyph and colour from the incoming state, but only under one location-audio
 * state.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.application.services.partner.R

/**
 * Update the PlayIcon as per the screen state
 */
class PlayIconLambda(val view: InstructionsV4View) : (Int?) -> Unit {
    override fun invoke(playState: Int?) {
        // The icon is touched only when the location-audio view model's own play state is 2;
        // otherwise the call does nothing, whatever value was passed in.
        if (view.locationAudioViewModel?.playState?.value == 2) {
            view.playIcon?.apply {
                text =
                    when (playState) {
                        // Example: location state 2 with an incoming 1 shows the pause glyph,
                        // while an incoming 0 or null shows the play glyph.
                        1 ->{
                           view.resources.getString(R.string.icon_font_mer_pause)
                        }
                        else -> {
                            view.resources.getString(R.string.icon_font_play)
                        }
                    }
                // The colour is reapplied on every update, whichever glyph was chosen.
                setTextColor(view.playIconColor)
            }
        }
    }

}
