/*
 * Builds rows for multiline text snippet type 7 from Row, a private FrameLayout that binds its own
 * data. Row keeps the last item given to setData, and its click listener hands that item to the
 * interaction's first-button callback. The BaseViewHolder gets the Row as both of its arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7View

/** Multiline text snippet type 7's rows; a tap on a row goes to [interaction] as its first button's. */
class ProductSnippetVR(private val interaction: MultilineTextSnippetType7View.Interaction? = null) :
    BaseViewRenderer<MultilineTextSnippetDataType7, BaseViewHolder<MultilineTextSnippetDataType7>>(MultilineTextSnippetDataType7::class.java) {

    private class Row(parent: ViewGroup, interaction: MultilineTextSnippetType7View.Interaction?) :
        FrameLayout(parent.context), DataBindable<MultilineTextSnippetDataType7> {
        /**
         * Null until the first setData, so a tap before any bind hands the interaction null.
         */
        private var data: MultilineTextSnippetDataType7? = null

        init {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The listener reads data at tap time, not at creation, so a recycled row reports the
            // item it shows now.
            setOnClickListener { interaction?.onMultilineTextSnippetType7Button1Click(data) }
        }

        override fun setData(t: MultilineTextSnippetDataType7?) {
            data = t
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<MultilineTextSnippetDataType7> {
        val row = Row(parent, interaction)
        return BaseViewHolder(row, row)
    }
}
