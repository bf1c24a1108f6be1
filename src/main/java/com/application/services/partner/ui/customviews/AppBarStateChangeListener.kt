package com.application.services.partner.ui.customviews

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Tells of an app bar's state as it scrolls: fully expanded, fully collapsed, or in between (IDLE),
 * once per change.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var currentState: State = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(state)
        }
    }

    abstract fun onStateChanged(state: State?)
}
