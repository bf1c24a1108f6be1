/*
 * Renders a TitleSubtitleButtonRightImageData row from an inflated layout. createViewHolder
 * attaches one click handler per holder, built from this delegate and the holder, so it is not
 * made again for each model the holder is bound to. bindViewHolder keeps the model on the holder.
 * It then applies the layout and background configs to the root and fills the tag, the title, both
 * subtitles, the button, the footer and the image from the model.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutTitleSubtitleButtonRightImageBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyImageData
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/**
 * Shows a [TitleSubtitleButtonRightImageData]: a top tag, title, two subtitles, a button and a
 * footer beside the right image. A tap on the row goes to [interaction] (TitleSubtitleClickHandler).
 */
class TitleSubtitleDelegate(val interaction: ListItemListener? = null) :
    ViewRenderer<TitleSubtitleButtonRightImageData, BindingViewHolder<TitleSubtitleButtonRightImageData>>(
        TitleSubtitleButtonRightImageData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TitleSubtitleButtonRightImageData> {
        val binding = LayoutTitleSubtitleButtonRightImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder<TitleSubtitleButtonRightImageData>(binding)
        // The handler is given the holder rather than a model, because one holder is bound to many
        // items as the list recycles it.
        ViewUtils2.setClickListener(binding.root, TitleSubtitleClickHandler(this, holder))
        return holder
    }

    override fun bindViewHolder(
        model: TitleSubtitleButtonRightImageData,
        viewHolder: BindingViewHolder<TitleSubtitleButtonRightImageData>,
    ) {
        viewHolder.bindItem(model)
        // The cast relies on createViewHolder always wrapping a
        // LayoutTitleSubtitleButtonRightImageBinding.
        val binding = viewHolder.binding as LayoutTitleSubtitleButtonRightImageBinding
        // The layout config and then the background config both go to the root view, before any of
        // its children are filled.
        binding.root.applyLayoutConfig(model.layoutConfigData)
        binding.root.applyBgConfig(model.bgConfigData)
        binding.topTag.bindTag(model.topTag)
        binding.title.setTextData(model.title)
        binding.subtitle1.setTextData(model.subtitle1)
        binding.subtitle2.setTextData(model.subtitle2)
        // The button is bound through ViewUtils2.bindButtonData, while the texts use setTextData.
        ViewUtils2.bindButtonData(binding.button, model.button)
        binding.footerText.setTextData(model.footerText)
        binding.image.applyImageData(model.image)
    }
}
