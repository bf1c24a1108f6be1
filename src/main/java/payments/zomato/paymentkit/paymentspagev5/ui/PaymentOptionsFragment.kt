/*
 * Hosts the payment-options page: it inflates a list of payment snippets, binds them to a view
 * model built from the serialized init model in its arguments, and turns the view model's LiveData
 * emissions into UI changes, screen launches and activity results. Setup in onViewCreated runs in
 * a fixed order: bind views, create the view model, configure the toolbar and list, register
 * observers, then fetch the page. The companion's static handlers take the fragment explicitly and
 * update its list, sticky header, overlays, dialogs and navigation. A scroll listener shares the
 * adapter's items with the view model's sticky-header value to fade a pinned copy of one list
 * snippet in and out. Screens opened for a result use distinct request codes, and results are
 * passed back to the view model's handleActivityResult.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxViewData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenInPx
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationConfig
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.showAlertDialog
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.helper.ZBackgroundColorDecoration
import com.zomato.ui.lib.organisms.snippets.helper.ZBorderDecoration

import kotlin.math.max

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.flowfactory.helper.FlowNavigationHelper
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import java.io.Serializable
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import com.zomato.ui.atomiclib.data.AlertData
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsFetcherImpl
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.RefreshPaymentsPage
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.utils.addLightStatusBar
import payments.zomato.paymentkit.wallets.activity.WalletActivity

class PaymentOptionsFragment : Fragment() {

    /**
     * Read from the arguments in init; it must be set before the view model factory runs, because
     * the factory dereferences it with a non-null assertion.
     */
    private var initModel: PaymentOptionsInitModel? = null
    /**
     * Created in setUpRecyclerView only while an activity is attached; the scroll listener, the
     * companion handlers and every decoration read their items from it.
     */
    private var adapter: RendererAdapter<RecyclerItemData>? = null
    /**
     * Running sum of vertical scroll deltas, clamped at zero so overscroll or a stale negative
     * delta cannot hide the separator.
     */
    private var overAllYScroll: Int = 0
    /**
     * Starts at the default toolbar colour, so a setToolbarColor call that resolves to this same
     * colour changes nothing.
     */
    private var lastToolbarColor: Int = ResourceUtils.getColor(R.color.sushi_indigo_050)
    private var toolbar: Toolbar? = null
    private var backButton: ZTextView? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var stickyTitle: ZTextView? = null
    private var pageTitle: ZTextView? = null
    private var stickyImage: ZRoundedImageView? = null
    private var stickyCheckBox: ZCheckBox? = null
    private var stickyCheckBoxContainer: LinearLayout? = null
    private var stickyHeaderContainer: LinearLayout? = null
    private var separator: ZSeparator? = null
    private var stickySeparator: ZSeparator? = null
    private var ncv: PaymentsNoContentView? = null
    private var refreshProgressContainer: View? = null
    /**
     * Kept so a fade that is still running is not restarted on every scroll callback; both
     * animators are cleared in onDestroy.
     */
    private var startAnimator: Animator? = null
    private var endAnimator: Animator? = null

    /**
     * Implemented by the parent fragment or the host context; popups from the view model are
     * passed to it.
     */
    interface PaymentsFragmentParentInteraction {
        fun openAlertBoxType2Fragment(popup: Popup)
    }

    /**
     * Resolved in onAttach and cleared in onDetach; when neither the parent fragment nor the
     * context implements the interface it stays null and popups are dropped.
     */
    private var parentInteraction: PaymentsFragmentParentInteraction? = null

    /**
     * Public and nullable: it is null until init runs in onViewCreated, so every use goes through
     * a safe call.
     */
    var viewModel: PaymentOptionsVM? = null

    // Shows the top separator once scrolled and fades the sticky header in or out
    // depending on whether its list snippet has scrolled past the top.
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(recyclerView, dx, dy)
            // Example: deltas of 3 and then 4 give 7, which is above 5 and shows the separator; a
            // later delta of -10 gives -3, which is clamped to 0 and hides it again.
            overAllYScroll += dy
            overAllYScroll = max(0, overAllYScroll)

            separator?.visibility = if (overAllYScroll > 5) View.VISIBLE else View.GONE

            // Returns -1 when the layout manager is missing or of another type; the sticky-header
            // index is never below -1, so that value always takes the fade-out branch.
            val firstVerticalFullyVisibleItemPosition =
                (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstVisibleItemPosition() ?: -1

            // Only the first PaymentSnippetType5Data in the list counts as the sticky snippet; any
            // later ones are ignored.
            var indexStickyHeader = -1
            for ((index, item) in (adapter?.items ?: emptyList()).withIndex()) {
                if (item is PaymentSnippetType5Data) {
                    indexStickyHeader = index
                    break
                }
            }

            viewModel?.stickyHeaderLD?.value?.let {
                // The pinned header is managed only when the list snippet and the view model's
                // sticky header share an id, so a header emitted for a different snippet is left
                // as it is.
                if (((adapter?.getItem(indexStickyHeader)) as? PaymentSnippetType5Data)?.id == viewModel?.stickyHeaderLD?.value?.id) {
                    // Example: with the sticky snippet at index 3 and the first visible item at
                    // position 4, the snippet has scrolled off the top, so the pinned copy fades
                    // in; with the first visible item at 2 it fades out.
                    if (indexStickyHeader < firstVerticalFullyVisibleItemPosition) {
                        // Overrides the separator visibility set earlier in this same callback, so
                        // only the sticky separator is shown while the header is pinned.
                        separator?.visibility = View.GONE
                        stickySeparator?.visibility = View.VISIBLE

                        // Skips the fade when the container is already visible, and skips it when
                        // a fade-in is still running, so repeated scroll events do not restart the
                        // animation.
                        if (stickyHeaderContainer?.visibility != View.VISIBLE) {
                            if (startAnimator == null || !startAnimator!!.isRunning) {
                                startAnimator?.cancel()

                                stickyHeaderContainer?.let {
                                    startAnimator = AnimatorUtil.fadeIn(it, FADE_IN_TIME)
                                    startAnimator?.start()
                                    stickyHeaderContainer?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_indigo_050))
                                }
                            }
                        }

                    } else {
                        stickySeparator?.visibility = View.GONE

                        // The fade-out is guarded the same way as the fade-in: it runs only if the
                        // container is not already gone and no fade-out is running.
                        if (stickyHeaderContainer?.visibility != View.GONE) {
                            if (endAnimator == null || !endAnimator!!.isRunning) {
                                endAnimator?.cancel()

                                stickyHeaderContainer?.let {
                                    endAnimator =
                                        AnimatorUtil.fadeOut(it, FADE_OUT_TIME, true)
                                    endAnimator?.start()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The factory is called only when this fragment has no stored view model of that class;
     * otherwise the existing instance is returned and initModel is not read. The fetcher wraps the
     * v5 API service created with the "payments" key.
     */
    private fun getViewModelImpl(): PaymentOptionsVM {
        return ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val fetcher = PaymentOptionsFetcherImpl(
                        RetrofitHelper.createService(PaymentsV5ApiService::class.java, "payments"),
                    )
                    return PaymentsOptionsViewModelImpl(
                        fetcher,
                        initModel!!,
                    ) as T
                }
            },
        ).get(
            PaymentsOptionsViewModelImpl::class.java,
        )
    }

    /**
     * Order matters: the init model must be read and given its headers before getViewModelImpl,
     * because the factory builds the view model from it.
     */
    private fun init() {
        initModel = arguments?.getSerializable(INIT_MODEL) as? PaymentOptionsInitModel
        context?.let {
            // Headers are attached only while a context exists; without one the model keeps
            // whatever header map it was serialized with.
            initModel?.headerMap = PaymentHeaders.getPaymentSpecificHeaders(it)
        }
        viewModel = getViewModelImpl()
    }

    companion object {
        @JvmStatic
        fun onNavigationHeaderChanged(fragment: PaymentOptionsFragment, it: PaymentsNavigationHeaderData?) = with(fragment) {
            setHeaderData(it)
        }

        @JvmStatic
        fun onListChanged(fragment: PaymentOptionsFragment, it: List<RecyclerItemData>?) = with(fragment) {
            adapter?.setData(it)
        }

        @JvmStatic
        fun onStickyHeaderChanged(fragment: PaymentOptionsFragment, stickyHeader: StickyHeader?) = with(fragment) {
            // A sticky header without check-box data, or a null emission, hides the pinned
            // container instead of clearing its views.
            stickyHeader?.imageTextCheckBox3Data?.let {
                setUpStickyCheckboxData(it)
            } ?: run {
                stickyHeaderContainer?.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onValueResultChanged(fragment: PaymentOptionsFragment, it: Pair<Intent, Int>?) = with(fragment) {
            // The intent is started from the host activity, so the framework delivers its result
            // to that activity's onActivityResult.
            it?.let { activity?.startActivityForResult(it.first, it.second) }
        }

        @JvmStatic
        fun onPopupReceived(fragment: PaymentOptionsFragment, it: Popup?) = with(fragment) {
            it?.let { parentInteraction?.openAlertBoxType2Fragment(it) }
        }

        @JvmStatic
        fun onResultDataReceived(fragment: PaymentOptionsFragment, it: PaymentOptionsUtils.ResultData?) = with(fragment) {
            it?.let { setResultAndFinish(it) }
        }

        @JvmStatic
        fun onFlagToggled(fragment: PaymentOptionsFragment, show: Boolean?) = with(fragment) {
            // Only true shows the no-content view; false and null both hide it.
            ncv?.visibility =
                if (show == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        @JvmStatic
        fun onAlertDataReceived(fragment: PaymentOptionsFragment, alertData: AlertData?) = with(fragment) {
            // Skipped when the fragment is detached or its activity is finishing or destroyed;
            // buttons in the dialog are resolved against the view model.
            this.takeIf { it.isAdded }?.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    showAlertDialog(
                        alertData,
                        activity,
                        { actionItemData: ActionItemData? ->
                            resolveActionItem(activity, actionItemData, viewModel)
                        },
                    )
                }
            }
        }

        @JvmStatic
        fun onFlagStateChanged(fragment: PaymentOptionsFragment, isLoading: Boolean?) = with(fragment) {
            this.takeIf { it.isAdded }?.activity?.apply {
                if (!isFinishing && !isDestroyed) {
                    // Any value other than true, null included, puts the no-content view into its
                    // error state, which uses the activity as its context.
                    if (isLoading == true) {
                        ncv?.setLoadingState()
                    } else {
                        ncv?.setErrorState(this)
                    }
                }
            }
        }

        @JvmStatic
        fun onListUpdated(fragment: PaymentOptionsFragment, list: List<GetAllWalletsItem>?) = with(fragment) {
            // Each wallet item is matched to the last PaymentSnippetType1Data with the same id;
            // only subtitle and click action are copied across, and items without a match are
            // skipped.
            if (list != null) {
                for (item in list) {
                    val existingItem =
                        adapter
                            ?.items
                            ?.findLast {
                                it is PaymentSnippetType1Data &&
                                    item.id == it.id
                            }

                    if (existingItem != null) {
                        (existingItem as? PaymentSnippetType1Data)?.let {
                            it.subtitleData = item.subtitleData
                            it.clickAction = item.clickAction
                            // Updates the matched item in place and tells the adapter, so the rest
                            // of the list is not rebound.
                            adapter?.updateItem(it)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onMessageChanged(fragment: PaymentOptionsFragment, message: String?) = with(fragment) {
            this.takeIf { it.isAdded }?.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // A null message falls back to the generic payments error string.
                    Toast.makeText(
                        activity,
                        message ?: activity.getString(R.string.payments_error_message),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }

        @JvmStatic
        fun onSnippetDataChanged(fragment: PaymentOptionsFragment, it: PaymentSnippetType1Data?) = with(fragment) {
            // Always collapsed before the adapter update, so the re-rendered snippet shows closed.
            it?.isExpanded = false
            it?.let { adapter?.updateItem(it) }
        }

        @JvmStatic
        fun onFlagUpdated(fragment: PaymentOptionsFragment, it: Boolean?) = with(fragment) {
            // Only true shows the touch-blocking refresh overlay; false and null hide it.
            refreshProgressContainer?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun handleBundleEvent(fragment: PaymentOptionsFragment, it: Bundle?) = with(fragment) {
            it?.let { openZCreditsPage(it) }
        }

        @JvmStatic
        fun handleBundleAction(fragment: PaymentOptionsFragment, it: Bundle?) = with(fragment) {
            it?.let { openLinkWalletPage(it) }
        }

        @JvmStatic
        fun handleBundleResult(fragment: PaymentOptionsFragment, it: Bundle?) = with(fragment) {
            it?.let { openAddCardPage(it) }
        }

        @JvmStatic
        fun onValueEventChanged(fragment: PaymentOptionsFragment, it: Pair<String?, Serializable?>?) = with(fragment) {
            // A second value that is not a ZCard is passed on as null.
            it?.let { startVerifyCardFlow(it.first, it.second as? ZCard) }
        }

        @JvmStatic
        fun onValueStateChanged(fragment: PaymentOptionsFragment, it: Pair<String?, Serializable?>?) = with(fragment) {
            // A second value that is not a MakePaymentResponse becomes null, and
            // openTokenizationFlow then returns without starting anything.
            it?.let { openTokenizationFlow(it.first, it.second as? MakePaymentResponse) }
        }

        @JvmStatic
        fun onActionItemReceived(fragment: PaymentOptionsFragment, actionItemData: ActionItemData?) = with(fragment) {
            // Resolved only while a context exists; an action emitted while detached is dropped.
            context?.let { context ->
                resolveActionItem(
                    context,
                    actionItemData,
                    viewModel,
                )
            }
        }

        /** A refresh event: a new page fetch; ignored while the view model is still null. */
        @JvmStatic
        fun onEventObserved(fragment: PaymentOptionsFragment, event: EventEnvelope?) = with(fragment) {
            viewModel?.fetchPageData(true)
        }

        const val FADE_IN_TIME: Long = 500
        const val FADE_OUT_TIME: Long = 300
        /**
         * Bundle key shared by getInstance, which writes the init model, and init, which reads it
         * back.
         */
        const val INIT_MODEL = "init_model"
        const val TAG = "PaymentOptionsFragment"

        /** The sticky header's check box row tapped: flips the box, whose change listener reports it. */
        @JvmStatic
        fun toggleStickyCheckBox(fragment: PaymentOptionsFragment, view: View?) {
            fragment.stickyCheckBox?.let { it.isChecked = !it.isChecked }
        }

        /** The toolbar's back arrow: leaves the page as the back key does. */
        @JvmStatic
        fun onBackClicked(fragment: PaymentOptionsFragment, view: View?) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }

        @JvmStatic
        fun getInstance(
            pageType: PaymentOptionsPageType,
            paymentMethodRequest: PaymentMethodRequest,
            isFromRetryFlow: Boolean?,
        ): PaymentOptionsFragment {
            // The init model goes into the fragment arguments, which the framework restores when
            // the fragment is recreated, so init can always read it back.
            val fragment = PaymentOptionsFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                INIT_MODEL,
                PaymentOptionsInitModel(
                    pageType,
                    paymentMethodRequest,
                    isFromRetryFlow = isFromRetryFlow,
                ),
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is preferred over the host context; if it exists but does not
        // implement the interface, the context is not tried.
        parentInteraction = (parentFragment ?: context) as? PaymentsFragmentParentInteraction

        // Registered with the same observer instance that onDetach unsubscribes, so the pair stays
        // balanced across attach and detach.
        EventBus.subscribe(
            RefreshPaymentsPage,
            refreshPaymentsPage,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        backButton = view.findViewById(R.id.back_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        separator = view.findViewById(R.id.separator)
        stickySeparator = view.findViewById(R.id.sticky_separator)
        ncv = view.findViewById(R.id.ncv)
        pageTitle = view.findViewById(R.id.page_title)
        stickyHeaderContainer = view.findViewById(R.id.sticky_head_container)
        stickyTitle = stickyHeaderContainer?.findViewById(R.id.sticky_title)
        stickyImage = stickyHeaderContainer?.findViewById(R.id.sticky_image)
        stickyCheckBox = stickyHeaderContainer?.findViewById(R.id.sticky_checkbox)
        stickyCheckBoxContainer = stickyHeaderContainer?.findViewById(R.id.check_box)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)

        // Applied before the view model exists; because lastToolbarColor already holds the default
        // indigo colour, this paints nothing when the colour resolves to that default.
        setToolbarColor(
            ColorData(
                "indigo",
                "050",
            ),
        )
        // init must come before the list and observer setup, which read viewModel; observers are
        // registered before the first fetch is requested.
        init()
        setUpToolbar()
        setUpRecyclerView()
        observeEvents()
        viewModel?.fetchPageData()
    }

    /**
     * When hosted by PaymentsOptionsActivityV5, the activity's own toolbar is hidden and this
     * fragment's toolbar becomes the action bar, with its title turned off because pageTitle shows
     * the title.
     */
    private fun setUpToolbar() {
        toolbar?.visibility = View.VISIBLE
        (activity as? PaymentsOptionsActivityV5)?.let { activity ->
            activity.hideToolBar()
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.payments_options_fragment,
            container,
            false,
        )
    }

    /**
     * Called by the host; it only resolves the view model's back-press action when one exists and
     * a context is available.
     */
    fun onBackPressed() {
        viewModel?.clickActionOnBackpress?.let { clickActionOnBackpress ->
            context?.let { context ->
                resolveActionItem(
                    context,
                    clickActionOnBackpress,
                )
            }
        }
    }

    fun setToolbarColor(color: ColorData?) {
        // A null context or null ColorData falls back to the default indigo colour; toolbar and
        // status bar are repainted only when the resolved colour changes.
        val colorValue =
            context?.let {
                getColorFromData(it, color)
            } ?: ResourceUtils.getColor(R.color.sushi_indigo_050)
        if (colorValue != lastToolbarColor) {
            toolbar?.setBackgroundColor(colorValue)
            setStatusBarColor(colorValue)
            lastToolbarColor = colorValue
        }
    }

    private fun setUpRecyclerView() {
        // Retry requests a page fetch without the refresh flag, unlike the event-bus refresh,
        // which passes true.
        ncv?.onRetry { viewModel?.fetchPageData() }

        // Swallows touches while the refresh overlay is shown
        refreshProgressContainer?.setOnTouchListener { _, _ -> true }

        setRecyclerViewScrollListener()

        // Snippet clicks are sent to the view model; with no activity the adapter stays null and
        // no spacing decoration is added.
        activity?.let { activity ->
            adapter =
                RendererAdapter(
                    PaymentsRendererListHelper.getCommonVerticalRendererList(
                        object : ClickInteraction {
                            override fun onActionItemClick(actionItemData: ActionItemData?) {
                                viewModel?.handleClickAction(actionItemData)
                            }
                        },
                    ),
                )
        }
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context)
        recyclerView?.adapter = adapter

        adapter?.let {
            recyclerView?.addItemDecoration(
                SpacingDecoration(
                    PaymentsSpacingConfiguration(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        it,
                    ),
                ),
            )
        }
        // Backgrounds and corner radii come only from items that implement BackgroundColorProvider
        // or CornerRadiusProvider; other positions get null and are not painted.
        recyclerView?.addItemDecoration(
            ZBackgroundColorDecoration(
                object : ZBackgroundColorDecoration.BackgroundProvider {

                    override fun getGradientBackground(position: Int): GradientColorData? {
                        return null
                    }

                    override fun shouldAddShadow(position: Int): Boolean? {
                        return null
                    }

                    override fun shouldUseDecoration(position: Int): DecorationConfig? {
                        return null
                    }

                    override fun getBackgroundHeightProvider(position: Int): Float? {
                        return null
                    }

                    override fun getBackgroundColor(position: Int): Int? {
                        return (ListUtils2.getSafely(position, adapter?.items) as? BackgroundColorProvider)?.bgColor?.let {
                            context?.let { ctx -> getColorFromData(ctx, it) }
                        }
                    }

                    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
                        return null
                    }

                    override fun getTopCornerRadius(position: Int): Float? {
                        return (ListUtils2.getSafely(position, adapter?.items) as? CornerRadiusProvider)?.topRadius
                    }

                    override fun getBottomCornerRadius(position: Int): Float? {
                        return (ListUtils2.getSafely(position, adapter?.items) as? CornerRadiusProvider)?.bottomRadius
                    }

                    override fun getSnippetHighlightColor(position: Int): Int? {
                        return null
                    }

                    override fun getSnippetHighlightAlignment(position: Int): String? {
                        return null
                    }

                    override fun getBackgroundMarginLookup(): ZBackgroundColorDecoration.BackgroundMarginLookup? {
                        return null
                    }
                },
            ),
        )
        // Border values come from items that implement BorderProvider; radius and width are stored
        // in dp and converted to pixels here.
        recyclerView?.addItemDecoration(
            ZBorderDecoration(
                object : ZBorderDecoration.BorderProvider {

                    override fun getBorderRadius(position: Int): Float? {
                        return (
                            (ListUtils2.getSafely(position, adapter?.items) as? BorderProvider)
                                ?.border
                                ?.radius
                            )?.dpToPx()?.toFloat()
                    }

                    override fun getBorderWidth(position: Int): Float? {
                        return (
                            (ListUtils2.getSafely(position, adapter?.items) as? BorderProvider)
                                ?.border
                                ?.width
                            )?.dpToPx()?.toFloat()
                    }

                    override fun getBorderColor(position: Int): Int {
                        // Uses the first colour of the border list; with no context the border
                        // colour is transparent.
                        return context?.let {
                            getColorFromData(
                                it,
                                ((ListUtils2.getSafely(position, adapter?.items) as? BorderProvider)?.border?.colors)
                                    ?.let { colorsList -> ListUtils2.getSafely(0, colorsList) as ColorData? },
                            )
                        } ?: ResourceUtils.getColor(R.color.color_transparent)
                    }

                    override fun getBorderConfig(position: Int): Border.Config? {
                        return (ListUtils2.getSafely(position, adapter?.items) as? BorderProvider)?.border?.config
                    }

                    override fun getBorderColors(position: Int): List<Int>? {
                        // Returns a colour list only when the border has more than one colour;
                        // with one colour this is null and getBorderColor supplies it. Example:
                        // two ColorData entries give two resolved ints.
                        return (ListUtils2.getSafely(position, adapter?.items) as? BorderProvider)?.border?.colors
                            ?.let { colorsList ->
                                colorsList.takeIf { it.size > 1 }?.mapNotNull { colorData ->
                                    context?.let { getColorFromData(it, colorData) }
                                }?.toMutableList()
                            }
                    }

                    override fun getBorderPathEffect(position: Int): PathEffect? {
                        return null
                    }

                    override fun getBorderMarginLookup(): ZBorderDecoration.BorderMarginLookup? {
                        return null
                    }

                    override fun shouldUseBorderDecoration(position: Int): DecorationConfig? {
                        return null
                    }

                    fun shouldUseDecoration(position: Int): DecorationConfig? {
                        return null
                    }
                },
            ),
        )
    }

    /**
     * Removing before adding keeps the listener from being registered twice if this is called
     * again.
     */
    private fun setRecyclerViewScrollListener() {
        recyclerView?.removeOnScrollListener(onScrollListener)
        recyclerView?.addOnScrollListener(onScrollListener)
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. Each
     * pairs this fragment with an integer code, and the same observer class is reused across
     * different LiveData with different codes.
     */
    private fun observeEvents() {
        viewModel?.headerLD?.observe(viewLifecycleOwner, PaymentOptionsDataObserver(this, 0))
        viewModel?.rvItemsLD?.observe(viewLifecycleOwner, PaymentOptionsSnippetObserver(this, 2))
        viewModel?.stickyHeaderLD?.observe(viewLifecycleOwner, PaymentOptionsEventObserver(this, 3))

        viewModel?.startActivityForResult?.observe(viewLifecycleOwner, PaymentOptionsDataObserver(this, 2))
        viewModel?.openAlertBoxType2Fragment?.observe(viewLifecycleOwner, PaymentOptionsPopupObserver(this, 3))
        viewModel?.setResultAndFinish?.observe(viewLifecycleOwner, PaymentOptionsSnippetObserver(this, 3))

        viewModel?.overlayVisibilityStateLD?.observe(viewLifecycleOwner, PaymentOptionsEventObserver(this, 4))

        viewModel?.openAlertPopupLD?.observe(viewLifecycleOwner, PaymentOptionsDataObserver(this, 4))

        viewModel?.loadingOrErrorStateLD?.observe(viewLifecycleOwner, PaymentOptionsEventObserver(this, 1))
        viewModel?.updateItemsFromGetAllWalletsResponse?.observe(viewLifecycleOwner, PaymentOptionsSnippetObserver(this, 4))
        viewModel?.showToastLD?.observe(viewLifecycleOwner, PaymentOptionsPopupObserver(this, 0))
        viewModel?.collapsePaymentSnippetItem?.observe(viewLifecycleOwner, PaymentOptionsSnippetObserver(this, 0))

        viewModel?.refreshContainerVisibilityStateLD?.observe(viewLifecycleOwner, PaymentOptionsPopupObserver(this, 4))
        viewModel?.openZCreditsPage?.observe(viewLifecycleOwner, PaymentOptionsDataObserver(this, 1))
        viewModel?.openLinkWalletPage?.observe(viewLifecycleOwner, PaymentOptionsPopupObserver(this, 1))
        viewModel?.openAddCardPage?.observe(viewLifecycleOwner, PaymentOptionsSnippetObserver(this, 1))
        viewModel?.startVerifyCardFlow?.observe(viewLifecycleOwner, PaymentOptionsDataObserver(this, 3))
        viewModel?.openTokenizationFlow?.observe(viewLifecycleOwner, PaymentOptionsEventObserver(this, 2))
        viewModel?.resolveClickAction?.observe(viewLifecycleOwner, PaymentOptionsPopupObserver(this, 2))
    }

    /**
     * The amount is passed for both amount parameters of the CVV page; request code 10 identifies
     * the result.
     */
    private fun startVerifyCardFlow(amount: String?, selectedCard: ZCard?) {
        if (isAdded) {
            activity?.apply {
                if (!isFinishing &&
                    !isDestroyed
                ) {
                    startActivityForResult(
                        PaymentsFragmentContainerActivity.openCVVPage(
                            this,
                            selectedCard,
                            amount,
                            amount,
                        ),
                        10,
                    )
                }
            }
        }
    }

    private fun openTokenizationFlow(orderId: String?, responseObject: MakePaymentResponse?) {
        // Nothing is launched without a payment response, since the flow intent is built from it.
        if (responseObject == null) {
            return
        }
        if (isAdded) {
            activity?.apply {
                if (!isFinishing &&
                    !isDestroyed
                ) {
                    // The payment request combines the global service type and country with the
                    // order id; request code 11 identifies the result.
                    startActivityForResult(
                        FlowNavigationHelper(
                            this,
                            responseObject,
                            PaymentRequest(
                                serviceType = PaymentsGlobalStore.globalServiceType,
                                countryId = PaymentsGlobalStore.globalCountryId,
                                orderId = orderId,
                            ),
                        ).intent,
                        11,
                    )
                }
            }
        }
    }

    private fun openAddCardPage(args: Bundle) {
        if (isAdded) {
            activity?.apply {
                if (!isFinishing &&
                    !isDestroyed
                ) {
                    // The bundle from the view model is copied into the intent's extras; request
                    // code 7 identifies the result.
                    val openAddCardIntent: Intent =
                        Intent(this, ZomatoAddCardActivity::class.java)
                            .apply {
                                putExtras(args)
                            }
                    startActivityForResult(openAddCardIntent, 7)
                }
            }
        }
    }

    private fun openLinkWalletPage(args: Bundle) {
        if (isAdded) {
            activity?.apply {
                if (!isFinishing && !isDestroyed) {
                    // The bundle is passed through as extras; request code 2 identifies the
                    // result.
                    val openLinkWalletIntent: Intent =
                        Intent(this, LinkWalletActivity::class.java)
                            .apply {
                                putExtras(args)
                            }
                    startActivityForResult(openLinkWalletIntent, 2)
                }
            }
        }
    }

    private fun openZCreditsPage(args: Bundle) {
        if (isAdded) {
            activity?.apply {
                if (!isFinishing &&
                    !isDestroyed
                ) {
                    // The bundle is passed through as extras; request code 13 identifies the
                    // result.
                    val openWalletIntent: Intent =
                        Intent(this, WalletActivity::class.java)
                            .apply { putExtras(args) }
                    startActivityForResult(openWalletIntent, 13)
                }
            }
        }
    }

    /**
     * A single instance is kept so that EventBus.unsubscribe in onDetach receives the same object
     * that onAttach subscribed.
     */
    private val refreshPaymentsPage = PaymentOptionsEventObserver(this, 0)

    /**
     * Re-installs the back-button listener on each header emission; the title is set with text
     * type 34 in black, and a null header passes a null title.
     */
    private fun setHeaderData(headerData: PaymentsNavigationHeaderData?) {
        backButton?.setOnClickListener { activity?.onBackPressed() }
        pageTitle?.setZTextData(
            TextDataFactory.create(
                type = 34,
                textData = headerData?.titleData,
                colorResId = R.color.sushi_black,
            ),
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result that reaches this fragment, whatever its code, is passed on to the view
        // model.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the animators means a recreated view starts its fades from scratch rather than
        // checking stale animators.
        startAnimator = null
        endAnimator = null
        recyclerView?.removeOnScrollListener(onScrollListener)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the parent and unsubscribing here keeps refresh events and popups from reaching
        // a detached fragment.
        parentInteraction = null
        EventBus.unsubscribe(
            RefreshPaymentsPage,
            refreshPaymentsPage,
        )
    }

    private fun setUpStickyCheckboxData(checkboxData: ImageTextCheckBox3Data) {
        // Impressions are tracked once per data object; the flag stays on the object, so a new
        // emission of the same instance is not counted again.
        if (!checkboxData.isTracked) {
            AtomicInitHolder.provider?.getTrackingProvider()?.trackImpression(checkboxData, null)
            checkboxData.isTracked = true
        }
        stickyCheckBoxContainer?.setBackgroundColor(
            context?.let {
                getColorFromData(it, checkboxData.bgColor)
            } ?: ResourceUtils.getColor(R.color.sushi_white),
        )

        val cornerRadiusDp = checkboxData.cornerRadius
        // An explicit radius in dp is converted to pixels; otherwise the base spacing dimension is
        // used. Example: a null radius with no context leaves cornerRadiusPx null, which becomes
        // 0f.
        val cornerRadiusPx =
            if (cornerRadiusDp != null) {
                dpToPx(cornerRadiusDp)
            } else {
                context?.let { getDimenInPx(R.dimen.sushi_spacing_base, it) }
            }
        val cornerRadius = cornerRadiusPx?.toFloat() ?: 0f

        setRoundedCorners(cornerRadius, 0, stickyCheckBoxContainer)
        stickyTitle.setZTextData(
            TextDataFactory.create(
                type = 15,
                textData = checkboxData.titleData,
                colorResId = R.color.sushi_grey_900,
            ),
        )
        setImageData(
            stickyImage,
            checkboxData.leftImage,
            1f,
        )

        // The old listener is removed first so that binding the data and setting the checked state
        // below do not fire the click action or tracking.
        stickyCheckBox?.setOnCheckedChangeListener(null)
        checkboxData.checkBoxData?.let {
            stickyCheckBox?.setCheckBoxData(
                CheckBoxViewData.from(it),
            )
            stickyCheckBox?.visibility = View.VISIBLE
        }
            ?: run {
                stickyCheckBox?.visibility = View.GONE
            }

        setCheckBoxButtonTint(checkboxData.checkBoxData?.color)

        stickyCheckBox?.isChecked =
            checkboxData.checkBoxData?.isChecked == true

        // Tapping the row flips the box; the change listener then handles the new state.
        stickyCheckBoxContainer?.setOnClickListener {
            stickyCheckBox?.isChecked = stickyCheckBox?.isChecked == false
        }

        // Attached last, so only user changes reach it: it writes the state back to the data,
        // sends the click action with that state to the view model, and tracks the click.
        stickyCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            checkboxData.checkBoxData?.isChecked = isChecked
            viewModel?.handleClickAction(checkboxData.checkBoxData?.clickAction, isChecked)
            AtomicInitHolder.provider?.getTrackingProvider()?.trackClick(checkboxData)
        }
    }

    private fun setCheckBoxButtonTint(colorData: ColorData?) {
        // Falls back to the green default when the data has no colour or no context is available.
        val buttonColor =
            colorData?.let {
                context?.let { ctx -> getColorFromData(ctx, it) } ?: ResourceUtils.getColor(
                    R.color.sushi_green_500,
                )
            } ?: ResourceUtils.getColor(R.color.sushi_green_500)

        // A single empty state set matches every state, so the one colour tints the box whether or
        // not it is checked.
        stickyCheckBox?.setButtonTintList(
            ColorStateList(
                arrayOf(intArrayOf()), // Default state
                intArrayOf(buttonColor),
            ),
        )
    }

    private fun setResultAndFinish(data: PaymentOptionsUtils.ResultData) {
        Intent().apply {
            // The payment method string is the extra's key and its data is the value; the activity
            // then returns RESULT_OK and finishes.
            putExtra(
                data.paymentMethod,
                data.paymentMethodData,
            )
            activity?.setResult(Activity.RESULT_OK, this)
            activity?.finish()
        }
    }

    private fun setStatusBarColor(statusBarColor: Int) {
        // Skipped when detached or when the activity is finishing or destroyed; a failure writing
        // the window colour is only tracked, and the light status bar is still applied afterwards.
        this.takeIf { it.isAdded }?.activity?.let {
            if (!it.isFinishing &&
                !it.isDestroyed
            ) {
                try {
                    it.window?.statusBarColor = statusBarColor
                } catch (e: Exception) {
                    PaymentsGlobalStore.globalTrackingImpl?.trackException(e)
                }
                addLightStatusBar(it)
            }
        }
    }
}
