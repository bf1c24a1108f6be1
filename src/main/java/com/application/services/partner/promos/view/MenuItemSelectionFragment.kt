/*
 * The sheet and its adapter let the outlet tick the menu items a promo covers, while the pick
 * itself lives in the activity's MenuItemSelectionViewModel and so outlives the sheet. A tap on a
 * check box sends only its position to the view model's toggle. Item changes are observed for as
 * long as the view lives, and the view model's selectionChanges channel is collected by
 * collectMenuItemSelection in the view's lifecycle scope. View references are dropped in
 * onDestroyView, so later calls such as updateLayout find null views and change nothing.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.view.AdsLiveDataObserver
import com.application.services.partner.promos.viewmodels.MenuItemSelectionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.partner.zmfeaturepromos.R
import kotlinx.coroutines.launch

/** A menu item a promo may cover, picked or not. */
data class MenuItemSelectionModel(
    val id: String,
    val name: String?,
    var isSelected: Boolean = false,
)

/**
 * The sheet where the outlet picks the menu items of a promo: a tap turns an item over; confirm
 * keeps the pick (see [MenuItemConfirmClickHandler]) and tells [listener].
 */
class MenuItemSelectionFragment : BottomSheetDialogFragment() {

    /**
     * Told when the pick is confirmed; a parent fragment that implements it is found on its own in
     * onCreateView, with no wiring needed.
     */
    interface Listener {
        fun onSelectionConfirmed()
    }

    /**
     * Looked up once through from(activity), so it is the same instance that CreatePromoFragment
     * and PreviewFragment read; when it is null, every call made through it is skipped.
     */
    val viewModel: MenuItemSelectionViewModel? by lazy { MenuItemSelectionViewModel.from(activity) }
    var adapter: MenuItemSelectionAdapter? = null
    var listener: Listener? = null

    private var recyclerView: RecyclerView? = null
    private var emptyText: SushiTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // A listener set before the sheet is shown wins; otherwise the parent fragment is used if
        // it is a Listener, else the listener stays null.
        listener = listener ?: (parentFragment as? Listener)
        // The adapter only reports positions; the view model holds the selected state and flips
        // it.
        val adapter = MenuItemSelectionAdapter { position -> viewModel?.toggle(position) }
        this.adapter = adapter
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        recyclerView = list
        val empty = SushiTextView(context).apply { text = context.getString(R.string.promo_menu_items_empty) }
        emptyText = empty
        val confirm = SushiButton(context).apply {
            text = context.getString(R.string.promo_menu_items_confirm)
            setOnClickListener { MenuItemConfirmClickHandler(this@MenuItemSelectionFragment).invoke(it) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // A zero height with weight 1 lets the list take whatever space the empty text and the
            // button leave over.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(empty)
            addView(confirm)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so no update reaches a view that has been destroyed.
        viewModel?.items?.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 13))
        // The collection stops when the view's lifecycle scope ends; with no view model, nothing
        // is collected.
        viewModel?.selectionChanges?.let { channel ->
            viewLifecycleOwner.lifecycleScope.launch { collectMenuItemSelection(channel, this@MenuItemSelectionFragment) }
        }
    }

    /** The list shows when there are items to pick, else the empty text. */
    fun updateLayout() {
        // A null list and an empty list both count as no items, so the empty text shows in both
        // cases.
        val hasItems = !viewModel?.items?.value.isNullOrEmpty()
        recyclerView?.visibility = if (hasItems) View.VISIBLE else View.GONE
        emptyText?.visibility = if (hasItems) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no adapter or views after its view is gone, for example
        // while it sits on the back stack.
        adapter = null
        recyclerView = null
        emptyText = null
    }
}

/** The menu items, each a check box with its name; a tap is told to [onToggle] with its position. */
class MenuItemSelectionAdapter(private val onToggle: (Int) -> Unit) :
    ListAdapter<MenuItemSelectionModel, MenuItemSelectionAdapter.Holder>(Diff) {

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(CheckBox(parent.context))
        /**
         * The position is read at click time, not at bind time, so it follows rows that later
         * lists have moved; RecyclerView gives -1 (NO_POSITION) for a row being removed, and that
         * value is passed on as it is.
         */
        holder.checkBox.setOnClickListener { onToggle(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.checkBox.text = item.name
        // Set on every bind from the model, so a recycled box never keeps another item's check.
        holder.checkBox.isChecked = item.isSelected
    }

    /**
     * Rows match by id; contents compare with data-class equality, so a change of name or
     * isSelected on the same id counts as changed content.
     */
    private object Diff : DiffUtil.ItemCallback<MenuItemSelectionModel>() {
        override fun areItemsTheSame(oldItem: MenuItemSelectionModel, newItem: MenuItemSelectionModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: MenuItemSelectionModel, newItem: MenuItemSelectionModel) = oldItem == newItem
    }
}
