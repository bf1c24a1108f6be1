/*
 * Builds and binds text snippet type 2 rows in code: createViewHolder puts together a vertical
 * LinearLayout with a title, a two-column block and a bottom line, and bindView finds each
 * ZTextView again by child index to set its text and its click. Both methods must agree on that
 * tree, since bindView casts by position.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetClickListener
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data

/**
 * Rows of text snippet type 2: a title over a left and a right column (a title and a subtitle each)
 * and a line under them; a tap on a row goes to the interaction with the row's click action.
 */
class TextSnippetType2VR(private val interaction: Interaction?) :
    BaseViewRenderer<TextSnippetType2Data, RecyclerView.ViewHolder>(TextSnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val columns = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val left = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val right = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Zero width with weight 1 on both columns splits the row's width evenly between them.
        val weighted = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        columns.addView(left, weighted)
        // The right column gets a copy of the params, so the two columns never share one
        // LayoutParams object.
        columns.addView(right, LinearLayout.LayoutParams(weighted))
        // The order of addView sets the indexes bindView reads: 0 is the title, 1 the columns and
        // 2 the bottom line.
        row.addView(ZTextView(context))
        row.addView(columns)
        row.addView(ZTextView(context))
        // Each column gets two text views, index 0 for its title and index 1 for its subtitle.
        repeat(2) {
            left.addView(ZTextView(context))
            right.addView(ZTextView(context))
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun bindView(item: TextSnippetType2Data, viewHolder: RecyclerView.ViewHolder?) {
        // A holder whose item view is not a LinearLayout is skipped; the casts below assume the
        // tree from createViewHolder and throw if it differs.
        val row = viewHolder?.itemView as? LinearLayout ?: return
        val columns = row.getChildAt(1) as LinearLayout
        val left = columns.getChildAt(0) as LinearLayout
        val right = columns.getChildAt(1) as LinearLayout
        bindText(row.getChildAt(0), 24, item.getTitleData())
        bindText(left.getChildAt(0), 23, item.getLeftTitle())
        bindText(left.getChildAt(1), 21, item.getLeftSubtitle())
        bindText(right.getChildAt(0), 23, item.getRightTitle())
        bindText(right.getChildAt(1), 21, item.getRightSubtitle())
        bindText(row.getChildAt(2), 21, item.getSubtitle1Data())
        // A new listener is made on every bind, so a recycled row reports the action of the item
        // it shows now.
        row.setOnClickListener(TextSnippetClickListener(TEXT_SNIPPET_TYPE2, interaction, item.getActionItemData()))
        // setOnClickListener makes the view clickable, so this line must follow it to turn clicks
        // off for a row with no action.
        row.isClickable = item.getActionItemData() != null
    }

    private fun bindText(view: View, type: Int, data: TextData2?) {
        ViewUtils.setTextData(view as ZTextView, ZTextData.create(type, data))
    }

    /** What the screen hears from a text snippet type 2 row. */
    interface Interaction {
        fun onTextSnippetType2Clicked(item: ActionItemData?)
    }

    private companion object {
        /** TextSnippetClickListener's case for this row. */
        const val TEXT_SNIPPET_TYPE2 = 4
    }
}
