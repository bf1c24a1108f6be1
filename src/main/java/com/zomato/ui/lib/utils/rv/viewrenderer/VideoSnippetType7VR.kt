/*
 * Creates list rows for VideoSnippetDataType7. Each row is a ZVideoSnippetType7 built with the
 * renderer's interaction and lifecycle owner, then wrapped in a BaseViewHolder. No bindView is
 * overridden, so binding is left to the base classes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType7

/** Video snippet type 7's rows: the player's state goes to [interaction]; the players follow [lifecycleOwner]. */
class VideoSnippetType7VR(
    private val interaction: ZVideoSnippetType7.Interaction? = null,
    private val lifecycleOwner: LifecycleOwner? = null
) : BaseViewRenderer<VideoSnippetDataType7, BaseViewHolder<VideoSnippetDataType7>>(VideoSnippetDataType7::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<VideoSnippetDataType7> {
        // Every player view made by this renderer gets the same lifecycleOwner and interaction;
        // either may be null, and they are set once, so they stay with a row through recycling.
        val view = ZVideoSnippetType7(parent.context, interaction = interaction, lifecycleOwner = lifecycleOwner)
        // These are RecyclerView.LayoutParams, a subclass of ViewGroup.LayoutParams, which several
        // sibling renderers use instead; in both cases the width matches the list and the height
        // wraps the content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
