/*
 * Builds view holders for TextButtonSnippetType5Data rows, handing each new
 * TextButtonSnippetType5View the interaction given at construction.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer

class TextButtonSnippetType5VR(val interaction: TextButtonSnippetType5View.Interaction? = null) :
    SnippetViewRenderer<TextButtonSnippetType5Data>(TextButtonSnippetType5Data::class.java) {
    /**
     * All holders share the same interaction, which may be null. Each view is created from the
     * parent's context.
     */
    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SnippetViewHolder<TextButtonSnippetType5View>(TextButtonSnippetType5View(parent.context, interaction = interaction))
    }
}
