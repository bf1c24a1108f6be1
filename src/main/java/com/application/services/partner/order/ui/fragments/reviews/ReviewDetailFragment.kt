/*
 * Shows one review's detail as a list built from the view model's reviewItems and drawn through a
 * single ListAdapter with three row renderers. onViewCreated binds the views, wires the reply box
 * and observes the view model's streams, then sets viewModel.resId from the arguments and calls
 * loadReview. Row taps come back through onItemClick, which picks a path from the item's type and
 * the click action's title: open the gallery, follow a deep link, call the dispute API, show a
 * bottom sheet or hand off to ClickActionHandler. Several of these paths register resultListener
 * for the "refresh" fragment result on the activity's fragment manager.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.order.databinding.ReviewDetailFragmentBinding
import com.application.services.partner.order.ui.fragments.BackClickListener
import com.application.services.partner.order.ui.fragments.FragmentResultDispatcher
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.viewholders.ReviewHeaderViewHolder
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.ClickActionLiveDataProvider
import com.application.services.partner.ui.fragments.GenericBottomSheetFragment
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.partner.order.ui.viewholders.ReviewCardVR
import kotlinx.coroutines.launch

class ReviewDetailFragment : BaseFragment(R.layout.review_detail_fragment), ListItemListener, ClickActionLiveDataProvider {

    /**
     * Built lazily on first access with a factory that needs requireContext(), so it must not be
     * read before the fragment is attached.
     */
    internal val viewModel: ReviewDetailViewModel by lazy {
        ViewModelProvider( this, ExtraRiderViewModelFactory(requireContext()) ).get(ReviewDetailViewModel::class.java)
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; every later use goes through a safe call,
     * so callbacks that arrive after the view is gone do nothing.
     */
    internal var binding: ReviewDetailFragmentBinding? = null

    /**
     * Null when there are no arguments or the key is absent; the dispute calls below then skip
     * their view-model work.
     */
    internal val reviewId: String? by lazy { arguments?.getString(REVIEW_ID) }

    /**
     * Bundle.getInt returns 0 for a missing key or one stored as null, so newInstance with a null
     * position gives 0 here; null only comes from missing arguments.
     */
    private val reviewPosition: Int? by lazy { arguments?.getInt(REVIEW_POSITION) }

    /**
     * Kept for the fragment's whole life and reattached to each new RecyclerView; it is only
     * touched from onViewCreated and LiveData observers, which run on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ListAdapter(
            arrayListOf(
                ReviewHeaderViewHolder(this),
                ReviewCardVR(this),
                TwoTextHorizontalVR(this),
            )
        )
    }

    /**
     * The activity is passed as null when it does not implement ViewHost.
     */
    private val interactionHelper by lazy { ClickActionHandler(activity as? ViewHost, this,"review_detail_page") }

    /**
     * One instance is reused for every registration; setFragmentResultListener replaces any
     * earlier listener for the same key, so repeated taps do not stack listeners.
     */
    private val resultListener = FragmentResultDispatcher(this)

    /**
     * Branches are tried in order and only the first matching item type runs.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        // extraData is cast unchecked to a list of image configs; entries without an imageUrl are
        // dropped before the gallery opens, while list.size in the event still counts them.
        if (item is SingleImageData) {
            (item.extraData as? List<ZMImageConfig>)?.let { list ->
                (activity as? BaseActivity)?.openFragment(
                    GalleryFragment.newInstance(list.mapNotNull { it.imageUrl }, position)
                )
                AnalyticsEvent2(
                    REVIEWS_MEDIA_TAPPED, arrayOf(viewModel.resId, list.size.toString(), position.toString()))
                    .track()
            }
        } else if (item is TitleData) {
            val extraData = item.extraData
            if (extraData is ZMTextConfig) {
                extraData.getClickAction()?.let {
                    // The action's title names the action type; anything other than the generic
                    // sheet goes to the shared handler.
                    if (it.title == OPEN_GENERIC_BOTTOM_SHEET)
                        openGenericBottomSheet(it)
                    else {
                        interactionHelper.handleClickAction(it)
                        registerRefreshListener()
                    }
                }
            } else {
                // Non-config extra data is stringified and parsed as a URI; a result equal to
                // Uri.EMPTY ends the tap. Only the "acme-merchant" scheme, compared ignoring case,
                // navigates and is tracked.
                UriUtils.parseUri(extraData?.toString()).takeIf { it != Uri.EMPTY }?.let { uri ->
                    if (uri.scheme.equals("acme-merchant", true)) {
                        (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, uri) }

                        AnalyticsEvent2(
                            REVIEWS_CARD_ACTIONED, arrayOf(
                                IMPRESSION_PAGE_TYPE_DETAIL,
                                viewModel.resId,
                                uri.toString()
                            )
                        ).track()
                    }
                    // Runs for any non-empty URI, including schemes that were not navigated.
                    registerRefreshListener()
                }
            }
        } else if (item is TextData) {
            (item.extraData as? ZMTextConfig)?.getClickAction()?.let {
                // An "api" action only acts on remove_dispute; other values are ignored.
                if (it.title == ACTION_TYPE_API) {
                    if (it.value == REMOVE_DISPUTE) {
                        // Launched in viewModelScope, so the request outlives this view.
                        reviewId?.let { reviewId -> viewModel.viewModelScope.launch { viewModel.updateDispute(REMOVE_DISPUTE, reviewId) } }
                        AnalyticsEvent2(REVIEW_DISPUTE_REMOVE_BUTTON_TAPPED, arrayOf(viewModel.resId, reviewId, it.value)).track()
                    }
                } else if (it.title == OPEN_GENERIC_BOTTOM_SHEET) {
                    openGenericBottomSheet(it)
                    return
                } else {
                    // The value is parsed as a URL and tracked whatever its scheme, but only
                    // "acme-merchant" navigates, and this path registers no refresh listener.
                    it.value?.let { url ->
                        UriUtils.parseUri(url).let { uri ->
                            if (uri.scheme.equals("acme-merchant", true))
                                (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, uri) }
                            AnalyticsEvent2(
                                REVIEWS_CARD_ACTIONED, arrayOf(
                                    IMPRESSION_PAGE_TYPE_DETAIL,
                                    viewModel.resId,
                                    uri.toString()
                                )
                            ).track()
                        }
                    }
                }
            }
        } else if (item is ClickableItem) {
            // The generic sheet opens only when clickAction is a ClickActionData; the feature
            // sheet only for the customer_delight value.
            if (item.clickAction?.title == OPEN_GENERIC_BOTTOM_SHEET) {
                (item.clickAction as? ClickActionData)?.let { openGenericBottomSheet(it) }
            } else if (item.clickAction?.title == OPEN_FEATURE_BOTTOM_SHEET) {
                if (item.clickAction?.value == CUSTOMER_DELIGHT) {
                    // The refund sheet is shown on the activity's fragment manager, so the refresh
                    // listener is set on that same manager to receive its result.
                    activity?.supportFragmentManager?.let {
                        val refundBottomSheet = OrderRefundBottomSheet.newInstance(
                            null,
                            IMPRESSION_PAGE_TYPE_DETAIL,
                            SCREEN_TYPE_REVIEWS,
                            false,
                            viewModel.resId,
                            reviewId.toString()
                        )
                        refundBottomSheet.show(it, "OrderRefundBottomSheet")
                        it.setFragmentResultListener(REFRESH, viewLifecycleOwner, resultListener)
                    }
                }
            } else {
                // Every other action, a null one included, is passed to the handler unchanged.
                interactionHelper.handleClickAction(item.clickAction)
                registerRefreshListener()
            }
        }
    }

    /**
     * Required by ListItemListener; step changes need no handling here.
     */
    override fun onSnippetStepChanged(item: ListItem, callerGroup: Int, changedGroup: String) {
        //do nothing
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    /**
     * Only add_dispute yields a LiveData, and only when reviewId is set; liveData runs
     * updateDispute once an observer becomes active and emits its single result. Any other action
     * returns null.
     */
    override fun getClickActionLiveData(data: ClickActionData?): LiveData<*>? {
        return if (data?.value == ADD_DISPUTE) {
            reviewId?.let {
                AnalyticsEvent2(
                    REVIEW_DISPUTE_ADD_BUTTON_TAPPED,
                    arrayOf(viewModel.resId, reviewId)
                ).track()
                liveData { emit(viewModel.updateDispute(ADD_DISPUTE, it)) }
            }
        } else null
    }

    /**
     * The sheet gets view_tag from the action's value plus this fragment's EXTRA_ARGS bundle
     * as-is. It is shown on childFragmentManager, so it belongs to this fragment rather than to
     * the activity.
     */
    private fun openGenericBottomSheet(clickActionData: ClickActionData) {
        val viewTag: String? = clickActionData.value
        val sheetFragment = GenericBottomSheetFragment()
        val bundle = Bundle()
        bundle.putString("view_tag", viewTag)
        val args = arguments?.getBundle(EXTRA_ARGS)
        bundle.putBundle(EXTRA_ARGS, args)
        sheetFragment.arguments = bundle
        sheetFragment.show(childFragmentManager, GenericBottomSheetFragment::class.java.canonicalName)

        // Tracked for every generic sheet, whatever its view tag.
        AnalyticsEvent2(
            REVIEW_DISPUTE_SHOW_BOTTOM_SHEET,
            arrayOf(viewModel.resId, reviewId)
            ).track()
    }

    // Listens for the "refresh" result posted by screens opened from here.
    private fun registerRefreshListener() {
        // Bound to viewLifecycleOwner, so the listener is removed with the view; that property
        // throws if read while no view exists.
        activity?.supportFragmentManager?.setFragmentResultListener(
            REFRESH,
            viewLifecycleOwner,
            resultListener
        )
    }


    /**
     * Keys for the argument bundles and the literal titles and values matched against click
     * actions.
     */
    companion object {
        private const val REVIEW_ID = "review_id"
        private const val REVIEW_POSITION = "review_position"
        private const val EXTRA_ARGS = "extra_args"
        /**
         * Read both at top level and inside EXTRA_ARGS; RES_NAME is read only from EXTRA_ARGS.
         */
        private const val RES_ID = "res_id"
        private const val RES_NAME = "res_name"
        private const val REFRESH = "refresh"
        private const val OPEN_GENERIC_BOTTOM_SHEET = "open_generic_bottom_sheet"
        private const val OPEN_FEATURE_BOTTOM_SHEET = "open_feature_bottom_sheet"
        private const val CUSTOMER_DELIGHT = "customer_delight"
        private const val ACTION_TYPE_API = "api"
        private const val ADD_DISPUTE = "add_dispute"
        private const val REMOVE_DISPUTE = "remove_dispute"
        private const val IMPRESSION_PAGE_TYPE_DETAIL = "review_detail_page"
        private const val SCREEN_TYPE_REVIEWS = "screen_type_reviews"
        private const val REVIEWS_MEDIA_TAPPED = "reviews_media_tapped"
        private const val REVIEWS_CARD_ACTIONED = "reviews_card_actioned"
        private const val REVIEW_DISPUTE_REMOVE_BUTTON_TAPPED = "review_dispute_remove_button_tapped"
        private const val REVIEW_DISPUTE_ADD_BUTTON_TAPPED = "review_dispute_add_button_tapped"
        private const val REVIEW_DISPUTE_SHOW_BOTTOM_SHEET = "review_dispute_show_bottom_sheet"
        private const val REVIEWS_DETAIL_SCREEN_IMPRESSION = "reviews_detail_screen_impression"
        /**
         * Every value goes into the top-level arguments; the extra bundle is nested under
         * EXTRA_ARGS.
         */
        fun newInstance(id: String, position: Int?, extraArgs: Bundle?, resId : String?) =
            ReviewDetailFragment().apply {
                arguments = bundleOf(
                    REVIEW_ID to id,
                    REVIEW_POSITION to position,
                    EXTRA_ARGS to extraArgs,
                    RES_ID to resId
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter first lets the old RecyclerView be released, since the adapter
        // lives on in the fragment.
        binding?.rvReviews?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding fields are nullable here, so each one is null-checked before use.
        binding = ReviewDetailFragmentBinding.bind(view).apply {
            rvReviews?.let {
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(requireContext())
            }
            toolbar?.setNavigationOnClickListener(BackClickListener(this@ReviewDetailFragment, 5))
            ivSend?.let {
                ViewUtils2.setSafeOnClickListener(it) {
                    // Sends the current text, or null when the input field is absent.
                    viewModel.sendReply(etMsg?.text?.toString())
                }
            }

            etMsg?.let {
                // The enabled state only changes on edits; until the first edit it is whatever the
                // layout sets.
                ViewUtils2.afterTextChanged(it) { editable ->
                    ivSend?.isEnabled = !editable.isNullOrEmpty()
                }
            }
        }

        // Every new list replaces the adapter data and scrolls back to reviewPosition, so each
        // reload jumps there again.
        viewModel.reviewItems.observe(viewLifecycleOwner, Observer {
            binding?.let { binding ->
                binding.rvReviews?.let { recyclerView ->
                    adapter.setData(it)
                    recyclerView.scrollToPosition(reviewPosition ?: 0)
                }
            }
        })

        viewModel.listState.observe(viewLifecycleOwner, Observer { state ->
            binding?.ncv?.let {
                // Visible only when the state is not Success and no items exist; for example, a
                // Failure with rows already shown keeps it hidden while showError still runs.
                it.visibility = if (state !is ReviewListState.Success && viewModel.reviewItems.getValue().isNullOrEmpty()) View.VISIBLE else View.GONE

                when (state) {
                    is ReviewListState.Loading -> {
                        it.showProgress()
                    }
                    is ReviewListState.Failure -> {
                        it.showError(Pair(state.errorTitle,state.errorSubtitle))
                    }
                    is ReviewListState.Reset -> {
                        it.reset()
                    }
                    else -> { it.reset() }
                }
            }
            // The sticky footer observer also sets this bar, so whichever emits last decides it.
            binding?.progressBar?.visibility = if (state is ReviewListState.Loading) View.VISIBLE else View.GONE
        })

        viewModel.stickyFooterState.observe(viewLifecycleOwner,  Observer{
            // START shows the footer and END shows the progress bar; other values hide both.
            binding?.llStickyFooter?.visibility = if (it == StickyState.START) View.VISIBLE else View.GONE
            binding?.progressBar?.visibility = if (it == StickyState.END) View.VISIBLE else View.GONE
        })

        viewModel.events.observe(viewLifecycleOwner,  Observer{ data ->
            when (data) {
                is ReviewEvent.OpenGallery -> {
                    (activity as? BaseActivity)?.openFragment(data.fragment)
                }
                is ReviewDetailFragmentEvent.SCROLL_TO_POSITION -> {
                    binding?.rvReviews?.scrollToPosition(data.position)
                }
            }
        })

        viewModel.snackbarEvent.observe(viewLifecycleOwner,  Observer{ data ->
            binding?.ncv?.showSnackBar(data)
        })

        binding?.stickyFooterEndIcon?.let { stickyFooterEndIcon ->
            ViewUtils2.setSafeOnClickListener(stickyFooterEndIcon) {
                // Stays hidden until stickyFooterState emits START again.
                binding?.llStickyFooter?.visibility = View.GONE
            }
        }

        // The nested resId is applied first, then the top-level one overrides it; blank values
        // never overwrite.
        arguments?.getBundle(EXTRA_ARGS)?.let { bundle ->
            bundle.getString(RES_ID)?.let { if (it.isNotBlank()) viewModel.resId = it }
            binding?.toolbar?.subtitle = bundle.getString(RES_NAME)
        }

        arguments?.getString(RES_ID)?.let { if (it.isNotBlank()) viewModel.resId = it }
        // Called after resId is set and after all observers are registered, so loading uses the
        // final resId and its emissions reach the views.
        viewModel.loadReview(reviewId)

        // Tracked on every view creation, including when the view is recreated.
        AnalyticsEvent2(REVIEWS_DETAIL_SCREEN_IMPRESSION, arrayOf(viewModel.resId, reviewId)).track()
    }

}
