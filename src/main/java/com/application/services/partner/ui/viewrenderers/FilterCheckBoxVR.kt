/*
 * Renders one filter option as a checkbox row built in code, with no layout file, and reports each
 * toggle to the DateSelectionRenderer. createViewHolder builds and styles the checkbox once and
 * attaches the change listener. bindViewHolder then copies the bound item's selection, enabled
 * state and title onto the recycled view.
 */
package com.application.services.partner.ui.viewrenderers

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class FilterCheckBoxVR(val filterValueInteraction: DateSelectionRenderer) : ViewRenderer<FilterTypeItem.FilterCheckBoxItem, BindingViewHolder<FilterTypeItem.FilterCheckBoxItem>>(
    FilterTypeItem.FilterCheckBoxItem::class.java) {
    override fun bindViewHolder(item: FilterTypeItem.FilterCheckBoxItem, holder: BindingViewHolder<FilterTypeItem.FilterCheckBoxItem>) {
        (holder.itemView as SushiCheckBox).apply {
            isChecked = item.isSelected
            isEnabled = item.isEnabled
            // The tint follows the enabled flag set just above, so a disabled option also looks
            // disabled: blue when enabled, the disabled text colour otherwise.
            ViewUtils2.setButtonTintColor(this, if (item.isEnabled) R.color.sushi_blue_500 else R.color.textColorDisabled)
            text = item.title
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FilterTypeItem.FilterCheckBoxItem> {
        val context = parent.context
        val checkBox = SushiCheckBox(context).apply {
            // One base spacing value sets both the spacing and the inset: with a 16px base the row
            // gets an 8px start margin and 16px padding on every side.
            val spacingBase = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMarginStart(spacingBase / 2)
            }
            setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX to
            // keep it from being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400))
        }
        return BindingViewHolder<FilterTypeItem.FilterCheckBoxItem>(checkBox).apply {
            // The listener reads holder.item when the toggle happens, so it reports whichever item
            // is bound at that moment; it does nothing while no item is bound.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                val selectedItem = item
                if (selectedItem != null) {
                    filterValueInteraction.onChecked(selectedItem, isChecked)
                }
            }
        }
    }
}
