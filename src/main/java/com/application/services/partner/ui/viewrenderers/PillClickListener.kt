package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** A tap on a quick link pill: the renderer's listener gets the pill and its position. */
class PillClickListener(
    private val renderer: SettingsPillRenderer,
    private val holder: BindingViewHolder<QuickLinkRenderModel>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = holder.item ?: return
        renderer.clickListener?.onItemClick(item, holder.bindingAdapterPosition)
    }
}
