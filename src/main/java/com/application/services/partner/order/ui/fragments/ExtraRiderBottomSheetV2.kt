/*
 * Shows an order's extra-rider flow as a bottom sheet whose data and actions live in
 * ExtraRiderViewModel. onCreateView builds the binding by hand, then onViewCreated wires the
 * clicks and the list, starts collecting uiState, and triggers the load with the "order_id" and
 * "arg_source" arguments. The fragment only renders state: it toggles a progress bar against a
 * content group and feeds items to a ListAdapter. Close and navigation events from the view model
 * go to the activity-scoped OrdersVM, which refreshes its order list on close. A screen impression
 * is sent each time the view is created.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.order.databinding.ExtraRiderBottomSheetBinding
import com.application.services.partner.order.viewmodels.ExtraRiderViewModel
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.RadioInputDelegate
import com.application.services.uikit.snippet.SnippetVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.roundToInt

// Bottom sheet listing the extra riders of an order; its state comes from ExtraRiderViewModel.
class ExtraRiderBottomSheetV2 : BaseBottomSheetFragment() {

    /**
     * Resolved on first use and then cached by lazy. If the fragment has no activity at that
     * moment, the cached value stays null and every later ordersVM?. call does nothing.
     */
    private val ordersVM by lazy {
        activity?.let {
            OrdersVM.getInstance(it)
        }
    }

    /**
     * Assigned only when onCreateView finds every required child. All later uses go through ?., so
     * a null binding turns those steps into no-ops.
     */
    private var binding: ExtraRiderBottomSheetBinding? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this). Because the factory calls
     * requireContext(), the first access must happen while the fragment is attached.
     */
    private val viewModel: ExtraRiderViewModel by lazy {
        ViewModelProvider(this, ExtraRiderViewModelFactory(requireContext()))
            .get(ExtraRiderViewModel::class.java)
    }

    // ListAdapter drives the content area. VRs are wired with the view model.
    private val listAdapter: ListAdapter by lazy {
        // Building the adapter also forces the viewModel lazy, so the first use of listAdapter
        // carries the same attached-context requirement.
        ListAdapter(
            arrayListOf(
                ImageVR(),
                SpaceVR(),
                TitleVR(viewModel),
                RadioInputDelegate(viewModel),
                SnippetVR(viewModel),
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root must be a ConstraintLayout, because the binding constructor below casts it to
        // one.
        val view = inflater.inflate(R.layout.bottom_sheet_extra_rider_v2, container, false)
        // Every child below is required; the id of the first missing one is reported.
        var id = R.id.container_group
        // Each lookup reassigns id first, so a null result falls through with id still naming that
        // view. For example, if ivClose is absent, id is R.id.ivClose when the exception is built.
        val containerGroup = ViewBindings.findChildViewById<Group>(view, id)
        if (containerGroup != null) {
            id = R.id.container_rv
            val containerRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (containerRv != null) {
                id = R.id.ivBack
                val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivBack != null) {
                    id = R.id.ivClose
                    val ivClose = ViewBindings.findChildViewById<SushiTextView>(view, id)
                    if (ivClose != null) {
                        id = R.id.ncv
                        val ncv = ViewBindings.findChildViewById<NoContentView>(view, id)
                        if (ncv != null) {
                            id = R.id.progress_bar
                            val progressBar = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (progressBar != null) {
                                id = R.id.separator
                                val separator = ViewBindings.findChildViewById<LineSeparator>(view, id)
                                if (separator != null) {
                                    id = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<SushiTextView>(view, id)
                                    if (tvTitle != null) {
                                        id = R.id.viewLine
                                        val viewLine = ViewBindings.findChildViewById<View>(view, id)
                                        if (viewLine != null) {
                                            id = R.id.yes_button
                                            val yesButton = ViewBindings.findChildViewById<SushiButton>(view, id)
                                            if (yesButton != null) {
                                                // Reached only when all ten lookups succeed. also
                                                // stores the binding in the field before its root is
                                                // returned.
                                                return ExtraRiderBottomSheetBinding(
                                                    view as ConstraintLayout,
                                                    containerGroup,
                                                    containerRv,
                                                    ivBack,
                                                    ivClose,
                                                    ncv,
                                                    progressBar,
                                                    separator,
                                                    tvTitle,
                                                    viewLine,
                                                    yesButton
                                                ).also { binding = it }.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after some lookup returned null. getResourceName turns that numeric id into
        // its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The peek height is the larger of the sheet's measured height and half the screen height. For
     * example, a 700 px sheet on a 2000 px screen gives max(700, 1000) = 1000.
     */
    override fun getPeekHeight(view: View): Int {
        val cardHeight = view.measuredHeight
        // The screen height comes from ResourceUtils2.mContext's display metrics, not from the
        // passed view.
        val screenHeight = (ResourceUtils2.mContext.resources.displayMetrics.heightPixels * 0.50f).roundToInt()
        return max(cardHeight, screenHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A close tap only notifies the view model; the sheet is actually dismissed when
        // closeEvent fires.
        binding?.ivClose?.let {
            ViewUtils2.setSafeClickListener(it) {
                viewModel.closeRiderCalling()
            }
        }

        // The confirm button hands off to onCtaClicked; any result comes back through uiState or
        // the event streams.
        binding?.yesButton?.let {
            ViewUtils2.setSafeClickListener(it) {
                viewModel.onCtaClicked()
            }
        }

        binding?.containerRv?.let {
            // Gives a vertical linear list; the adapter is attached here, and its contents arrive
            // later through submitList.
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = listAdapter
        }

        // Collects the UI state while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // launches it again on return, so updates are never applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { ui ->
                    binding?.progressBar?.visibility = if (ui.isLoading) View.VISIBLE else View.GONE
                    // The two visibilities are inverse, so exactly one of progress bar and content
                    // group shows at a time.
                    binding?.containerGroup?.visibility = if (ui.isLoading) View.GONE else View.VISIBLE
                    // Items are submitted even while loading, so the list may already hold content
                    // when the group becomes visible.
                    listAdapter.submitList(ui.items)
                }
            }
        }

        // One-shot navigation and close events.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            ordersVM?.handleNavigationEvent(event)
        }
        // The sheet is dismissed first, then the activity's order list is refreshed. With a null
        // ordersVM, only the dismiss happens.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            dismiss()
            ordersVM?.refreshOrderList()
        }

        // This runs on every onViewCreated, so recreating the view starts a fresh load.
        fetchOrderDetails()
        recordScreenImpression()
    }

    // The fetch runs in viewModelScope, so it is tied to the view model's lifetime.
    private fun fetchOrderDetails() {
        // These are the same argument keys recordScreenImpression reads. Each value goes through
        // StringUtils.nullToEmpty before use.
        val orderId = StringUtils.nullToEmpty(arguments?.getString("order_id"))
        val source = StringUtils.nullToEmpty(arguments?.getString("arg_source"))
        // The ids are stored on the view model as well as passed to the load call.
        viewModel.orderId = orderId
        viewModel.source = source
        // Because the coroutine belongs to viewModelScope rather than the view's lifecycle, a load
        // started here is not cancelled when the view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.loadExtraRiderDetails(orderId = orderId, source = source)
        }
    }

    private fun recordScreenImpression() {
        // storeIds holds, in order, the fixed screen key, AppPreferences.getResId(), the order id,
        // and the source, with the last two read from the arguments.
        AnalyticsEvent2(
            eventName = "screen_impression",
            storeIds = arrayOf(
                "additional_rider_v2_bottomsheet",
                AppPreferences.getResId(),
                StringUtils.nullToEmpty(arguments?.getString("order_id")),
                StringUtils.nullToEmpty(arguments?.getString("arg_source"))
            )
        ).send()
    }

    companion object
}
