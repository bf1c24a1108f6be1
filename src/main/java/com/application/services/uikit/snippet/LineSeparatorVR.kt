/*
 * Renders LineSeparatorData rows in a RecyclerView. createViewHolder builds a full-width
 * FrameLayout holding one LineSeparator, and bindViewHolder relies on that shape. It applies the
 * row's background and layout config to the frame, then takes the frame's first child as the
 * separator and pushes the row's type and color onto it.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class LineSeparatorVR :
    ViewRenderer<LineSeparatorData, RecyclerView.ViewHolder>(
        LineSeparatorData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rootLayout = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        val separator = LineSeparator(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        rootLayout.addView(separator)
        return BindingViewHolder<LineSeparatorData>(rootLayout)
    }

    override fun bindViewHolder(model: LineSeparatorData, viewHolder: RecyclerView.ViewHolder) {
        val bindingHolder = viewHolder as BindingViewHolder<*>
        val container = bindingHolder.itemView
        // If the item view is not a FrameLayout, rootLayout is null and nothing below is applied,
        // including the config calls.
        val cont = (container as? FrameLayout)
        val rootLayout = (cont)?.apply {
            applyBgConfig(
                model.bgConfigData
            )
            applyLayoutConfig(
                model.layoutConfigData
            )
        }
        // The separator is the container's first child
        val separator = rootLayout?.iterator()?.takeIf { it.hasNext() }?.next() as? LineSeparator

        // The cast yields null when the frame is empty or its first child is some other view, and
        // the safe calls then skip both setters.
        if (rootLayout != null) {
            separator?.setZSeparatorType(model.separatorType)
        }

        if (rootLayout != null) {
            separator?.setSeparatorColor(model.separatorColor)
        }
    }
}
