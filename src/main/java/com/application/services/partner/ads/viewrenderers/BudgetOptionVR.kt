package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.ads.view.BudgetSuggestionOption
import com.application.services.partner.promos.databinding.ItemAdPerfSnippetBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A suggested ad budget: its label over its amount and what it brings. */
class BudgetOptionVR : ViewRenderer<BudgetSuggestionOption, BindingViewHolder<BudgetSuggestionOption>>(BudgetSuggestionOption::class.java) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<BudgetSuggestionOption> =
        BindingViewHolder(ItemAdPerfSnippetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: BudgetSuggestionOption, viewHolder: BindingViewHolder<BudgetSuggestionOption>) {
        val binding = viewHolder.binding as? ItemAdPerfSnippetBinding ?: return
        ViewUtils2.setText(binding.tvTitle, model.label)
        ViewUtils2.setText(binding.tvValue, listOfNotNull(model.amountText, model.description).joinToString(" · "))
    }
}
