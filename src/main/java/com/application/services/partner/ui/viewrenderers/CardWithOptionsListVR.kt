/*
 * Renders CardOptionsListRVData as a card holding a vertical nested list whose rows are drawn by
 * the renderers passed in. Each view holder gets its own nested adapter when it is created. A full
 * bind applies elevation and background and submits the options to that adapter. A payload bind
 * either swaps one OptionData into the item's options by optionId or redraws one nested row by
 * position.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.CardRecyclerBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.google.android.material.card.MaterialCardView

/**
 * V3 compatible ViewRenderer for rendering a list of options inside a single card
 */
class CardWithOptionsListVR(private val list: List<ViewRenderer<ListItem, BindingViewHolder<ListItem>>>)
    // type of data in this  VR
    : ViewRenderer<CardOptionsListRVData, BindingViewHolder<CardOptionsListRVData>>(
    CardOptionsListRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CardOptionsListRVData> {
        // The layout's root must be a MaterialCardView, because the binding is built from a cast
        // of it, and it must contain optionsRv; if optionsRv is missing, creation fails here with
        // its resource name.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_card_with_options_list, parent, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.optionsRv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.optionsRv)
            )

        val recyclerBinding = CardRecyclerBinding(view as MaterialCardView, recyclerView)
        val viewHolder = BindingViewHolder<CardOptionsListRVData>(recyclerBinding)
        // Setup RecyclerView with vertical layout
        recyclerView.layoutManager = LinearLayoutManager(viewHolder.itemView.context, LinearLayoutManager.VERTICAL, false)
        // This adapter is created once per view holder, so every item bound to the holder reuses
        // it and only its list changes.
        recyclerView.adapter = ListAdapter(
            list
        )
        return viewHolder
    }

    override fun bindViewHolder(item: CardOptionsListRVData, holder: BindingViewHolder<CardOptionsListRVData>) {
        // With empty options the method returns before touching the view, so elevation, background
        // and the nested list keep whatever they showed before.
        val input = item.options.takeIf { it.isNotEmpty() } ?: return
        with(holder.binding as? CardRecyclerBinding) {
            this?.rootCard?.apply {
                cardElevation = item.elevation
            }
            // Set up the RecyclerView
            this?.recyclerView?.run {
                ViewUtils2.applyBgConfig(this, item.bgConfigData)
                val adapter = (adapter as? ListAdapter)
                if (adapter != null) {
                    adapter.submitList(input)
                    // Posted so the full refresh runs after the current frame, rebinding every
                    // nested row whatever submitList changed.
                    post { adapter.notifyDataSetChanged() }
                }
            }

        }

    }

    override fun bindViewHolder(
        item: CardOptionsListRVData,
        holder: BindingViewHolder<CardOptionsListRVData>,
        payloads: List<Any>
    ) {
        super.bindViewHolder(item, holder, payloads)
        for (payload in payloads) {
            if (payload is OptionData) {
                // Replace the matching option in the item's list without resubmitting it
                val listAdapter = (holder.binding as? CardRecyclerBinding)?.recyclerView?.adapter as? ListAdapter
                // Example: a current list of [option id 1, option id 2] with a payload for id 2
                // gives index 1; an unmatched id gives -1, which becomes null and skips the
                // update.
                val index = listAdapter?.currentList
                    ?.indexOfFirst { it is OptionData && it.optionId == payload.optionId }
                    ?.takeIf { it >= 0 }
                if (index != null) {
                    val currentAdapter = (holder.binding as? CardRecyclerBinding)?.recyclerView?.adapter as? ListAdapter
                    currentAdapter?.currentList?.toMutableList()?.let { updatedOptions ->
                        updatedOptions[index] = payload
                        item.options = updatedOptions
                    }
                }
                // An OptionData payload is never also treated as a position.
                continue
            }
            // An Int payload is a position in the nested list, and only that row is redrawn.
            if (payload is Int) {
                (holder.binding as? CardRecyclerBinding)?.recyclerView?.adapter?.notifyItemChanged(payload)
            }
        }
    }

}
