package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutLeftImageWithTitleAndIconBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyImageData
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/**
 * Shows a [LeftImageWithTitleAndIconData]: the left image beside the title and two subtitles, a
 * right icon, right text and an optional right button. A tap on the row sends the item, one on
 * the subtitle its tag, one on the button the button, and one on the right icon the item with the
 * action "right_icon_tap_action", all to [interaction].
 */
class LeftImageWithTitleAndIconVR(val interaction: ListItemListener? = null) :
    ViewRenderer<LeftImageWithTitleAndIconData, BindingViewHolder<LeftImageWithTitleAndIconData>>(LeftImageWithTitleAndIconData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<LeftImageWithTitleAndIconData> {
        val binding = LayoutLeftImageWithTitleAndIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder<LeftImageWithTitleAndIconData>(binding)
        ViewUtils2.setClickListener(binding.root, LeftImageClickListener(this, holder))
        ViewUtils2.setClickListener(binding.subtitle, LeftImageTitleClickListener(this, holder))
        ViewUtils2.setClickListener(binding.rightActionButton, LeftImageWithTitleAndIconClickListener(this, holder))
        ViewUtils2.setClickListener(binding.rightIcon) {
            holder.item?.let { interaction?.onItemAction(it, holder.bindingAdapterPosition, RIGHT_ICON_TAP_ACTION) }
        }
        return holder
    }

    override fun bindViewHolder(model: LeftImageWithTitleAndIconData, viewHolder: BindingViewHolder<LeftImageWithTitleAndIconData>) {
        viewHolder.bindItem(model)
        val binding = viewHolder.binding as LayoutLeftImageWithTitleAndIconBinding
        binding.root.applyLayoutConfig(model.layoutConfigData)
        binding.root.applyBgConfig(model.bgConfigData)
        binding.leftImage.applyImageData(model.leftImage)
        binding.title.setTextData(model.title)
        binding.subtitle.setTextData(model.subtitle)
        binding.subtitle2.setTextData(model.subtitle2)
        ViewUtils2.setIconData(binding.rightIcon, model.rightIcon)
        binding.rightText.setTextData(model.rightText)
        ViewUtils2.bindButtonData(binding.rightActionButton, model.rightActionButton)
    }

    companion object {
        const val RIGHT_ICON_TAP_ACTION = "right_icon_tap_action"
    }
}
