package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.ads.view.AdsHistoryCampaign
import com.application.services.partner.promos.databinding.ItemAdPerfSnippetBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A past ad: its product and how it ended over when it ran and what it cost. */
class AdsHistoryVR : ViewRenderer<AdsHistoryCampaign, BindingViewHolder<AdsHistoryCampaign>>(AdsHistoryCampaign::class.java) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<AdsHistoryCampaign> =
        BindingViewHolder(ItemAdPerfSnippetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: AdsHistoryCampaign, viewHolder: BindingViewHolder<AdsHistoryCampaign>) {
        val binding = viewHolder.binding as? ItemAdPerfSnippetBinding ?: return
        ViewUtils2.setText(binding.tvTitle, listOfNotNull(model.productName, model.status).joinToString(" · "))
        ViewUtils2.setText(binding.tvValue, listOfNotNull(model.period, model.spentText).joinToString(" · "))
    }
}
