/*
 * Shows a bottom sheet for switching a status off: the admin picks a filter option and a date,
 * then submits. onViewCreated binds the views and gets the ViewModel, which loads the filters from
 * the "bundle" argument. It then sets up the list and collects the ViewModel's loading, error,
 * filter and submit states through handler objects. Radio and date callbacks from the list
 * renderers write the choice back into the ViewModel (filterValue, filterLabel, selectedDate,
 * hasChanges), and the continue button submits those values. The listener resolved in onAttach is
 * notified in onDetach.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.MenuSlotRowBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewmodels.AdminStatusViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.DateSelectionRenderer
import com.application.services.partner.ui.viewrenderers.FilterCategoryRenderer
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.toMap
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.snippet.DateItemData
import com.application.services.uikit.snippet.DateItemListener
import com.application.services.uikit.snippet.DatePickerRenderer
import com.application.services.uikit.snippet.DateTimeItem
import com.application.services.uikit.snippet.ActionRenderer
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.SnippetListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setOnSafeClickListener
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The sheet implements the renderer callback interfaces itself and passes this to
 * FilterCategoryRenderer, DatePickerRenderer and ActionRenderer, so taps inside list rows land in
 * the methods below.
 */
class AdminStatusToggleOffBottomSheet : BaseBottomSheetFragment(),
    DateSelectionRenderer,
    DateItemListener,
    ListItemListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every view access goes through ?. and
     * does nothing outside that window.
     */
    var binding: MenuSlotRowBinding? = null
    var adapter: SnippetListAdapter? = null
    /**
     * Stays null when context is null in onViewCreated; then loadFilters, the submit click and all
     * four collectors silently do nothing.
     */
    var viewModel: AdminStatusViewModel? = null
    /**
     * Set in onAttach, notified and then cleared in onDetach.
     */
    var listener: AdminStatusSheetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment, when present, is the only candidate; otherwise the host context
        val parentFragment = parentFragment
        // Because of as?, a parent fragment that does not implement the interface gives null
        // without falling back to the context, and onDetach then notifies nobody.
        listener = if (parentFragment != null) {
            parentFragment as? AdminStatusSheetListener
        } else {
            context as? AdminStatusSheetListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_admin_status_toggle_off, container, false)
    }

    /**
     * Peek height is 75% of the screen height in pixels, rounded; for example 2000 px gives 1500.
     */
    override fun getPeekHeight(view: View): Int {
        val displayMetrics = ResourceUtils2.mContext.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val percentage = 0.75f
        return (screenHeight * percentage).roundToInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup throws NullPointerException naming the missing id, so a layout lacking any
        // of these seven ids fails here instead of later.
        val btnContinue = ViewBindings.findChildViewById<ZButton>(view, R.id.btnContinue)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnContinue))
        val closeButton = ViewBindings.findChildViewById<SushiTextView>(view, R.id.ivClose)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivClose))
        val emptyStateView = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ncv))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvInfo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvInfo))
        val titleText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvHeader)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHeader))
        val viewLine = ViewBindings.findChildViewById<View>(view, R.id.viewLine)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewLine))
        val viewLineBtm = ViewBindings.findChildViewById<View>(view, R.id.viewLineBtm)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewLineBtm))

        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = MenuSlotRowBinding(
            view as ConstraintLayout,
            btnContinue,
            closeButton,
            emptyStateView,
            recyclerView,
            titleText,
            viewLine,
            viewLineBtm
        )

        // Initialize ViewModel
        context?.let { viewModel = ViewModelProvider(this, ViewModelFactory(it))[AdminStatusViewModel::class.java] }

        // Load filters
        loadFilters()

        // Setup RecyclerView
        adapter = SnippetListAdapter(
            listOf(
                FilterCategoryRenderer(this),
                TitleVR(null),
                DatePickerRenderer(this),
                ActionRenderer(this)
            )
        )

        (binding?.recyclerView as RecyclerView?)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The qualified this is needed because, inside apply, plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@AdminStatusToggleOffBottomSheet.adapter
            setHasFixedSize(false)
        }

        // Get reference to views from binding for click listeners
        binding?.buttonView?.setOnSafeClickListener {
            // The local copy shadows the nullable property, so the rest of the click uses one
            // non-null ViewModel.
            val viewModel = viewModel ?: return@setOnSafeClickListener
            val filterValue = viewModel.filterValue
            val filterLabel = viewModel.filterLabel
            val dateText = viewModel.selectedDate?.toString()
            // The entries of the "bundle" argument go in first and auto_on second, so auto_on
            // overrides any bundle key with that name.
            val params = buildMap<String, Any?> {
                arguments?.getBundle("bundle")?.let { putAll(it.toMap()) }
                put("auto_on", viewModel.autoOn)
            }
            // Submission runs in viewModelScope, which belongs to the ViewModel and not to the
            // view, and the first argument is always false here.
            viewModel.viewModelScope.launch {
                viewModel.submitStatus(false, filterValue, dateText, filterLabel, params)
            }
        }

        binding?.titleText?.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        // Each state is collected against viewLifecycleOwner with Lifecycle.State.STARTED, and
        // every handler receives this sheet.
        viewModel?.loadingState?.let {
            it.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED,
                LoadingStateHandler(this))
        }

        viewModel?.errorState?.let {
            it.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED,
                ErrorStateHandler(this))
        }

        viewModel?.filtersState?.let {
            it.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED,
                FiltersStateHandler(this))
        }

        viewModel?.submitState?.let {
            it.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED,
                SubmitStateHandler(this))
        }
    }

    /**
     * onDateSelected, onDateChanged and onDateSet all lead to applyDate.
     */
    override fun onDateSelected(date: Date?) {
        applyDate(date)
    }

    override fun onDateChanged(newDate: Date?) {
        applyDate(newDate)
    }

    override fun onDateItemChanged(item: ListItem?, position: Int) {
        // item.let adds nothing; only a DateTimeItem whose type is "datetime" starts a refresh.
        item.let {
            if (item is DateTimeItem && item.type == "datetime") {
                val viewModel = viewModel ?: return
                val checked = item.isChecked
                val currentList = adapter?.currentList.orEmpty()
                // Cancelling the previous job before launching a new one stops an earlier
                // refreshItems call when the toggle is flipped again.
                viewModel.filterJob?.cancel()

                viewModel.filterJob = viewModel.viewModelScope.launch {
                    viewModel.refreshItems(checked, currentList, position)
                }
            }
        }
    }

    override fun onDateSet(date: Date?) {
        applyDate(date)
    }

    /**
     * The first DateItemData in the list gets the new date and its row is redrawn. A null date
     * leaves that row's date unchanged but still sets selectedDate to null before updateState. For
     * example, with a list of [filter, title, dateItem], the date goes into index 2 and
     * notifyItemChanged(2) is called.
     */
    fun applyDate(date: Date?) {
        val currentList = adapter?.currentList?.toMutableList()?.filterIsInstance<DateItemData>()
        val dateItemData = currentList?.firstOrNull()
        date?.let { dateItemData?.date = it }
        val position = adapter?.currentList?.indexOf(dateItemData)

        adapter?.notifyItemChanged(position ?: 0)
        viewModel?.selectedDate = date
        viewModel?.updateState(viewModel?.hasChanges, viewModel?.selectedDate)
    }

    override fun onItemTextChanged(item: ListItem?, position: Int, text: String?) {
        // Not needed for this implementation
    }

    /**
     * Only taps on FilterRadioItem rows count; taps on any other item type are ignored.
     */
    override fun onRadioChecked(position: Int, item: ListItem?, checked: Boolean) {
        if (item is FilterTypeItem.FilterRadioItem) {
            // The row at position takes checked, and every other radio row takes !checked. Tapping
            // row 3 with checked = true selects row 3 and deselects all other radio rows.
            adapter?.currentList?.forEachIndexed { index, listItem ->
                if (index == position) {
                    (listItem as? FilterTypeItem.FilterRadioItem)?.isSelected = checked
                    // filterValue is the row's extraData when that is a String and empty
                    // otherwise; filterLabel is the title's toString(), which is "null" for a null
                    // title.
                    viewModel?.filterValue = ((listItem as? FilterTypeItem.FilterRadioItem)?.extraData as? String).orEmpty()
                    viewModel?.filterLabel = (listItem as? FilterTypeItem.FilterRadioItem)?.title.toString()
                } else {
                    (listItem as? FilterTypeItem.FilterRadioItem)?.isSelected = !checked
                }
            }
            // The whole list is redrawn because any radio row may have changed.
            adapter?.notifyDataSetChanged()

            // Any radio tap marks the form as changed before updateState re-evaluates it with the
            // current date.
            viewModel?.hasChanges = true

            viewModel?.updateState(viewModel?.hasChanges, viewModel?.selectedDate)
        }
    }

    fun loadFilters() {
        val viewModel = viewModel ?: return
        // It reads the same "bundle" argument that the submit click merges into its params;
        // without that argument, fetchFilters gets an empty map.
        val data = arguments?.getBundle("bundle")?.toMap().orEmpty()
        viewModel.viewModelScope.launch { viewModel.fetchFilters(data) }
    }

    override fun onDestroyView() {
        // The binding is dropped before super so the destroyed view hierarchy is not kept alive
        // through this field.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // The listener learns of the dismissal only on detach and is then released so the sheet
        // holds no reference to its host.
        listener?.onSheetDismissed()
        listener = null
        super.onDetach()
    }

    companion object
}
