/*
 * Shows a timeout screen for one asset: it loads timeout details through TimeoutViewModel, then
 * fills a toolbar title, an info list, a list of banner and action rows, and a bottom button. Row
 * taps read a Pair from the row's extraData, open its link, send an acknowledgement with its type
 * and tell the activity-scoped TabbedMainViewModel that the asset was acknowledged. The loaded
 * button's ClickActionData is kept in a field, so the bottom button and the view model's uiEvent
 * both go through the same link-opening handler. Adapters and observers are set up in
 * onViewCreated before the load starts, and the binding is cleared in onDestroyView.
 */
package com.application.services.partner.order.ui.fragments.timeout

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.services.partner.order.databinding.TimeoutBinding
import com.application.services.partner.order.models.TimeoutData
import com.application.services.partner.order.ui.viewrenderers.TimeoutBannerVR
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewmodels.TabbedMainViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.data.Resource
import com.application.services.partner.network.AlertManager
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ActionItemData
import com.application.services.uikit.snippet.ActionItemVR
import com.application.services.uikit.snippet.CardContainerVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.PartnerUtils

import kotlinx.coroutines.launch

class TimeoutFragment : BaseFragment(R.layout.fragment_timeout) {

    /**
     * View binding for the current view; it is null before onViewCreated and after onDestroyView,
     * which is why every use goes through binding?.
     */
    private var binding: TimeoutBinding? = null

    /**
     * Scoped to this fragment. It is null if first read while no activity is attached, and because
     * lazy caches its result it would then stay null for this fragment instance.
     */
    val timeoutViewModel: TimeoutViewModel? by lazy {
        activity?.let {
            ViewModelProvider(
                this,
                ExtraRiderViewModelFactory(it)
            ).get(TimeoutViewModel::class.java)
        }
    }
    private val markdownParser: MarkdownParser by lazy {
        MarkdownParser()
    }

    /**
     * The bottom button's action from the last successful load; it stays null until then, so a
     * button tap before data arrives does nothing.
     */
    private var clickActionData: ClickActionData? = null

    /**
     * Read once from the "asset_id" argument; when that argument is absent, acknowledgement skips
     * onAssetAcknowledged and analytics events carry null.
     */
    val assetId: String? by lazy {
        arguments?.getString("asset_id")
    }

    /**
     * Scoped to the activity rather than this fragment, so other fragments in the same activity
     * get the same instance.
     */
    private val partnerViewModel: TabbedMainViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it, ViewModelFactory(it)).get(TabbedMainViewModel::class.java)
        }
    }

    /**
     * Backs the info list; its only renderer is TitleVR(null), unlike the renderers in
     * listAdapter, which get itemClickListener.
     */
    private val titleAdapter: ListAdapter by lazy {
        ListAdapter(
            listOf(
                TitleVR(null),
            )
        )
    }

    /**
     * Handles taps from listAdapter rows. The ActionItemData and TitleData branches run the same
     * steps: when extraData is a Pair, open first as a link, request an acknowledgement with
     * second as its type, then report the asset. The tap event is tracked in every case. A row
     * built from an action with deeplink d and type t carries Pair(d, t).
     */
    private val itemClickListener = object : ListItemListener {
        override fun onItemClick(item: ListItem, position: Int) {

            when (item) {
                is ActionItemData -> {
                    (item.extraData as? Pair<*, *>)?.let {
                        (activity as? DeepLinkHandler)?.let { deepLinkHandler ->
                            PartnerUtils.navigateToDeepLink(
                                deepLinkHandler,
                                UriUtils.parseUri(it.first as String)
                            )
                        }
                        // The as casts here and on first require a Pair of two Strings; other
                        // element types throw ClassCastException instead of being skipped.
                        val eType = it.second as String
                        // Each tap creates a new LiveData and observer tied to viewLifecycleOwner,
                        // so repeated taps send repeated requests, and results that arrive after
                        // the view is destroyed are not delivered.
                        timeoutViewModel?.let { tVModel ->
                            liveData { emitSource(tVModel.acknowledgeTimeout(eType)) }
                                .observe(viewLifecycleOwner) { resource ->
                                    if (resource.status == Resource.Status.ERROR) {
                                        // An error shows the message from the resource, or a
                                        // generic string when that message is null.
                                        context?.let {
                                            ViewUtils2.showToast(
                                                it, resource.message ?: ResourceUtils2.mContext.resources.getString(
                                                    com.application.services.partner.R.string.something_went_wrong
                                                )
                                            )
                                        }
                                    }
                                    if (resource.status == Resource.Status.SUCCESS) {
                                        AnalyticsEvent2(
                                            "event_timeout_screen_acknowledge_successful",
                                            arrayOf(
                                                AppPreferences.getResId(),
                                                assetId
                                            )
                                        ).track()

                                    }
                                }

                        }
                        // Runs as soon as the request is started, not after it succeeds, so the
                        // partner view model hears of the acknowledgement even if the request
                        // later fails.
                        assetId?.let { x ->
                            partnerViewModel?.onAssetAcknowledged(x)
                        }
                        AnalyticsEvent2(
                            "event_timeout_screen_acknowledge_tapped",
                            arrayOf(
                                AppPreferences.getResId(),
                                assetId
                            )
                        ).track()
                    }

                    // Tracked for every ActionItemData tap, including taps whose extraData is not
                    // a Pair.
                    AnalyticsEvent2(
                        "event_order_timeout_action_tapped",
                        arrayOf(
                            AppPreferences.getResId(),
                            "${item.title?.text}",
                            "${item.extraData}",
                            assetId
                        )
                    ).track()
                }
                is TitleData -> {
                    // A TitleData with null or non-Pair extraData gets only the tap event below;
                    // otherwise this follows the same steps as the ActionItemData branch.
                    item.extraData?.let {
                        (it as? Pair<*, *>)?.let {
                            (activity as? DeepLinkHandler)?.let{deepLinkHandler->
                                PartnerUtils.navigateToDeepLink(
                                    deepLinkHandler,
                                    UriUtils.parseUri(it.first as String)
                                )
                            }
                            val eType = it.second as String
                            timeoutViewModel?.let { tVModel ->
                                liveData { emitSource(tVModel.acknowledgeTimeout(eType)) }
                                    .observe(viewLifecycleOwner) { resource ->
                                        if (resource.status == Resource.Status.ERROR) {
                                            context?.let { ctx ->
                                                ViewUtils2.showToast(
                                                    ctx, resource.message ?: ResourceUtils2.mContext.resources.getString(
                                                        com.application.services.partner.R.string.something_went_wrong
                                                    )
                                                )
                                            }
                                        }
                                        if (resource.status == Resource.Status.SUCCESS) {
                                            AnalyticsEvent2(
                                                "event_timeout_screen_acknowledge_successful",
                                                arrayOf(
                                                    AppPreferences.getResId(),
                                                    assetId
                                                )
                                            ).track()

                                        }
                                    }

                            }
                            assetId?.let { x ->
                                partnerViewModel?.onAssetAcknowledged(x)
                            }
                            AnalyticsEvent2(
                                "event_timeout_screen_acknowledge_tapped",
                                arrayOf(
                                    AppPreferences.getResId(),
                                    assetId
                                )
                            ).track()
                        }
                    }
                    AnalyticsEvent2(
                        "event_order_timeout_action_tapped",
                        arrayOf(
                            AppPreferences.getResId(),
                            "${item.title?.text}",
                            "${item.extraData}",
                            assetId
                        )
                    ).track()
                }
            }
        }

        override fun onItemAction(item: ListItem, position: Int, actionType: String) {
            // no-op
        }
    }

    /**
     * Row renderers for the main list; TimeoutDataHandler fills it with the banner, when present,
     * followed by one ActionItemData per action.
     */
    private val listAdapter: ListAdapter by lazy {
        ListAdapter(
            listOf(
                TimeoutBannerVR(),
                ActionItemVR(itemClickListener),
                TitleVR(itemClickListener),
                CardContainerVR(
                    listOf(
                        TitleVR(itemClickListener),
                        ActionItemVR(itemClickListener)
                    )
                ),
                SpaceVR()
            )
        )
    }

    /**
     * Starts a timeout-details load and renders it. Every call adds a fresh LiveData and observer,
     * so a second call starts another load instead of reusing the first. The progress bar shows
     * only while the status is LOADING and shouldShowLoader is true, so a call with false keeps it
     * hidden throughout.
     */
    fun observeLoadingState(shouldShowLoader: Boolean) {
        timeoutViewModel?.let {
            liveData { emitSource(it.getTimeoutDetails()) }.observe(viewLifecycleOwner) { resource ->
                binding?.progressBar?.visibility =
                    if (resource.status == Resource.Status.LOADING && shouldShowLoader) View.VISIBLE else View.GONE
                // Statuses other than SUCCESS and ERROR, such as LOADING, only update the progress
                // bar above.
                when (resource.status) {
                    // A SUCCESS with null data leaves the screen unchanged. Otherwise the data is
                    // cast to TimeoutData and drawn in a coroutine on the view's lifecycle scope,
                    // which is cancelled when the view is destroyed.
                    Resource.Status.SUCCESS -> {
                        (resource.data as TimeoutData?)?.let {
                            viewLifecycleOwner.lifecycleScope.launch {
                                showTimeoutData(it)
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        context?.let {
                            ViewUtils2.showToast(
                                it, resource.message ?: ResourceUtils2.mContext.resources.getString(
                                    com.application.services.partner.R.string.something_went_wrong
                                )
                            )
                        }
                    }
                    else -> return@observe
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that no binding outlives its view; later binding?. calls then do
        // nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view that is already inflated rather than inflating a new one.
        binding = TimeoutBinding.bind(view)

        // Recycler View setup
        binding?.rvList?.apply {
            // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so
            // it can skip a relayout when the data changes.
            this.setHasFixedSize(true)
            this.adapter = listAdapter
            this.layoutManager = LinearLayoutManager(requireContext())
        }

        binding?.llInfoList?.apply {
            setHasFixedSize(true)
            adapter = titleAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Alerts are shown through this fragment for as long as its view is alive.
        AlertManager.alertEvents.observe(viewLifecycleOwner) {
            AlertManager.showAlert(this, it)
        }

        // The view model can ask for a link to be opened by emitting a ClickActionData, which goes
        // through the same handler as the bottom button.
        timeoutViewModel?.uiEvent?.observe(viewLifecycleOwner) {
            RaiseTicketClickHandler(it)
        }

        binding?.apply {
            // Runs RemoveDisputeAction, which reads clickActionData from the latest load at tap
            // time.
            ViewUtils2.setClickListener(btnAction) {
                RemoveDisputeAction()
            }
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        // Called last, after the adapters and listeners exist, so the first result has somewhere
        // to render.
        observeLoadingState(true)

        // Tracked on each view creation, so a recreated view logs another impression.
        AnalyticsEvent2(
            "event_timeout_screen_impression",
            arrayOf(
                AppPreferences.getResId(),
                assetId
            )
        ).track()
    }

    /**
     * Draws the data synchronously by constructing TimeoutDataHandler, whose init does all the
     * work.
     */
    private fun showTimeoutData(timeoutData: TimeoutData){
        TimeoutDataHandler(timeoutData)
    }

    /** Shows the loaded timeout: the toolbar title, the info lines, the banner and action rows, and the bottom button. */
    private inner class TimeoutDataHandler(timeoutData: TimeoutData) {
        init {
            binding?.toolbar?.title = timeoutData.title
            // Each info string serves as both id and text, so identical lines share an id.
            titleAdapter.setData(timeoutData.info.orEmpty().map { TitleData(id = it, title = TextData(it)) })
            // An action's extraData is the Pair the click listener reads: its link, then the type it acknowledges with.
            listAdapter.setData(listOfNotNull(timeoutData.banner) + timeoutData.actions.orEmpty().map {
                // orEmpty turns a null deeplink or type into an empty string, so the Pair always
                // holds two Strings and the casts in itemClickListener succeed.
                ActionItemData(TextData(it.title), Pair(it.deeplink.orEmpty(), it.type.orEmpty()))
            })
            clickActionData = timeoutData.button
            binding?.btnAction?.apply {
                text = timeoutData.button?.title
                // The button is visible exactly when the data has a button, so a later load
                // without one hides it again.
                visibility = if (timeoutData.button == null) View.GONE else View.VISIBLE
            }
        }
    }

    /** The bottom button: opens the link of the button's action. */
    private inner class RemoveDisputeAction {
        init {
            clickActionData?.let { RaiseTicketClickHandler(it) }
        }
    }

    /** Opens the link of an action (the bottom button's, or the one the backend names after an acknowledgement). */
    private inner class RaiseTicketClickHandler(action: ClickActionData) {
        init {
            // Nothing opens when the activity is not a DeepLinkHandler or when the action has no
            // deeplink or url.
            val link = action.deeplink?.url
            (activity as? DeepLinkHandler)?.let { host -> link?.let { PartnerUtils.navigateToDeepLink(host, UriUtils.parseUri(it)) } }
        }
    }

    companion object
}
