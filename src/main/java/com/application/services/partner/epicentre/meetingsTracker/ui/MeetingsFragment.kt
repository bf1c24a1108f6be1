/*
 * Shows the meetings list: a RecyclerView fed by a ListAdapter whose renderers come from the view
 * model's snippet curator, with item clicks passed to a ClickActionHandler. StateCollector
 * receives the view model's state flow while the view is at least STARTED. loadData runs on each
 * view creation and when a meeting rating result arrives, and a submitted meeting form goes to
 * RefreshListener. The binding exists only between onViewCreated and onDestroyView.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import com.application.services.uikit.utils.LayoutConfigData
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.common.SearchBarRVData
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.forMeetingsFragment
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.FragmentMeetingsBinding
import com.application.services.partner.epicentre.kamchat.domain.RefreshListener
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.zmfeatureepicentre.R as ZR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsLayoutDefaults
import kotlinx.coroutines.launch

class MeetingsFragment : BaseFragment(ZR.layout.fragment_meetings), ListItemListener, ValueSelectionView {
    companion object

    /**
     * Built lazily with EpicentreViewModelFactory; requireContext makes the first access throw
     * IllegalStateException unless the fragment is attached.
     */
    val viewModel: MeetingsViewModel by lazy { ViewModelProvider(this, EpicentreViewModelFactory(requireContext())).get(MeetingsViewModel::class.java) }
    /**
     * Fragment-scoped, so its renderers are built once with this fragment as listener, and the
     * same adapter is reattached to each new view.
     */
    val adapter: ListAdapter by lazy {
        ListAdapter(viewModel.snippetCurator.createRenderers(this))
    }

    /**
     * Null until onViewCreated and again after onDestroyView, so every access goes through ?.
     */
    var binding: FragmentMeetingsBinding? = null

    /**
     * The safe cast gives a null ViewHost, not an exception, when the activity does not implement
     * it.
     */
    private val helper: ClickActionHandler by lazy {
        ClickActionHandler(activity as? ViewHost, this, "meetings_page")
    }

    /**
     * Value-selection items come from the helper's snippets, not from the adapter's list.
     */
    override fun getItems(): List<ListItem> = helper.snippets

    override fun showSelectedValues(values: Map<String, Set<String>>) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter unregisters the RecyclerView from the fragment-scoped adapter, so
        // the adapter keeps no reference to the destroyed view.
        binding?.rv?.adapter = null
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMeetingsBinding.bind(view)
        // flowWithLifecycle pauses collection below STARTED and the view-scoped coroutine is
        // cancelled with the view, so states stop reaching StateCollector once the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(StateCollector(this@MeetingsFragment))
        }
        // Both listeners are tied to viewLifecycleOwner, so they are dropped with the view and
        // registered again on the next onViewCreated. Type 1 takes FragmentResultListener's else
        // branch, which reloads the view model's data.
        parentFragmentManager.setFragmentResultListener("meeting_form_submitted", viewLifecycleOwner, RefreshListener(this, 2))
        parentFragmentManager.setFragmentResultListener("meeting_rating_submitted", viewLifecycleOwner, FragmentResultListener(this, 1))
        binding?.toolbarMeetings?.apply {
            navigationIcon = ResourceUtils2.mContext.resources.getDrawable(R.drawable.ic_back_arrow,ResourceUtils2.mContext.theme)
            // Back goes through the activity, so nothing happens once the fragment is detached and
            // activity is null.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding?.bottomButton?.text = resources.getString(ZR.string.plus_meeting)
        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MeetingsFragment.adapter
            // The list does not re-measure itself when the adapter's contents change, and with no
            // item animator changes appear without animation.
            setHasFixedSize(true)
            itemAnimator = null
        }
        binding?.viewSwipeRefresh?.setOnRefreshListener(forMeetingsFragment())
        // The search header is inflated by hand into searchContainer instead of through the list
        // adapter, and its actions go to FilterHeaderActions bound to this fragment.
        val actions: FilterHeaderActions = FilterHeaderActions(this)
        val renderer = FilterHeaderRenderer(actions)
        binding?.apply {
            searchContainer?.let {
                val holder =  renderer.createViewHolder(it)
                holder.binding?.root?.let { root -> it.addView(root) }
                // Kotlin's == is null-safe, so any view mode other than "GROWTH", including null,
                // gets the meeting-manager hint.
                val searchHint = if (MerchantPrefs.userViewMode == "GROWTH") ResourceUtils2.mContext.resources.getString(R.string.search_restaurant) else ResourceUtils2.mContext.resources.getString(R.string.meeting_manager_search_hint)
                renderer.bindViewHolder(SearchBarRVData(searchHint, LayoutConfigData().apply(MeetingsLayoutDefaults.DEFAULT)), holder)
                // The search bar is built and bound but stays hidden.
                it.visibility = View.GONE
            }
        }
        // Runs on every view creation, including a return from the back stack, besides the
        // result-driven reloads.
        viewModel.loadData()
        // One screen impression is sent per view creation, tagged with the merchant's resId.
        AnalyticsEvent2("screen_impression", "meetings_page", MerchantPrefs.resId).send()
    }

    /**
     * Only ClickableItem entries react; the helper receives their click action unchanged.
     */
    override fun onItemClick(clickedItem: ListItem, position: Int) {
        if (clickedItem is ClickableItem) {
            helper.handleClickAction(clickedItem.clickAction)
        }
    }

    /**
     * This callback, showClickAction, showButton, onItemSelected and dismiss all have empty
     * bodies, so those events do nothing on this screen.
     */
    override fun showRadioItem(filterRadioItem: FilterTypeItem.FilterRadioItem) {
    }

    override fun showClickAction(clickAction: ClickAction?, source: IdentityConfig?) {
    }

    override fun showButton(buttonData: ButtonData?) {
    }

    fun onItemSelected(selectedItem: ListItem, position: Int, event: String) {
    }


    override fun dismiss() {

    }


}
