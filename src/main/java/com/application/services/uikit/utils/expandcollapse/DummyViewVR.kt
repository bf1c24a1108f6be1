package com.application.services.uikit.utils.expandcollapse

import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

// Renders an empty view for DummyViewData, which marks the end of an expandable section
class DummyViewVR : ViewRenderer<DummyViewData, BindingViewHolder<DummyViewData>>(DummyViewData::class.java) {
    /**
     * A bare View with no content, so the section end takes a row in the list without showing
     * anything.
     */
    override fun createViewHolder(parent: ViewGroup) = BindingViewHolder<DummyViewData>(View(parent.context))
    override fun bindViewHolder(model: DummyViewData, viewHolder: BindingViewHolder<DummyViewData>) {
        // no-op
    }
}
