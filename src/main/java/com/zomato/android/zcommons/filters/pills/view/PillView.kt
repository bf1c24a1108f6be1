package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject
import java.lang.ref.WeakReference

/** A filter pill; its host hears its taps through the listeners below. */
class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** What a filters screen does with its pills: select, toggle, reset and the filter dialog. */
    interface PillInteractionListener {
        fun onPillClicked(item: FilterObject.FilterItem)

        fun onPillToggled(item: FilterObject.FilterItem)

        fun onViewReferenceAttached(reference: WeakReference<*>)

        fun onViewReferenceUpdated(reference: WeakReference<*>)

        fun onTextChanged(s: String)

        fun onPillsReset()

        fun onFilterDialogRequested(dialogData: SearchData.FilterDialogObject)

        fun onFilterItemViewed(item: FilterObject.FilterItem)

        fun onFilterItemRemoved(item: FilterObject.FilterItem)
    }

    /** A tapped pill, by what it holds: a dropdown, a deeplink, or a filter to toggle, act on or apply. */
    interface Interaction {
        fun onDropdownPillClicked(dropdownData: RadioDropdownObject?)

        fun onDeeplinkPillClicked(deeplink: String?)

        fun onTogglePillClicked(item: FilterObject.FilterItem)

        fun onActionPillClicked(item: FilterObject.FilterItem)

        fun onFilterPillClicked(item: FilterObject.FilterItem)
    }
}
