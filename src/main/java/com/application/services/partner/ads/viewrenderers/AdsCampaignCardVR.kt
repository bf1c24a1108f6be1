package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.promos.databinding.ItemAdsCampaignCardBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * A booked ad's card: its product, status, when it runs and its budget, and its first button. A tap on the card
 * goes to [listener] as the campaign's click, a tap on the button as the card's button 0.
 */
class AdsCampaignCardVR(private val listener: AdsBillingListener?) :
    ViewRenderer<AdsCuratorItem, BindingViewHolder<AdsCuratorItem>>(AdsCuratorItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<AdsCuratorItem> {
        val binding = ItemAdsCampaignCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder<AdsCuratorItem>(binding)
        binding.root.setOnClickListener { holder.item?.let { listener?.onCampaignClick(it) } }
        binding.btnAction.setOnClickListener { holder.item?.let { listener?.onButtonClick(it, 0) } }
        return holder
    }

    override fun bindViewHolder(model: AdsCuratorItem, viewHolder: BindingViewHolder<AdsCuratorItem>) {
        viewHolder.bindItem(model)
        val binding = viewHolder.binding as? ItemAdsCampaignCardBinding ?: return
        ViewUtils2.setText(binding.tvProduct, model.title)
        ViewUtils2.setText(binding.tvStatus, model.status?.text)
        ViewUtils2.setText(binding.tvPeriod, listOfNotNull(model.period, model.budgetText).joinToString(" · "))
        val button = (model.buttonContainer?.buttons ?: model.buttons)?.firstOrNull()
        binding.btnAction.visibility = if (button?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.btnAction.text = button?.text
    }
}
