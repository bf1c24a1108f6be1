/*
 * Builds the closing banner as a vertical column: a title, a subtitle, then for each card that has
 * an action a button with that card's subtitle under it. [setData] rebuilds the card rows on every
 * call. [setInteraction] sets the listener, and each button reads it only when tapped.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.chatsdk.chatuikit.data.ClosingBannerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The banner shown in place of the input when the chat closes: a title, a subtitle and one button per card, whose
 * tap hands the card's action to the [ButtonClickListener].
 */
class ClosingBannerViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ButtonClickListener {
        fun onButtonClick(data: ChatCardActionData)
    }

    var listener: ButtonClickListener? = null
        private set
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val cards = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        addView(cards)
    }

    fun setInteraction(listener: ButtonClickListener?) {
        this.listener = listener
    }

    /**
     * With null data the title and subtitle get null text and the card column is emptied.
     */
    fun setData(data: ClosingBannerData?) {
        titleView.setTextData(ZTextData.create(24, data?.title))
        subtitleView.setTextData(ZTextData.create(13, data?.subtitle))
        cards.removeAllViews()
        data?.cards?.forEach { card ->
            val action = card.actionData ?: return@forEach
            cards.addView(ZButton(context).apply {
                setButtonData(action.buttonData)
                // [listener] is read at tap time, so calling [setInteraction] after [setData]
                // still takes effect; with no listener set, a tap does nothing.
                setOnClickListener { listener?.onButtonClick(action) }
            })
            // Each card with an action adds two children, e.g. three such cards give six views in
            // the column.
            cards.addView(ZTextView(context).apply { setTextData(ZTextData.create(12, card.subtitle)) })
        }
    }
}
