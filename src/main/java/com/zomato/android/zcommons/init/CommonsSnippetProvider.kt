package com.zomato.android.zcommons.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.utils.ui.SnippetInteractionProvider
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener

/** Gives the commons kit a module's handler for snippet interactions on a screen. */
interface CommonsSnippetProvider {
    fun getSnippetInteractionProvider(
        activity: FragmentActivity,
        interactionSource: String,
        animationRule: String?,
        headerListener: AutoScrollListener?,
    ): SnippetInteractionProvider?
}
