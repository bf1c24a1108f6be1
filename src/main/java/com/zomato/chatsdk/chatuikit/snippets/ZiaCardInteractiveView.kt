/*
 * Builds a white, vertical card from an item whose type is a ZiaCardInteractiveType, all within
 * init. The "pair" view type inflates one key/value row per pair, with spacer views between rows.
 * The "label" view type adds a single text view. Any other view type, or an item of another type,
 * leaves the card styled but empty.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ZiaCardInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils

class ZiaCardInteractiveView @JvmOverloads constructor (
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    ziaInteractiveChildData: ZiaInteractiveItem
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {
    private val context: Context

    init {
        context = ctx
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sushi_white))
        // Full width with base spacing on both sides, and height wraps the rows.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.marginStart = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_base)
        params.marginEnd = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_base)
        layoutParams = params
        orientation = VERTICAL
        // A safe cast, so an item of another type gives null and nothing is added.
        val data = ziaInteractiveChildData.type as? ZiaCardInteractiveType
        data?.let {
            when(it.viewType) {
                "pair" -> {
                    val cardData = it.cardData
                    val pairs = cardData.pairs
                    pairs?.forEachIndexed { i, keyValue ->
                        val view = inflate(context, R.layout.zia_card_view_type_pair, null)
                        ChatFragmentHelper.setTextData(view.findViewById<ZTextView>(R.id.keyTextView), keyValue.key)
                        ChatFragmentHelper.setTextData(view.findViewById<ZTextView>(R.id.valueTextView), keyValue.value)
                        addView(view)
                        // Spacers go only between rows, so n pairs give n−1 spacers.
                        if (i != pairs.size - 1) {
                            val separatorView = View(context)
                            // Spacer height is size_6 for null or "medium", and size_2 for "small"
                            // or any other value.
                            val divParams = LayoutParams(LayoutParams.MATCH_PARENT, when(cardData.spacing) {
                                null -> ViewUtils.getDimenPx(R.dimen.size_6, context)
                                "medium" -> ViewUtils.getDimenPx(R.dimen.size_6, context)
                                "small" -> ViewUtils.getDimenPx(R.dimen.size_2, context)
                                else -> ViewUtils.getDimenPx(R.dimen.size_2, context)
                            })
                            separatorView.layoutParams = divParams
                            addView(separatorView)
                        }
                    }
                }
                "label" -> {
                    setCardLabelType(it)
                }
            }
        }
    }

    /**
     * Adds one ZTextView with the card's label, using this layout's default params.
     */
    private fun setCardLabelType(h: ZiaCardInteractiveType) {
        val view = ZTextView(context)
        ChatFragmentHelper.setTextData(view, h.cardData.label)
        addView(view)
    }
}
