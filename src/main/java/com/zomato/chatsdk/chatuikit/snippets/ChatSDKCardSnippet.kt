/*
 * Builds a vertical card: a title, a subtitle and a column of label and value rows. [setData]
 * refills all three, and the column is rebuilt from scratch on each call. Clicks on the whole card
 * go through a DispatchingClickListener made with this view. [interaction] is required by the
 * constructor, so it is never null.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.CardData
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A chat text card: its title, subtitle and label-value lines; a tap hands the card to [interaction]. */
class ChatSDKCardSnippet @JvmOverloads constructor(
    context: Context,
    val interaction: Interaction,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCardClicked(data: CardData)
    }

    /**
     * Only [setData] changes this, so it always matches what is drawn; after setData(null) it is
     * null.
     */
    var data: CardData? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val lines = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(lines)
        // One click handler covers the whole card, rows included; no row has a listener of its
        // own.
        setOnClickListener(DispatchingClickListener(this, 4))
    }

    fun setData(data: CardData?) {
        this.data = data
        ViewUtils2.setTextData(title, ZTextData.create(24, data?.title))
        ViewUtils2.setTextData(subtitle, ZTextData.create(13, data?.subtitle))
        // Clearing first keeps rows from a previous card from piling up when the view is bound
        // again; null data or null items leave the column empty.
        lines.removeAllViews()
        data?.items?.forEach { item ->
            lines.addView(LinearLayout(context).apply {
                orientation = HORIZONTAL
                addView(ZTextView(context).also { ViewUtils2.setTextData(it, ZTextData.create(13, item.label)) })
                // Each item becomes one horizontal row with the label to the left of the value,
                // e.g. three items give three rows of two texts.
                addView(ZTextView(context).also { ViewUtils2.setTextData(it, ZTextData.create(13, item.value)) })
            })
        }
    }
}
