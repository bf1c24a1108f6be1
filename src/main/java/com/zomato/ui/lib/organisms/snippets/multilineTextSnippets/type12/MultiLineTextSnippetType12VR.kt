/*
 * Renders multiline text snippet type 12 rows in a list: the base renderer is keyed on
 * ZMultilineTextSnippetDataType12's class, and each new holder wraps a freshly built
 * MultilineTextSnippetType12View that carries this renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Multiline text snippet type 12's rows, a tap going to [interaction] with the snippet. */
class MultiLineTextSnippetType12VR(private val interaction: MultilineTextSnippetType12View.Interaction? = null) :
    BaseViewRenderer<ZMultilineTextSnippetDataType12, BaseViewHolder<ZMultilineTextSnippetDataType12>>(ZMultilineTextSnippetDataType12::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ZMultilineTextSnippetDataType12> {
        val view = MultilineTextSnippetType12View(parent.context, interaction = interaction)
        // Full width and height from content, so each snippet spans the list and stacks under the
        // previous one.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
