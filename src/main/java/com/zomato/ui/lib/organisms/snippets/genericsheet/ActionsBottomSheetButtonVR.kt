/*
 * Renders one ActionSheetButtonData row in a list. createViewHolder inflates the button snippet
 * layout and hands this renderer's interaction to the new holder. bindView then fills that
 * holder's title, subtitle and icon from the data and wires a row click. The click goes through
 * the holder's interaction, so the listener given to this renderer's constructor is the one that
 * receives onActionClicked with the item's clickAction.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.ActionSheetButtonData

class ActionsBottomSheetButtonVR(
    val interaction: ActionsBottomSheetViewHolder.ActionsBottomSheetInteraction? = null
) : BaseViewRenderer<ActionSheetButtonData, ActionsBottomSheetViewHolder>(ActionSheetButtonData::class.java) {

    override fun bindView(data: ActionSheetButtonData, holder: ActionsBottomSheetViewHolder?) {
        super.bindView(data, holder)
        // super.bindView always runs first; a null holder then leaves the row unbound.
        if (holder == null) return

        holder.titleView.setTextData(
            ZTextData.Companion.create(24, data.title, textColorAttr = android.R.attr.textColorPrimary)
        )
        holder.subtitleView.setTextData(
            ZTextData.Companion.create(21, data.subtitleData, textColorAttr = android.R.attr.textColorSecondary)
        )
        holder.actionButton?.setIconData(data.icon)
        // Each bind replaces the previous listener, so a recycled row reports the click action of
        // the data it shows now.
        holder.view.setOnClickListener { holder.interaction?.onActionClicked(data.clickAction) }
    }

    override fun createViewHolder(parent: ViewGroup): ActionsBottomSheetViewHolder {
        return ActionsBottomSheetViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.actionsbottomsheet_button_snippet,
                parent,
                false
            ), interaction
        )
    }

}
