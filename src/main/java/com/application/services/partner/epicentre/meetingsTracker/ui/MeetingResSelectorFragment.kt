/*
 * Shows a list of selectable values loaded by the view model and returns the one picked to the
 * parent fragment manager. When the view is created, the fragment starts the fetch job, binds its
 * views by hand and collects the view model's screen state while started. It also sets up the
 * toolbar, the list and a search header. Item clicks are passed to a click action handler, whose
 * snippets also supply the list contents. Picking a radio item goes back and posts that item's id,
 * hash and title as a fragment result, while API results toggle a loader overlay and show error
 * toasts.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import androidx.viewbinding.ViewBindings
import com.application.services.uikit.utils.LayoutConfigData
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.common.SearchBarRVData
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.FramedListBinding
import com.application.services.partner.epicentre.meetingsTracker.model.FetchMeetingResJob
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingResViewModel
import com.application.services.partner.epicentre.meetingsTracker.model.SearchBarConfig
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.launch
import com.application.services.partner.R as PartnerR

class MeetingResSelectorFragment :
    BaseFragment(R.layout.fragment_meetings_res_selector),
    ListItemListener,
    ValueSelectionView,
    ClickActionHandler.ApiResultListener {

    /**
     * Created on first access and scoped to this fragment through a factory built from
     * requireContext(), so it must not be touched before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this@MeetingResSelectorFragment,
            EpicentreViewModelFactory(requireContext()),
        )[MeetingResViewModel::class.java]
    }
    /**
     * Holds a value only between onViewCreated and onDestroyView; every view access goes through
     * ?., so calls outside that window do nothing.
     */
    var binding: FramedListBinding? = null

    /**
     * Built once per fragment from renderers that the view model's snippet curator creates with
     * this fragment as listener. The same instance is attached to every new RecyclerView after the
     * view is recreated.
     */
    val adapter by lazy {
        ListAdapter(viewModel.snippetCurator.createRenderers(this))
    }
    /**
     * The host activity is passed only if it implements ViewHost, otherwise null; the page name
     * matches the one sent with the impression event.
     */
    private val actionHelper by lazy {
        ClickActionHandler(
            (activity as? ViewHost),
            this,
            "meeting_res_select_page",
            this,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in viewModelScope rather than the view lifecycle, so the fetch survives view
        // destruction, and a new fetch starts each time the view is created.
        viewModel.viewModelScope.launch {
            FetchMeetingResJob(viewModel).invoke()
        }

        // Bind the views by hand and fail with the missing view's id if the layout lacks one
        binding =
            run {
                // missingId is advanced before each lookup, so if a lookup returns null the
                // exception names exactly the first view the layout lacks.
                var missingId = R.id.ncv
                val ncv = ViewBindings.findChildViewById<View>(view, R.id.ncv) as NoContentView?
                if (ncv != null) {
                    missingId = R.id.pbLoader
                    val pbLoader = ViewBindings.findChildViewById<View>(view, R.id.pbLoader) as FrameLayout?
                    if (pbLoader != null) {
                        missingId = R.id.progressBar
                        // The progress bar is only checked for presence; it is not handed to the
                        // binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?) != null) {
                            missingId = R.id.rv
                            val rv = ViewBindings.findChildViewById<View>(view, R.id.rv) as RecyclerView?
                            if (rv != null) {
                                missingId = R.id.search_container
                                val searchContainer =
                                    ViewBindings.findChildViewById<View>(view, R.id.search_container) as FrameLayout?
                                if (searchContainer != null) {
                                    missingId = R.id.toolbar_meetings_res_select
                                    val toolbar =
                                        ViewBindings.findChildViewById<View>(view, R.id.toolbar_meetings_res_select) as Toolbar?
                                    if (toolbar != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails here with a
                                        // ClassCastException.
                                        return@run FramedListBinding(
                                            view as ConstraintLayout,
                                            ncv,
                                            pbLoader,
                                            rv,
                                            searchContainer,
                                            toolbar,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }

        val screenState = viewModel.screenState
        val lifecycleOwner = viewLifecycleOwner
        val collector = DefaultResourceCollector(this)
        // Collection is tied to the view's lifecycle owner: repeatOnLifecycle cancels it on stop
        // and restarts it on start, so state is only delivered while the view is visible.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenState.collect(collector)
            }
        }

        binding?.toolbar?.run {
            // The icon and theme come from ResourceUtils2.mContext rather than from the fragment's
            // context.
            navigationIcon =
                ResourceUtils2.mContext.resources.getDrawable(
                    PartnerR.drawable.ic_back_arrow,
                    ResourceUtils2.mContext.theme,
                )

            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        binding?.recyclerView?.run {
            // this@ qualifier is needed because inside run the name adapter refers to the
            // RecyclerView's own property.
            this.adapter = this@MeetingResSelectorFragment.adapter
            layoutManager = LinearLayoutManager(this.context)
            // A fixed size and no item animator mean list updates are redrawn without change
            // animations.
            setHasFixedSize(true)
            itemAnimator = null
        }

        // The header view is created against the binding's bottom container and added to it by
        // hand. It is then bound with the search hint string and a layout config set up by
        // SearchBarConfig.defaultConfig.
        FilterHeaderRenderer(
            FilterHeaderListener(this@MeetingResSelectorFragment),
        ).let { filterHeaderRenderer ->
            binding?.bottomContainer?.let { viewGroup ->
                val viewDataBinding = filterHeaderRenderer.createViewHolder(viewGroup)
                viewDataBinding.binding?.root?.let { view ->
                    viewGroup.addView(view)
                }
                filterHeaderRenderer.bindViewHolder(
                    SearchBarRVData(
                        ResourceUtils2.mContext.resources.getString(PartnerR.string.kam_search_hint),
                        LayoutConfigData().apply(SearchBarConfig.defaultConfig),
                    ),
                    viewDataBinding,
                )
            }
        }

        // Sent on every onViewCreated, so a recreated view logs a second impression.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf("meeting_res_select_page", AppPreferences.resId),
        ).send()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached first; otherwise it keeps observing the
        // destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    /**
     * List contents come from the click action handler's snippets, not from the view model.
     */
    override fun getItems(): List<ListItem> = actionHelper.snippets

    override fun onItemClick(
        item: ListItem,
        position: Int,
    ) {
        // Items that are not ClickableItem are ignored.
        if (item is ClickableItem) {
            actionHelper.handleClickAction(item.clickAction)
        }
    }

    /**
     * Item actions, buttons, click actions, selected values and dismiss requests are accepted but
     * do nothing on this screen.
     */
    override fun onItemAction(
        item: ListItem,
        position: Int,
        actionName: String?,
    ) {
    }

    override fun showButton(button: ButtonData?) {
    }

    /**
     * Back is pressed before the result is posted. If the item has no identity config, both the id
     * and the hash are stored as null, while the title is passed through StringUtils.nullSafe.
     */
    override fun showRadioItem(radioItem: FilterTypeItem.FilterRadioItem) {
        activity?.onBackPressed()
        val result =
            Bundle().apply {
                putString("result_radio_id", radioItem.identityConfig?.id)
                putString("result_radio_hash", radioItem.identityConfig?.hash)
                putString(
                    "result_radio_title",
                    StringUtils.nullSafe(radioItem.title?.toString()),
                )
            }
        // The parent must register a listener for this key to receive the picked item.
        parentFragmentManager.setFragmentResult("result_selected_radio", result)
    }

    override fun showClickAction(
        clickAction: ClickAction?,
        identityConfig: IdentityConfig?,
    ) {
    }

    override fun onApiResult(result: Resource<GenericApiResponse>) {
        // The overlay is shown only while UriUtils reports a loading result; for example, a
        // loading result followed by a success one shows and then hides it.
        binding?.frameContainer?.visibility =
            if (UriUtils.isLoading(result)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        when (result.status) {
            // Only ERROR shows a toast, using the response message or the generic fallback
            // string when that is null; other statuses show nothing.
            Resource.ResourceStatus.ERROR -> {
                context?.also {
                    ViewUtils2.showToast(
                        it,
                        result.message
                            ?: ResourceUtils2.mContext.resources.getString(PartnerR.string.something_went_wrong),
                    )
                }
            }

            else -> {}
        }
    }

    override fun showSelectedValues(values: Map<String, Set<String>>) {
    }

    override fun dismiss() {
    }

    companion object
}
