/*
 * Reacts to a play-state change. It first hands the state to the view, then rewires click,
 * long-click and touch listeners, and finally refreshes progress, title, subtitle, pill text and
 * play icon for that state. State 2 wires the play icon and the play/pause container; every other
 * value wires the whole view. Whether locationAudio is disabled decides the container's visibility
 * under state 2, and which touch listeners are set otherwise.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.view.View

import com.application.services.partner.screens.locationaudio.OnTouchDispatcher
import com.application.services.partner.utils.aerobar.TouchHandler
import com.application.services.partner.utils.ClickActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ImageTextType41ClickListener

/**
 * It change view state on Play state change
 */
class PlayStateLambda(val view: InstructionsV4View) : (Int?) -> Unit {

    override fun invoke(state: Int?) {

        // A null state throws here, before any listener or view is changed.
        view.applyPlayState(state!!)
        when (state) {

            2 -> {
                view.playIcon?.setOnClickListener(ImageTextType41ClickListener(view, 14))

                view.playPauseContainer?.setOnClickListener(SnippetClickDispatcher(view, 22))
                // Only an explicit false hides the container; a null locationAudio counts as
                // enabled and leaves it visible.
                view.playPauseContainer?.visibility = if (
                    view.locationAudio?.isEnabled == false)
                    View.GONE
                else
                    View.VISIBLE

            }
            else -> {

                // The view-level click listener is set for every state other than 2, whether or
                // not locationAudio is enabled.
                view.setOnClickListener(InstructionsV4ClickListener(view, 0))

                // When locationAudio is disabled only a touch listener is set; no listener is
                // cleared, so a long-click listener set by an earlier call stays in place.
                if (view.locationAudio?.isEnabled == false) {
                    view.setOnTouchListener(TouchHandler(view, 12))
                } else {
                    view.setOnLongClickListener(ClickActionListener(view, 2))
                    view.setOnTouchListener(OnTouchDispatcher(view, 14))
                }
            }

        }

        // These refreshes run after the listener setup, in this order, for every non-null state.
        view.applyProgress(state)
        view.applyTitle(state)
        view.applySubtitle(state)
        view.applyPillText(state)
        view.applyPlayIcon(state)
    }
}
