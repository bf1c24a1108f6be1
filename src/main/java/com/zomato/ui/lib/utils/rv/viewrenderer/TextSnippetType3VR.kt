/*
 * Builds text snippet type 3 rows as an empty vertical LinearLayout and fills it on each bind with
 * one ZTextView for the title and one more for each vertical subtitle; every bind makes these
 * views anew instead of reusing them.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/** Text snippet type 3's rows: the title over its vertical subtitles, one line each. */
class TextSnippetType3VR :
    BaseViewRenderer<TextSnippetType3Data, RecyclerView.ViewHolder>(TextSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val column = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(column) {}
    }

    override fun bindView(item: TextSnippetType3Data, viewHolder: RecyclerView.ViewHolder?) {
        val column = viewHolder?.itemView as? LinearLayout ?: return
        // The holder may be recycled, so the last item's views are cleared first; without this the
        // lines of each item bound to it would pile up.
        column.removeAllViews()
        column.addView(ZTextView(column.context).apply { bindTextData(ZTextData.create(24, item.titleData)) })
        // Null subtitles leave only the title, and an item with three subtitles ends with four
        // text views.
        item.verticalSubtitles?.forEach { subtitle ->
            column.addView(ZTextView(column.context).apply { bindTextData(ZTextData.create(22, subtitle)) })
        }
    }
}
