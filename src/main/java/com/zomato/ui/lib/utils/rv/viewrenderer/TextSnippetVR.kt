/*
 * Builds rows for text snippet type 13 from Row, a private FrameLayout that binds its own data:
 * Row keeps the last item given to setData, and its click listener hands that item to the
 * interaction when the row is tapped. The BaseViewHolder gets the Row as both arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Interaction

/** Text snippet type 13's rows (the listing's text snippet); a tap on a row goes to [interaction] with its snippet. */
class TextSnippetVR(private val interaction: TextSnippetType13Interaction? = null) :
    BaseViewRenderer<TextSnippetType13Data, BaseViewHolder<TextSnippetType13Data>>(TextSnippetType13Data::class.java) {

    private class Row(parent: ViewGroup, interaction: TextSnippetType13Interaction?) :
        FrameLayout(parent.context), DataBindable<TextSnippetType13Data> {
        /**
         * Null until the first setData, so a tap before any bind reports null.
         */
        private var data: TextSnippetType13Data? = null

        init {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The listener reads data when the tap happens, so a recycled row reports the item it
            // shows now and not the one from creation.
            setOnClickListener { interaction?.onTextSnippetType13Clicked(data) }
        }

        override fun setData(t: TextSnippetType13Data?) {
            data = t
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<TextSnippetType13Data> {
        val row = Row(parent, interaction)
        return BaseViewHolder(row, row)
    }
}
