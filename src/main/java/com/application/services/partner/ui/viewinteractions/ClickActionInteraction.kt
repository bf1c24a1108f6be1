package com.application.services.partner.ui.viewinteractions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.application.services.uikit.utils.ClickAction

/** A screen that carries out the server's click actions of its rows, and the context they run in. */
interface ClickActionInteraction {
    /** True when [action] was one the screen carries out. */
    fun handleClickAction(action: ClickAction?): Boolean

    fun getInteractionContext(): Context

    fun getInteractionLifecycleOwner(): LifecycleOwner
}
