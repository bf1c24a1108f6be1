/*
 * Renders HeaderSnippetDataType11 items in a recycler list by building a fresh
 * ZHeaderSnippetType11 for each holder. viewWidth defaults to 1 and is passed unchanged to
 * SnippetViewRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer

class ZHeaderSnippetType11VR(viewWidth: Int = 1) : SnippetViewRenderer<
        HeaderSnippetDataType11>(HeaderSnippetDataType11::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is built from the parent's context, so it takes that context's theme and
        // resources.
        val view = ZHeaderSnippetType11(parent.context)

        return SnippetViewHolder<HeaderSnippetDataType11>(view, view)
    }
}
