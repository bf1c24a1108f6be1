/*
 * Builds the rows for video snippet type 4: each row is a new VideoSnippetType4View given the
 * interaction as its listener, as wide as the list and as tall as its content, and held by a
 * BaseViewHolder that gets the view as both arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4View
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4Listener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Video snippet type 4's rows (the listing's video snippet), a tap going to [interaction] with the snippet's action and id. */
class SnippetVR(private val interaction: VideoSnippetType4Listener? = null) : BaseViewRenderer<VideoSnippetType4Data, BaseViewHolder<VideoSnippetType4Data>>(VideoSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<VideoSnippetType4Data> {
        // The listener is fixed at construction, so a recycled row keeps it through every later
        // bind.
        val view = VideoSnippetType4View(parent.context, listener = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
