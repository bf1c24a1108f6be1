/*
 * Renders one TipData as a row that shows only its message text. The renderer is keyed on the
 * TipData class.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.statistics.data.tipinfo.TipData
import com.application.services.partner.statistics.databinding.TipMessageItemBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class TipMessageVR : ViewRenderer<TipData, BindingViewHolder<TipMessageItemBinding>>(TipData::class.java) {

    override fun bindViewHolder(
        data: TipData,
        holder: BindingViewHolder<TipMessageItemBinding>
    ) {
        (holder.binding as? TipMessageItemBinding)?.let {
            // If the holder's binding is not a TipMessageItemBinding, the bind silently does
            // nothing.
            it.messageText.text = data.message
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TipMessageItemBinding> {
        // The inflater comes from the parent's context, so the row uses the parent's theme.
        return BindingViewHolder(
            TipMessageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
