package com.application.services.uikit.snippet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/**
 * Shows a RadioSelectorData: its title over a radio group of its options. Picking an option goes
 * to [listener] as onItemChanged with the option's id.
 */
class RadioSelectorVR(private val listener: ListItemListener? = null) :
    ViewRenderer<RadioSelectorData, BindingViewHolder<RadioSelectorData>>(RadioSelectorData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RadioSelectorData> {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context))
            addView(RadioGroup(context))
        }
        return BindingViewHolder(column)
    }

    override fun bindViewHolder(model: RadioSelectorData, viewHolder: BindingViewHolder<RadioSelectorData>) {
        viewHolder.bindItem(model)
        val column = viewHolder.itemView as LinearLayout
        (column.getChildAt(0) as TextView).setTextData(model.title)
        val group = column.getChildAt(1) as RadioGroup
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        model.options.forEach { option ->
            group.addView(RadioButton(group.context).apply {
                id = View.generateViewId()
                text = option.text
                tag = option.id
                isChecked = option.isSelected
            })
        }
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            val optionId = radioGroup.findViewById<View>(checkedId)?.tag as? String ?: return@setOnCheckedChangeListener
            val item = viewHolder.item ?: return@setOnCheckedChangeListener
            listener?.onItemChanged(item, viewHolder.bindingAdapterPosition, optionId)
        }
    }
}
