/*
 * Builds one-pixel separator rows and colours each one on bind. SeparatorViewHolder keeps the
 * ZSeparator's starting background from when it was made, and bindView sets the data's colour when
 * it resolves or else puts back a fresh copy of that background.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** A list's separator row: a one-pixel line, in the separator's colour where it gives one. */
class SnippetSeparatorVR : BaseViewRenderer<SnippetConfigSeparatorType, SnippetSeparatorVR.SeparatorViewHolder>(
    SnippetConfigSeparatorType::class.java
) {
    class SeparatorViewHolder(val separator: ZSeparator) : RecyclerView.ViewHolder(separator) {
        /**
         * Taken at creation, before any bind changes the background; it is null when the separator
         * has no background or its drawable has no constant state.
         */
        val defaultBackground = separator.background?.constantState
    }

    override fun createViewHolder(parent: ViewGroup): SeparatorViewHolder =
        SeparatorViewHolder(ZSeparator(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewUtils2.dpToPx(1))
        })

    override fun bindView(data: SnippetConfigSeparatorType, holder: SeparatorViewHolder?) {
        super.bindView(data, holder)
        val separator = holder?.separator ?: return
        // A recycled holder may still carry the last item's colour, so a missing colour restores
        // the default, and newDrawable gives each restore its own drawable.
        ViewUtils2.getColorFromData(separator.context, data.color)?.let { separator.setBackgroundColor(it) }
            ?: run { separator.background = holder?.defaultBackground?.newDrawable() }
    }
}
