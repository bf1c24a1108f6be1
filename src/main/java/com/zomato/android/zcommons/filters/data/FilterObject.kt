package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject
import java.io.Serializable

/**
 * The filter models the search page, its filter rail and the filters sheet parse: one filter pill ([FilterItem]), a
 * sheet's modal ([FilterContainer]), the filter button's state and the rail's colours.
 */
class FilterObject : Serializable {

    /** What a pill renders: a filter with an id that is on or off. */
    interface FilterInterface : Serializable {
        fun getFilterId(): String?
        fun isSelected(): Boolean
        fun setSelected(selected: Boolean)
    }

    /**
     * One filter. A tap opens its dropdown, else its deeplink, else works on its key: toggled when toggleable, its
     * click action when it has one, else applied as a plain filter.
     */
    data class FilterItem(
        @SerializedName("id") @Expose private val filterId: String? = null,
        @SerializedName("key") @Expose val key: String? = null,
        @SerializedName("is_selected") @Expose private var selected: Boolean? = null,
        @SerializedName("is_toggleable") @Expose private val toggleable: Boolean? = null,
        @SerializedName("deeplink") @Expose val deeplink: String? = null,
        @SerializedName("dropdown") @Expose val dropdownData: RadioDropdownObject? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
    ) : FilterInterface, ClickActionProvider {
        val isToggleable: Boolean
            get() = toggleable == true

        override fun getFilterId(): String? = filterId

        override fun isSelected(): Boolean = selected == true

        override fun setSelected(selected: Boolean) {
            this.selected = selected
        }
    }

    /** A modal of the filters sheet. */
    class FilterContainer : Serializable {
        /** The sheet's bottom button; its click action runs in place of clearing the filters. */
        @Expose @SerializedName("button") private val button: ButtonData? = null

        fun getButtonData(): ButtonData? = button
    }

    /** The state of the button that opens the filters sheet. */
    class FilterButtonState : Serializable

    /** The colours of the filter rail. */
    class RailFilterColorConfig : Serializable
}
