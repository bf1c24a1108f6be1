/*
 * Binds a ZButtonStyleData to a row holding one text button and reports row clicks to the
 * listener. Binding first stores the item, then paints a rounded background on either the whole
 * row (selected) or only the button (not selected), applies the tint, and picks the main or
 * alternate text. porterInit reads its colours from currentData, so setData must assign
 * currentData before styling.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.zbutton.ZButtonStyleData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.CollapsibleActionListener
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CollapsibleButtonViewHolder(itemView: View, val listener: CollapsibleActionListener?) : RecyclerView.ViewHolder(itemView), DataBindable<ZButtonStyleData> {
    val collapsibleButton: ZTextView = itemView.findViewById(R.id.collapsibleButton)

    /**
     * Last bound item, null until the first bind; porterInit styles from it and the click handler
     * passes it to the listener.
     */
    var currentData: ZButtonStyleData? = null

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun setData(data: ZButtonStyleData?) {
        val zButtonStyleData = data
        currentData = zButtonStyleData

        zButtonStyleData?.let {
            // Only one of the two views keeps a rounded background: the other view's background is
            // cleared so a recycled holder shows no leftover from a previous bind.
            if (zButtonStyleData.isSelected == true) {
                collapsibleButton.background = null
                porterInit(itemView)
            } else {
                itemView.background = null
                porterInit(collapsibleButton)
            }
            ViewUtils2.applyTint(collapsibleButton, zButtonStyleData.tintColor)
            // A null useAltText counts as false, so the main text is shown.
            if (zButtonStyleData.useAltText == true) {
                ViewUtils2.setTextData(collapsibleButton, TextDataFactory.create(22, zButtonStyleData.altText))
            } else {
                ViewUtils2.setTextData(collapsibleButton, TextDataFactory.create(22, zButtonStyleData.text))
            }
        }
    }

    init {
        // Registered once at construction but reads currentData at click time, so a recycled
        // holder reports its newest item, or null before any bind.
        itemView.setOnClickListener {
            listener?.onCollapsibleItemClicked(currentData)
        }
    }

    fun porterInit(view: View) {
        // A missing or unresolvable bgColor falls back to sushi_white, and a missing or
        // unresolvable borderColor falls back to sushi_grey_200; the radius and stroke width come
        // from dimension resources.
        val backgroundColor =
            ViewUtils2.getColorFromData(
                itemView.context,
                currentData?.bgColor
            )
                ?: ContextCompat.getColor(itemView.context,
                    R.color.sushi_white
                )

        val cornerRadius = itemView.context.resources.getDimension(R.dimen.sushi_spacing_extra)

        val strokeColor = ViewUtils2.getColorFromData(
            itemView.context,
            currentData?.borderColor
        ) ?: ContextCompat.getColor(itemView.context,
            R.color.sushi_grey_200
        )

        val strokeWidth = itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

        ViewUtils2.setRoundedBackground(
            view,
            backgroundColor,
            cornerRadius,
            strokeColor,
            strokeWidth
        )
    }
}
