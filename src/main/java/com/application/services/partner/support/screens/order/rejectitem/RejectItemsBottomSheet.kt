/*
 * Builds a list of reasons as tick boxes in a RecyclerView made in code, with no layout file. The
 * view model belongs to this sheet, and its items fill the adapter, which has one renderer. Each
 * tap copies the box's new state into the row's model and passes it, with the row's position, to
 * the view model's listener.
 */
package com.application.services.partner.support.screens.order.rejectitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.ui.viewrenderers.CheckableItem
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * The reasons an order's items are rejected for, each ticked or not ([RejectItemsViewModel] keeps the ticked ones);
 * its list is filled through the merged [FragmentObserver] (kind 0).
 */
class RejectItemsBottomSheet : BaseBottomSheetFragment() {

    private val viewModel by lazy { ViewModelProvider(this)[RejectItemsViewModel::class.java] }

    val adapter by lazy { ListAdapter(listOf(CheckableItemVR(viewModel.itemSelectionListener))) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property, so it would be assigned to itself.
            adapter = this@RejectItemsBottomSheet.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the sheet and its view model can outlive the view.
        viewModel.items.observe(viewLifecycleOwner, FragmentObserver(this, 0))
    }

    /** A reason's row: a tick box; a tap ticks or unticks it and tells [listener]. */
    private class CheckableItemVR(private val listener: ListItemListener) :
        ViewRenderer<CheckableItem, BindingViewHolder<CheckableItem>>(CheckableItem::class.java) {

        override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CheckableItem> {
            val holder = BindingViewHolder<CheckableItem>(CheckBox(parent.context))
            holder.itemView.setOnClickListener { view ->
                val item = holder.item ?: return@setOnClickListener
                // A CheckBox toggles itself before it runs the click listener, so isChecked
                // already holds the new state here.
                item.checked = (view as CheckBox).isChecked
                // The position can be RecyclerView.NO_POSITION if the row was removed just before
                // the tap.
                listener.onItemClick(item, holder.bindingAdapterPosition)
            }
            return holder
        }

        override fun bindViewHolder(model: CheckableItem, viewHolder: BindingViewHolder<CheckableItem>) {
            (viewHolder.itemView as CheckBox).apply {
                text = model.value?.toString()
                // Each bind restores the tick from the model, because a recycled box keeps the
                // last row's state; setting it in code does not fire the click listener.
                isChecked = model.checked
            }
        }
    }

    companion object
}
