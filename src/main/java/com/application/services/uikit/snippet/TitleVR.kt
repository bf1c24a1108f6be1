package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.TitleActionItemBinding
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/**
 * A section title row: title, subtitle and an action text on the title's background. A click on
 * the action text, or on the row when the title carries its own click action (an accordion's show/hide
 * button), goes to listener as the row's click.
 */
class TitleVR(private val listener: ListItemListener? = null) :
    ViewRenderer<TitleData, BindingViewHolder<TitleData>>(TitleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TitleData> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.title_action_item, parent, false)
        val binding = TitleActionItemBinding.bind(view)
        val holder = BindingViewHolder<TitleData>(binding)
        binding.actionText.setOnClickListener {
            holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        }
        binding.root.setOnClickListener {
            holder.item?.takeIf { it.clickAction != null }?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        }
        return holder
    }

    override fun bindViewHolder(model: TitleData, viewHolder: BindingViewHolder<TitleData>) {
        viewHolder.item = model
        val binding = viewHolder.binding as TitleActionItemBinding
        binding.root.setBackgroundColor(model.bgColor)
        binding.root.elevation = model.elevation
        binding.root.applyLayoutConfig(model.layoutConfigData)
        binding.titleContainer.applyBgConfig(model.titleContainerBgConfig)
        binding.titleText.setTextData(model.title)
        binding.subtitleText.setTextData(model.subtitle)
        binding.actionText.setTextData(model.actionText ?: model.subtitle2)
    }
}
