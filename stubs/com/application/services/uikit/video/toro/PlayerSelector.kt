/*
 * Stand-in for toro's PlayerSelector (the list-video library the UI kit embeds; no registry serves it): which of a
 * Container's playable rows play. Only what the kit's callers use.
 */
package com.application.services.uikit.video.toro

import com.application.services.uikit.video.toro.widget.Container

fun interface PlayerSelector {
    fun select(container: Container, items: List<ToroPlayer>): Collection<ToroPlayer>

    companion object {
        /** Every playable row plays. */
        @JvmField
        val DEFAULT = PlayerSelector { _, items -> items }
    }
}
