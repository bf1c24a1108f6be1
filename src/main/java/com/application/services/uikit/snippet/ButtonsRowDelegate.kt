/*
 * Renders a row of two buttons from a ButtonsRowData item. Both click handlers are attached once,
 * when the holder is created, and each receives this delegate and the holder rather than an item.
 * Binding then only applies layout and background config to the root and fills the two buttons
 * from the item's button list.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutHorizontalButtonsBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class ButtonsRowDelegate(val listener: ListItemListener) :
    ViewRenderer<ButtonsRowData, BindingViewHolder<ButtonsRowData>>(ButtonsRowData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ButtonsRowData> {
        val binding = LayoutHorizontalButtonsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = BindingViewHolder<ButtonsRowData>(binding)

        ViewUtils2.setClickListener(binding.button1, FirstButtonClickHandler(this, holder))
        ViewUtils2.setClickListener(binding.button2, SecondButtonClickHandler(this, holder))
        return holder
    }

    override fun bindViewHolder(
        item: ButtonsRowData,
        holder: BindingViewHolder<ButtonsRowData>
    ) {
        val rowData = item as ButtonsRowData
        val viewHolder = holder as BindingViewHolder<*>
        // If the holder carries a different binding type, binding stops here and the views keep
        // whatever they showed before.
        val binding = viewHolder.binding as? LayoutHorizontalButtonsBinding ?: return

        // Apply Config
        ViewUtils2.applyLayoutConfig(binding.root, rowData.layoutConfigData)
        ViewUtils2.applyBgConfig(binding.root, rowData.bgConfigData)

        // Bind Buttons
        val btnList = rowData.buttons
        // getOrNull lets a null list or a short list through: with a single button, button2
        // receives null. Entries past the second are never shown.
        ViewUtils2.bindButtonData(binding.button1, btnList?.getOrNull(0))
        ViewUtils2.bindButtonData(binding.button2, btnList?.getOrNull(1))
    }
}
