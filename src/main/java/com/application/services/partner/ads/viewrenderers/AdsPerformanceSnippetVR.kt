/*
 * Binds a performance snippet's title and value text into a two-field row, with no click handling
 * or other state.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.ads.models.network.ads.PerformanceSnippetModel
import com.application.services.partner.promos.databinding.ItemAdPerfSnippetBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class AdsPerformanceSnippetVR : ViewRenderer<PerformanceSnippetModel, BindingViewHolder<*>>(
    PerformanceSnippetModel::class.java
) {
    override fun bindViewHolder(item: PerformanceSnippetModel, viewHolder: BindingViewHolder<*>) {
        // If the binding is of another type, the safe calls leave both fields unset and nothing
        // fails.
        val binding = viewHolder.binding as? ItemAdPerfSnippetBinding
        binding?.tvTitle?.text = item.title
        binding?.tvValue?.text = item.value
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*> {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = ItemAdPerfSnippetBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return BindingViewHolder<PerformanceSnippetModel>(binding);
    }
}
