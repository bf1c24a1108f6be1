/*
 * Renders CheckboxTextExpandableData rows from the header_checkbox_item layout through its view
 * binding. createViewHolder hands tick-box taps to an ActionClickListener2 built with this
 * renderer and the holder. bindViewHolder stores the model on the holder and fills the box, title
 * and tag from it.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener2
import com.application.services.uikit.databinding.HeaderCheckboxItemBinding
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/**
 * A tick-box row (the approvals page's "select all" and each offer): the box, its title and tag.
 * A tap on the box reaches [interaction] as the row's "checkbox_click" while the row allows it.
 */
class HeaderVR(val interaction: ListItemListener? = null) :
    ViewRenderer<CheckboxTextExpandableData, BindingViewHolder<CheckboxTextExpandableData>>(CheckboxTextExpandableData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CheckboxTextExpandableData> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.header_checkbox_item, parent, false)
        val binding = HeaderCheckboxItemBinding.bind(view)
        val holder = BindingViewHolder<CheckboxTextExpandableData>(binding)
        binding.headerCheckbox.setOnClickListener(ActionClickListener2(1, holder, this))
        return holder
    }

    override fun bindViewHolder(model: CheckboxTextExpandableData, viewHolder: BindingViewHolder<CheckboxTextExpandableData>) {
        viewHolder.item = model
        val binding = viewHolder.binding as HeaderCheckboxItemBinding
        // Layout config goes on the binding's root, so it shapes the whole row, not just the box.
        binding.root.applyLayoutConfig(model.layoutConfigData)
        // Setting isChecked in code does not fire the box's click listener, so binding reports
        // nothing. The box simply shows the model's state on each bind.
        binding.headerCheckbox.isChecked = model.isChecked
        binding.headerTitle.setTextData(model.title)
        binding.headerTag.setTextData(model.tag)
    }
}
