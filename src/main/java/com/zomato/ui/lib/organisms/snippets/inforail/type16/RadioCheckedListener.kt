package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.widget.PopupWindow
import com.zomato.sushilib.molecules.inputfields.SushiRadioGroup

/**
 * An option picked in a filter's dropdown ([filterKey] "left" or "right"): it becomes the dropdown's
 * only selected option and that filter's title, the filter is selected and the other one not (as a
 * tap on a plain filter does), the rail's interaction hears the option's click action with the
 * rail's snippets by filter, and the dropdown closes. Unchecking reports nothing.
 */
class RadioCheckedListener(
    private val view: InfoRailType16View,
    private val dropdown: RadioDropdownObject,
    private val filterKey: String?,
    private val popup: PopupWindow,
) : SushiRadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: SushiRadioGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        // Each option's button id is its index in options.
        val option = dropdown.options?.getOrNull(checkedId) ?: return
        dropdown.options.forEach { it.isSelected = it === option }
        val isLeft = filterKey == "left"
        if (isLeft) {
            view.data?.leftFilterObjectText = option.title?.text
            view.selectLeftFilter()
        } else {
            view.data?.rightFilterObjectText = option.title?.text
            view.selectRightFilter()
        }
        view.leftFilterData?.isSelected = isLeft
        view.rightFilterData?.isSelected = !isLeft
        view.interaction?.onInfoRailType16FilterItemClicked(option.clickAction, view.data?.allAdditionalSnippets)
        popup.dismiss()
    }
}
