package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The interactive type 1 row: its Lottie animation, played once from the url the kit's deferred
 * action hands it (which records the play on [snippetData] and through [callback]).
 */
class InteractiveType1Holder(context: Context, var callback: Callback? = null) :
    FrameLayout(context), DataBindable<InteractiveSnippetDataType1> {

    interface Callback {
        fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean)
    }

    val animationView = ZLottieAnimationView(context).also { addView(it) }

    var snippetData: InteractiveSnippetDataType1? = null

    override fun setData(t: InteractiveSnippetDataType1?) {
        snippetData = t
    }

    /** Binds the row again from its current data. */
    fun refresh() = setData(snippetData)

    /** A tap on the row, as the accordion's click group sends it: the row is bound again (refresh). */
    fun performAction() = refresh()
}
