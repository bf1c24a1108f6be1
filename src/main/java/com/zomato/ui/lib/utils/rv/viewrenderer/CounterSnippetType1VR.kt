/*
 * Builds the rows for counter snippet type 1: each row is a new CounterSnippetView, as wide as the
 * list and as tall as its content, held by a BaseViewHolder that is handed the same view as both
 * of its arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Counter snippet type 1's rows, its taps going to [interaction]. */
class CounterSnippetType1VR(private val interaction: CounterSnippetView.Interaction? = null) : BaseViewRenderer<CounterSnippetDataType1, BaseViewHolder<CounterSnippetDataType1>>(CounterSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<CounterSnippetDataType1> {
        // The interaction is set once, when the view is made, so a recycled row keeps the same
        // listener through every later bind.
        val view = CounterSnippetView(parent.context).also { it.interaction = interaction }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
