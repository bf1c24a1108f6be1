/*
 * Shows a TimelineRailsData item as a nested vertical list. createViewHolder inflates a
 * RecyclerBinding, gives its RecyclerView a ListAdapter and a LinearLayoutManager, and wraps the
 * binding in a BindingViewHolder. bindViewHolder then finds that same adapter through the holder
 * and submits the item's items to it.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.RecyclerBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class TimelineRailsVR : ViewRenderer<TimelineRailsData, RecyclerView.ViewHolder>(TimelineRailsData::class.java) {

    /**
     * The cast to BindingViewHolder throws if another holder type arrives. Each later step is a
     * safe cast or a null-safe call, so a different binding or adapter skips the submit without
     * error.
     */
    override fun bindViewHolder(item: TimelineRailsData, holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<*>).binding
            ?.let { it as? RecyclerBinding }
            ?.recyclerView
            ?.adapter
            ?.let { it as? ListAdapter }
            ?.submitList(item.items)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The inner adapter registers TimelineItemVR as its single renderer.
        binding.recyclerView.adapter = ListAdapter(
            listOf(
                TimelineItemVR(),
            ),
        )
        // LinearLayoutManager built from a context alone lays the rows out vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context)
        // The type argument is not checked at runtime, because bindViewHolder casts with a star
        // projection.
        return BindingViewHolder<TimelineRailsData>(binding)
    }
}
