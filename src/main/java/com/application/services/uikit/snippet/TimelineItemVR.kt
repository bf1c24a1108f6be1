/*
 * Renders one TimelineStepData row from an inflated timeline layout. The bind copies the step's
 * icon, three texts and their colours onto the binding, and sets the visibility of the rail pieces
 * from the step's three flags.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutTimelineItemBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.setTextOrHide

/** A step of a timeline ([TimelineStepData]): the rail with its icon beside the step's texts. */
class TimelineItemVR : ViewRenderer<TimelineStepData, BindingViewHolder<TimelineStepData>>(TimelineStepData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TimelineStepData> =
        BindingViewHolder(LayoutTimelineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: TimelineStepData, viewHolder: BindingViewHolder<TimelineStepData>) {
        viewHolder.bindItem(model)
        // The cast holds because createViewHolder always builds the holder from a
        // LayoutTimelineItemBinding.
        val binding = viewHolder.binding as LayoutTimelineItemBinding
        binding.icon.text = model.icon
        binding.icon.setTextColor(model.iconColor)
        // The rail lines use INVISIBLE rather than GONE, so a hidden line keeps its space in the
        // layout. The bottom space below uses GONE and takes no space when hidden.
        binding.topLine.visibility = if (model.showTopLine) View.VISIBLE else View.INVISIBLE
        binding.bottomLine.visibility = if (model.showBottomLine) View.VISIBLE else View.INVISIBLE
        binding.bottomSpace.visibility = if (model.showBottomSpace) View.VISIBLE else View.GONE
        // Each text goes through setTextOrHide before its colour is set. The colour is set on
        // every bind, whatever the text is.
        setTextOrHide(binding.title, model.title)
        binding.title.setTextColor(model.titleColor)
        setTextOrHide(binding.subtitle, model.subtitle)
        binding.subtitle.setTextColor(model.subtitleColor)
        setTextOrHide(binding.time, model.time)
        binding.time.setTextColor(model.timeColor)
    }
}
