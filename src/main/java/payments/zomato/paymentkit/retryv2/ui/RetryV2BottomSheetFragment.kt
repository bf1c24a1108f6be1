/*
 * Shows a payment-retry bottom sheet. Its arguments become a RetryV2InitModel, and a view model
 * built from that model fetches the page data. LiveData streams from the view model drive the
 * list, the loading and error view, the bottom area, the sheet height, toasts and the host
 * activity's result. Views are looked up once in onViewCreated, and init must run before the
 * recycler and observers are set up, because both use viewModel. Taps in snippets, the sticky
 * checkbox, the bottom buttons and the checkout bar go to the view model as click actions. A
 * refresh event on the EventBus stays subscribed from onCreate to onDestroy.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.utils.getThemedContext
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setClickAction
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDataProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationConfig
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.ZBackgroundColorDecoration
import com.zomato.ui.lib.organisms.snippets.helper.ZBorderDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckBoxType3ViewRenderer

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.RefreshRetryV2Bottomsheet
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.api.RetryV2ApiService
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2FetcherImpl
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2VM
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModelImpl
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.utils.setLayoutHeight

class RetryV2BottomSheetFragment : BaseBottomSheetProviderFragment() {

    /**
     * Fraction of the screen height used for the sheet before the view model posts its own ratio.
     * On a 2000 px screen it gives 1400 px through getDialogHeight.
     */
    private val DEFAULT_BOTTOM_SHEET_RATIO = 0.7

    /**
     * Set in init and null until then, so every use goes through ?. and does nothing before
     * onViewCreated has run.
     */
    private var viewModel: RetryV2VM? = null
    /**
     * Read from the arguments in init, then captured by the view model factory. Its headerMap is
     * filled from PaymentHeaders before the view model is created.
     */
    private var initModel: RetryV2InitModel? = null
    /**
     * Created in setUpRecyclerView only when an activity is attached. The spacing, background and
     * border decorations read its currentDataList by adapter position.
     */
    private var adapter: RendererAdapter<RecyclerItemData>? = null
    var interaction: ZCheckBoxType3Snippet.Interaction? = null
    /**
     * This and the view references below are filled from the inflated layout in onViewCreated, and
     * they are null before it.
     */
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var paymentsNcv: PaymentsNoContentView? = null
    private var container: LinearLayout? = null
    private var crossButtonContainer: FrameLayout? = null
    private var bottomContainerStickyCheckbox: ZCheckBoxType3Snippet? = null
    private var dataContainer: LinearLayout? = null
    /**
     * Overlay shown during a refresh. Its touch listener, set in init, swallows every touch.
     */
    private var refreshProgressContainer: FrameLayout? = null
    private var bottomContainer: LinearLayout? = null
    private var bottomButton1: ZButton? = null
    private var bottomButton2: ZButton? = null
    private var genericCartButton: GenericCartButton? = null

    /**
     * A single instance is kept so that the same object goes to EventBus.subscribe in onCreate and
     * to unsubscribe in onDestroy.
     */
    private val refreshPage = RetryV2SheetObserver(this, 0)

    /**
     * The provider is scoped to this fragment, so the factory runs only when no view model exists
     * yet for it. A later call returns the existing instance, and the current initModel is not
     * used. initModel must therefore be set before the first call, which init does.
     */
    private fun getViewModelImpl() : RetryV2VM {
        return ViewModelProvider(this,object  : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The Retrofit service is created under the "payments" key. It is handed to
                // RetryV2FetcherImpl, which goes to the view model together with initModel.
                val retryV2ApiService =
                    RetrofitHelper.createService(RetryV2ApiService::class.java, "payments")
                // The cast is unchecked because the factory always builds RetryV2ViewModelImpl,
                // whichever class is asked for. get requests that same class.
                @Suppress("UNCHECKED_CAST")
                return RetryV2ViewModelImpl(
                    RetryV2FetcherImpl(retryV2ApiService), initModel
                ) as T
            }
        }).get(RetryV2ViewModelImpl::class.java)
    }

    /**
     * Each handler here takes the fragment as an explicit parameter and runs its body with the
     * fragment as receiver. This lets the handler reach the fragment's private views and view
     * model.
     */
    companion object {
        /**
         * Arguments key under which newInstance stores the RetryV2InitModel and init reads it
         * back.
         */
        const val INIT_MODEL = "init_model"

        /**
         * Replaces the adapter's list. The value must be non-null, because !! throws on null.
         */
        @JvmStatic
        fun onRvItemsChanged(fragment: RetryV2BottomSheetFragment, it: List<RecyclerItemData>?) = with(fragment) {
            adapter?.setData(it!!)
        }

        /**
         * Posts the height change to the view's queue so it runs after the current pass. The
         * posted call reads the fragment's view again, so it does nothing if the view is gone by
         * then.
         */
        @JvmStatic
        fun onSheetHeightRatioPosted(fragment: RetryV2BottomSheetFragment, it: Double?) = with(fragment) {
            this.view?.post { onSheetHeightRatioChanged(this, it) }
        }

        /**
         * Sets RESULT_OK with the given intent and finishes the host activity. This happens only
         * while the fragment is added and the activity is neither finishing nor destroyed;
         * otherwise the value is dropped.
         */
        @JvmStatic
        fun onSetResultAndFinish(fragment: RetryV2BottomSheetFragment, it: Intent?) = with(fragment) {
            if (isAdded) {
                activity?.apply {
                    if (!isFinishing && !isDestroyed) {
                        setResult(Activity.RESULT_OK, it)
                        finish()
                    }
                }
            }
        }

        /**
         * true shows the loading state and false shows the error state, which receives the
         * activity. A null value throws on !!. The same added and alive checks apply as above.
         */
        @JvmStatic
        fun onLoadingOrErrorStateChanged(fragment: RetryV2BottomSheetFragment, it: Boolean?) = with(fragment) {
            if (isAdded) {
                activity?.apply {
                    if (!isFinishing && !isDestroyed) {
                        if (it!!) paymentsNcv?.setLoadingState()
                        else paymentsNcv?.setErrorState(this)
                    }
                }
            }
        }

        /**
         * Does nothing without a context. The onIntentCreated callback lets the view model add its
         * data to any intent the resolver builds, before that intent is used.
         */
        @JvmStatic
        fun onResolveClickAction(fragment: RetryV2BottomSheetFragment, it: ActionItemData?) = with(fragment) {
            context?.let { it1 ->
                resolveActionItem(it1, it, onIntentCreated = { intent ->
                    viewModel?.updateDataInIntent(intent)
                })
            }
        }

        /**
         * Turns the chosen payment option into the activity result and finishes. A null value
         * throws on !!.
         */
        @JvmStatic
        fun onPaymentOptionsResult(fragment: RetryV2BottomSheetFragment, it: PaymentOptionsUtils.ResultData?) = with(fragment) {
            setResultAndFinish(it!!)
        }

        @JvmStatic
        fun onPageResultReceived(fragment: RetryV2BottomSheetFragment, it: PaymentPageResultData?) = with(fragment) {
            handlePaymentPageResult(it)
        }

        /**
         * Opens the payments page with the given extras. It is launched from the host activity
         * with request code REQUEST_SELECT_PAYMENTS_PAGE, under the same added and alive checks.
         */
        @JvmStatic
        fun onLaunchPaymentsPage(fragment: RetryV2BottomSheetFragment, it: Bundle?) = with(fragment) {
            if (isAdded) {
                activity?.apply {
                    if (!isFinishing && !isDestroyed) {
                        PaymentOptionsUtils.getPaymentsPageIntent(this).apply {
                            putExtras(it)
                            startActivityForResult(this, REQUEST_SELECT_PAYMENTS_PAGE)
                        }
                    }
                }
            }
        }

        /**
         * A null message falls back to the generic payments error string.
         */
        @JvmStatic
        fun onToastMessage(fragment: RetryV2BottomSheetFragment, it: String?) = with(fragment) {
            if (isAdded) {
                activity?.apply {
                    if (!isFinishing && !isDestroyed) {
                        Toast.makeText(this, it ?: getString(R.string.payments_error_message), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        /**
         * Finishes the host activity without setting a result. The Unit value carries no data.
         */
        @JvmStatic
        fun onFinishRequested(fragment: RetryV2BottomSheetFragment, it: Unit?) = with(fragment) {
            if (isAdded) {
                activity?.apply {
                    if (!isFinishing && !isDestroyed) {
                        finish()
                    }
                }
            }
        }

        /**
         * The colour must be non-null for !!. setPageColor then applies it only if it resolves.
         */
        @JvmStatic
        fun onPageColorChanged(fragment: RetryV2BottomSheetFragment, it: ColorData?) = with(fragment) {
            setPageColor(it!!)
        }

        /**
         * Only true shows the refresh overlay. false and null both hide it with GONE, so the
         * overlay takes no space.
         */
        @JvmStatic
        fun onRefreshProgressVisibilityChanged(fragment: RetryV2BottomSheetFragment, it: Boolean?) = with(fragment) {
            refreshProgressContainer?.apply {
                if (it == true) visibility = View.VISIBLE
                else visibility = View.GONE
            }
        }

        /**
         * Shows or hides the no-content view. A null value throws on !!.
         */
        @JvmStatic
        fun onPaymentsNcvVisibilityChanged(fragment: RetryV2BottomSheetFragment, it: Boolean?) = with(fragment) {
            paymentsNcv?.apply {
                visibility = if(it!!) View.VISIBLE else View.GONE
            }
        }

        @JvmStatic
        fun onBottomContainerChanged(fragment: RetryV2BottomSheetFragment, it: RetrySheetBottomContainer?) = with(fragment) {
            setBottomContainerData(it)
        }

        /**
         * If the event carries a RetryPaymentMethodRequest, the init model is updated first so
         * that the refetch uses it. fetchPageData(true) runs for any event, including one whose
         * data is of another type or absent.
         */
        @JvmStatic
        fun onRefreshPageEvent(fragment: RetryV2BottomSheetFragment, it: EventEnvelope) = with(fragment) {
            (it.data as? RetryPaymentMethodRequest)?.let { request ->
                viewModel?.updateInitModel(request)
            }
            viewModel?.fetchPageData(true)
        }

        /**
         * With a ratio, the sheet is sized to that share of the screen height. A null ratio sets
         * the view to WRAP_CONTENT instead. Nothing happens when the fragment or its view is null.
         */
        @JvmStatic
        fun onSheetHeightRatioChanged(fragment: RetryV2BottomSheetFragment?, heightRatio: Double?) {
            fragment?.view?.let { view ->
                heightRatio?.let {
                    fragment.setBottomSheetHeight(view, fragment.getDialogHeight(it))
                } ?: view.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        /**
         * Compared with initModel.retryFlowVersion in setupRecyclerViewPadding to choose the wider
         * side padding.
         */
        const val RETRY_FLOW_VERSION_V2 = "v2"
        /**
         * Request code passed when the payments page is launched in onLaunchPaymentsPage.
         */
        const val REQUEST_SELECT_PAYMENTS_PAGE = 9901

        /** The sticky checkbox's title icon tapped: its click action runs and the tap is tracked. */
        /** The cross tapped: the dismissal is tracked, then the sheet closes. */
        @JvmStatic
        fun onCloseClicked(fragment: RetryV2BottomSheetFragment, view: View?) {
            // Tracking comes before dismiss, because dismissing leads to onDismiss, which finishes
            // the host activity.
            fragment.viewModel?.trackBottomsheetDismiss()
            fragment.dismiss()
        }

        /**
         * A missing checkbox container, title or icon yields a null click action. That null still
         * goes to handleClickAction, and the tap event is tracked either way. This matches the
         * title listener set in setupBottomContainerStickyCheckbox.
         */
        @JvmStatic
        fun onStickyCheckboxIconClicked(fragment: RetryV2BottomSheetFragment, bottomContainer: RetrySheetBottomContainer?, view: View?) {
            fragment.viewModel?.handleClickAction(bottomContainer?.bottomCheckboxContainer?.titleData?.iconData?.clickAction)
            fragment.viewModel?.trackBottomContainerCheckboxIconTapEvent("tap")
        }

        /** The bottom container's first button tapped: its click action runs. */
        @JvmStatic
        fun onBottomButton1Clicked(fragment: RetryV2BottomSheetFragment, bottomContainer: RetrySheetBottomContainer?, view: View?) {
            // A missing container or button passes a null action to handleClickAction.
            fragment.viewModel?.handleClickAction(bottomContainer?.bottomButton1?.clickAction)
        }

        /** The bottom container's other button tapped: its click action runs. */
        @JvmStatic
        fun handleBottomContainerClick(fragment: RetryV2BottomSheetFragment, bottomContainer: RetrySheetBottomContainer?, view: View?) {
            // Same routing as the listener that setBottomContainerData attaches to bottomButton2.
            fragment.viewModel?.handleClickAction(bottomContainer?.bottomButton2?.clickAction)
        }

        /**
         * Copies the caller's bundle entries into a serializable RetryV2InitModel stored under
         * INIT_MODEL. A missing or differently typed serializable becomes null through as?, and a
         * missing string is null. is_fallback_payment_method is false when absent, as
         * Bundle.getBoolean defaults.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle, retryFlowVersion: String?): RetryV2BottomSheetFragment {
            val fragment = RetryV2BottomSheetFragment()
            val args = Bundle()
            args.putSerializable(
                INIT_MODEL, RetryV2InitModel(
                    bundle.getSerializable("payment_method_request") as? PaymentMethodRequest,
                    bundle.getSerializable("payment_instrument") as? PaymentInstrument,
                    bundle.getString("message"),
                    bundle.getString("track_id"),
                    bundle.getString("flow_type"),
                    bundle.getString("order_id"),
                    bundle.getBoolean("is_fallback_payment_method"),
                    retryFlowVersion = retryFlowVersion
                )
            )
            fragment.arguments = args
            return fragment
        }

        const val TAG = "RetryV2BottomSheetFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet theme is set in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        // Subscribed for the fragment's whole lifetime, not only while its view exists, and paired
        // with the unsubscribe in onDestroy.
        EventBus.subscribe(RefreshRetryV2Bottomsheet, refreshPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with a context themed by PaymentsAppTheme, so the layout takes that theme
        // whatever the host activity uses.
        val view = View.inflate(
            getThemedContext(R.style.PaymentsAppTheme, activity),
            R.layout.payments_retry_v2_fragment,
            container
        )
        val rootLayout = view?.findViewById<FrameLayout>(R.id.root_layout)
        setRoundedCorners(resources.getDimension(R.dimen.sushi_spacing_base), 0, rootLayout)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(RefreshRetryV2Bottomsheet, refreshPage)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the shared retry page type here resets it however the sheet closes. The host
        // activity then finishes along with the sheet.
        PaymentsGlobalStore.retryPageTypeValue = null
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {
            recyclerView = findViewById(R.id.recycler_view)
            dataContainer = findViewById(R.id.data_container)
            paymentsNcv = findViewById(R.id.payments_ncv)
            container = findViewById(R.id.container)
            crossButtonContainer = findViewById(R.id.cross_button_container)
            bottomContainerStickyCheckbox = findViewById(R.id.zbalance_checkbox)
            genericCartButton = findViewById(R.id.genericCartButton)
            refreshProgressContainer = findViewById(R.id.refresh_progress_container)
            bottomContainer=findViewById(R.id.bottom_container)
            bottomButton1=findViewById(R.id.bottom_button_1)
            bottomButton2=findViewById(R.id.bottom_button_2)
        }

        // init must come before setUpRecyclerView and observeEvents, because it creates the view
        // model that their callbacks and observers use.
        init()
        setUpRecyclerView()
        observeEvents()
        // The first fetch starts after every observer is registered. The no-content view's retry
        // also calls fetchPageData without an argument, whereas refresh events pass true.
        viewModel?.fetchPageData()
        viewModel?.trackPageOpened()
        // Applies the default 70% height after the first layout. A ratio delivered through
        // bottomSheetHeightRatio resizes the sheet again.
        view.post {
            setBottomSheetHeight(view, getDialogHeight(DEFAULT_BOTTOM_SHEET_RATIO))
        }
    }

    private fun init() {
        val serializableExtra = arguments?.getSerializable(INIT_MODEL)
        // A missing or differently typed argument leaves initModel null, and the view model is
        // then built with null.
        initModel = serializableExtra as? RetryV2InitModel
        context?.let {
            // Headers are attached only when a context exists, and before getViewModelImpl
            // captures initModel.
            initModel?.headerMap = PaymentHeaders.getPaymentSpecificHeaders(it)
        }
        viewModel = getViewModelImpl()
        // Consume all touches so the content below stays blocked while refreshing
        refreshProgressContainer?.apply {
            setOnTouchListener { _, _ ->
                return@setOnTouchListener true
            }
        }
    }

    private fun observeEvents() {
        // Every observer is tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed. Each observer is built from this fragment and a small index.
        viewModel?.rvItemsLD?.observe(viewLifecycleOwner, RetryV2ContainerObserver(this, 0))

        viewModel?.bottomSheetHeightRatio?.observe(viewLifecycleOwner, RetryV2SheetObserver(this, 1))

        viewModel?.setResultAndFinishPage?.observe(viewLifecycleOwner, RetryV2ContainerObserver(this, 3))

        viewModel?.loadingOrErrorStateLD?.observe(viewLifecycleOwner, RetryV2ActionObserver(this, 2))

        viewModel?.resolveClickAction?.observe(viewLifecycleOwner, RetryV2ActionObserver(this, 0))

        viewModel?.setResultAndFinish?.observe(viewLifecycleOwner, RetryV2SheetObserver(this, 2))

        viewModel?.handlePaymentPageResultActionLD?.observe(viewLifecycleOwner, RetryV2ContainerObserver(this, 1))

        viewModel?.openSelectPaymentsPage?.observe(viewLifecycleOwner, RetryV2FlagObserver(this, 2))

        viewModel?.showToastLD?.observe(viewLifecycleOwner, RetryV2SheetObserver(this, 3))

        viewModel?.closePage?.observe(viewLifecycleOwner, RetryV2ActionObserver(this, 3))

        viewModel?.pageBgColorLD?.observe(viewLifecycleOwner, RetryV2ActionObserver(this, 1))

        viewModel?.refreshContainerLD?.observe(viewLifecycleOwner, RetryV2FlagObserver(this, 0))

        viewModel?.overlayVisibilityStateLD?.observe(viewLifecycleOwner, RetryV2FlagObserver(this, 1))

        viewModel?.bottomContainerLD?.observe(viewLifecycleOwner, RetryV2ContainerObserver(this, 2))
    }

    private fun setBottomContainerData(bottomContainer: RetrySheetBottomContainer?) {
        // A null container hides the whole bottom area and skips the rest. Otherwise the checkbox
        // and the checkout bar are shown only when their data exists. The two plain buttons always
        // receive their data, even when it is null.
        if(bottomContainer==null){
            this.bottomContainer?.visibility=View.GONE
            return
        }
        else {
            this.bottomContainer?.visibility=View.VISIBLE
        }
        if(bottomContainer.bottomCheckboxContainer!=null){
            setupBottomContainerStickyCheckbox(bottomContainer)
        }else{
            bottomContainerStickyCheckbox?.visibility=View.GONE
        }
        if(bottomContainer.checkoutButton!=null){
            genericCartButton?.visibility=View.VISIBLE
            // The view model turns the checkout data into the cart button's display state. If it
            // returns null, the button is still made visible, but its contents are not updated.
            val genericCartButtonData =
                viewModel?.formGenericCartButtonData(bottomContainer.checkoutButton)
            genericCartButton?.run {
                if (genericCartButtonData != null) {
                    genericCartButtonData.paymentData?.let { setPaymentSection(it) }
                    genericCartButtonData.checkoutData?.let { setCheckoutSection(it) }
                    setPaymentClickable(genericCartButtonData.isPaymentClickable)
                    updatePaymentState(
                        genericCartButtonData.paymentData,
                        genericCartButtonData.paymentState
                    )
                    setCheckoutActionTextAlignment(genericCartButtonData.checkoutActionTextAlignment)
                    updateCheckoutState(genericCartButtonData.checkoutState)

                    // A disabled checkout gets the grey colour and a visible overlay, whose taps
                    // reach onDisabledViewClicked in handleCheckoutButtonClickAction. An enabled
                    // checkout uses the button's enabledColor and hides the overlay.
                    val checkoutClickable = genericCartButtonData.isCheckoutEnabled
                    var cartButtonColor: Int = if (checkoutClickable) {
                        enabledColor
                    } else {
                        ContextCompat.getColor(viewContext, com.application.services.partner.R.color.sushi_grey_400)
                    }
                    binding.checkoutCard.isEnabled = checkoutClickable
                    setCheckoutClickable(checkoutClickable)
                    binding.checkoutCard.setCardBackgroundColor(cartButtonColor)
                    if (checkoutClickable) {
                        binding.disabledOverlay.visibility = View.GONE
                    } else {
                        binding.disabledOverlay.visibility = View.VISIBLE
                    }

                    setCheckoutClickable(genericCartButtonData.isCheckoutClickable)
                    // While loading, the title, subtitle and arrow give way to the loader, and
                    // checkout taps are turned off. When not loading, the reverse applies.
                    if (genericCartButtonData.showLoader) {
                        binding.checkoutTitle.visibility = View.GONE
                        binding.checkoutSubtitle.visibility = View.GONE
                        binding.checkoutArrow.visibility = View.GONE
                        binding.checkoutLoader.visibility = View.VISIBLE
                        setCheckoutClickable(false)
                    } else {
                        binding.checkoutTitle.visibility = View.VISIBLE
                        binding.checkoutSubtitle.visibility = View.VISIBLE
                        binding.checkoutArrow.visibility = View.VISIBLE
                        binding.checkoutLoader.visibility = View.GONE
                        setCheckoutClickable(true)
                    }

                    // The top divider follows showTopDivider, then the cart message text and
                    // background are applied.
                    if(genericCartButtonData.showTopDivider){
                        binding.topDivider.visibility = View.VISIBLE
                    }else{
                        binding.topDivider.visibility = View.GONE
                    }
                    setCartMessageData(genericCartButtonData.cartMessageData)
                    setCartMessageBackground(genericCartButtonData.cartMessageBackground)
                }

            }
            // Listeners are attached after the data, so they capture this checkoutButton's left
            // and right actions.
            handleCheckoutButtonClickAction(bottomContainer.checkoutButton)
        }
        else{
            genericCartButton?.visibility=View.GONE
        }

        // Both buttons are set on every call, with dimen_0 passed to setButtonData. Each tap sends
        // that button's click action to the view model.
        bottomButton1?.setButtonData(bottomContainer.bottomButton1, com.application.services.partner.R.dimen.dimen_0)
        bottomButton1?.let {
            it.setClickAction(bottomContainer.bottomButton1)
            {
                viewModel?.handleClickAction(bottomContainer.bottomButton1?.clickAction)
            }
        }

        bottomButton2?.setButtonData(bottomContainer.bottomButton2, com.application.services.partner.R.dimen.dimen_0)
        bottomButton2?.let {
            it.setClickAction(bottomContainer.bottomButton2)
            {
                viewModel?.handleClickAction(bottomContainer.bottomButton2?.clickAction)
            }
        }
    }

    /**
     * Changes the checkbox data object in place before setData. It sets a wrap-content title
     * layout and femto top and bottom padding, and converts topRadius from dp to pixels.
     */
    private fun setupBottomContainerStickyCheckbox(bottomContainer: RetrySheetBottomContainer?){
        bottomContainerStickyCheckbox?.visibility=View.VISIBLE
        bottomContainer?.bottomCheckboxContainer?.shouldTitleSubtitleLayoutWrapContent = true

        bottomContainer?.bottomCheckboxContainer
            ?.layoutConfigData =
                LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_femto,
                    paddingBottom = R.dimen.sushi_spacing_femto,
                )
        bottomContainer?.bottomCheckboxContainer?.topRadius = bottomContainer?.bottomCheckboxContainer?.topRadius?.let {
            dpToPx(
                it
            ).toFloat()
        }
        // The view model is the snippet's interaction, so checkbox taps reach it directly.
        bottomContainerStickyCheckbox?.setSnippetInteraction(viewModel)
        bottomContainerStickyCheckbox?.setData(bottomContainer?.bottomCheckboxContainer)

        val titleView =  bottomContainerStickyCheckbox?.findViewById<ZTextView>(
            R.id.title
        )
        val subtitleView =  bottomContainerStickyCheckbox?.findViewById<ZTextView>(
            R.id.subtitle
        )

        val checkBox =  bottomContainerStickyCheckbox?.findViewById<ZCheckBox>(
            R.id.checkbox
        )

        // Child paddings are set after setData. They adjust the title, subtitle and checkbox found
        // by id inside the snippet.
        titleView?.setPaddingRes(
            top = R.dimen.sushi_spacing_micro
        )
        subtitleView?.setPaddingRes(
            top = R.dimen.sushi_spacing_nano
        )
        checkBox?.setPaddingRes(
            top = R.dimen.sushi_spacing_nano
        )

        // Tapping the title, not only its icon, runs the icon's click action and tracks a "tap"
        // event.
        titleView?.setOnClickListener {
            viewModel?.handleClickAction(bottomContainer?.bottomCheckboxContainer?.titleData?.iconData?.clickAction)
            viewModel?.trackBottomContainerCheckboxIconTapEvent("tap")
        }

    }

    private fun setPageColor(bgColor: ColorData?) {
        // Nothing changes without a context or when the colour does not resolve, so the previous
        // background stays.
        context?.let {
            resolveColor(it, bgColor)?.let { color ->
                dataContainer?.setBackgroundColor(color)
            }
        }
    }

    private fun setUpRecyclerView() {
        // The cross, the no-content retry and every list snippet callback below forward to the
        // view model.
        crossButtonContainer?.setOnClickListener { onCloseClicked(this, it) }
        paymentsNcv?.onRetry { viewModel?.fetchPageData() }
        // The adapter exists only when an activity is attached. setRecyclerViewDecorations later
        // uses adapter!!, so it relies on this branch having run.
        activity?.let {
            adapter =
                RendererAdapter(
                    PaymentsRendererListHelper.getCommonVerticalRendererList(object :
                        PaymentsSnippetInteractionProviderImpl(it) {

                        override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
                            viewModel?.handleClickAction(data?.progressBarData?.clickAction)
                        }

                        override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
                            // This callback goes to the view model's progress-button handler
                            // instead of handleClickAction.
                            viewModel?.handleProgressSnippetType1ButtonClick(data?.clickAction)
                        }

                        override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
                            viewModel?.handleClickAction(data)
                        }

                        override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
                            viewModel?.handleClickAction(data)
                        }

                        override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
                            viewModel?.handleClickAction(data)
                        }

                        override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?) {
                            viewModel?.handleClickAction(data?.clickAction)
                        }

                        override fun handleFormField(formField: FormFieldData) {
                            // Only checkbox form fields are passed on. Any other field type is
                            // ignored.
                            when (formField) {
                                is CheckBoxSnippetData -> {
                                    viewModel?.setUpdatedFormFieldData(formField)
                                }

                                else -> {
                                    /* No-op */
                                }
                            }
                        }
                    }, listOf(ZCheckBoxType3ViewRenderer(object :
                        ZCheckBoxType3Snippet.Interaction {
                        override fun logAndPrintException(exception: Exception) {
                            // No-Op
                        }

                        override fun onCheckBox3Tapped(
                            isChecked: Boolean,
                            imageTextCheckBox3Data: ImageTextCheckBox3Data?
                        ) {
                            // The checked state is stored first, then the tap is reported with its
                            // data.
                            viewModel?.setCheckboxState(isChecked)
                            viewModel?.onCheckBox3Tapped(isChecked, imageTextCheckBox3Data)
                        }

                        override fun onSubtitleIconClicked(actionItemData: ActionItemData?) {
                            viewModel?.onSubtitleIconClicked(actionItemData)
                        }

                        override fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {
                            //no-op
                        }

                        override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {
                            // Redraws only the first ImageTextCheckBox3Data item, using the
                            // CheckboxClicked payload. indexOfFirst gives -1 when no such item
                            // exists, and then nothing is notified. For example, with [header,
                            // checkbox, button], item 1 is notified.
                            adapter?.currentDataList?.indexOfFirst { it is ImageTextCheckBox3Data }
                                ?.takeIf { it != -1 }
                                ?.let {
                                    adapter?.notifyItemChanged(
                                        it, ZCheckBoxType3Snippet.Payload.CheckboxClicked
                                    )
                                }
                        }

                        override fun setCheckboxAnimationComplete(source: String?) {}

                        // This renderer never asks for checkbox animations.
                        override fun shouldAnimateCheckboxAnimation(source: String?): Boolean =
                            false

                    }))
                    )
                )
        }

        // Padding and the layout manager are set before the adapter is attached. Decorations come
        // last because they read the adapter.
        setupRecyclerViewPadding()
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context)
        recyclerView?.adapter = adapter
        setRecyclerViewDecorations()
    }

    private fun setupRecyclerViewPadding(){
        // The v2 flow uses sushi_spacing_loose on both sides, and any other or missing version
        // uses sushi_spacing_base. Both use dimen_20 at the bottom.
        if (initModel?.retryFlowVersion == RETRY_FLOW_VERSION_V2) {
            recyclerView?.apply {
                setPaddingRes(
                    left = R.dimen.sushi_spacing_loose,
                    right = R.dimen.sushi_spacing_loose,
                    bottom = R.dimen.dimen_20
                )
            }
        } else {
            recyclerView?.apply {
                setPaddingRes(
                    left = R.dimen.sushi_spacing_base,
                    right = R.dimen.sushi_spacing_base,
                    bottom = R.dimen.dimen_20
                )
            }
        }
    }

    private fun setRecyclerViewDecorations() {
        // The spacing decoration looks items up through the adapter. adapter!! throws if no
        // adapter was created.
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                PaymentsSpacingConfiguration(
                    spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    rendererAdapterProvider = adapter!!
                )
            )
        )
        recyclerView?.addItemDecoration(ZBackgroundColorDecoration(object : ZBackgroundColorDecoration.BackgroundProvider {
            override fun getSnippetHighlightColor(position: Int): Int? {
                return null
            }

            override fun getSnippetHighlightAlignment(position: Int): String? {
                return null
            }

            override fun getGradientBackground(position: Int): GradientColorData? {
                return null
            }

            override fun shouldUseDecoration(position: Int): DecorationConfig? {
                return null
            }

            override fun shouldAddShadow(position: Int): Boolean? {
                return null
            }

            override fun getCornerRadiusData(position: Int): CornerRadiusData? {
                return null
            }

            override fun getTopCornerRadius(position: Int): Float? {
                // Only items implementing CornerRadiusProvider give radii. Any other item, or no
                // item at that position, gives null.
                return getSafely(position, adapter?.currentDataList).let {
                    if (it is CornerRadiusProvider) {
                        return it.topRadius
                    } else return null
                }
            }

            override fun getBottomCornerRadius(position: Int): Float? {
                return getSafely(position, adapter?.currentDataList).let {
                    if (it is CornerRadiusProvider) {
                        return it.bottomRadius
                    } else return null
                }
            }

            // Only BackgroundColorProvider items get a background colour, and only when it resolves
            // with a live context.
            override fun getBackgroundColor(position: Int): Int? {
                // With no item at the position, the result is null, so no background is drawn.
                return getSafely(position, adapter?.currentDataList)?.let {
                    val bgColor = (it as? BackgroundColorProvider)?.bgColor
                    return bgColor?.let { color -> context?.let { it1 -> resolveColor(it1, color) } }
                }
            }

            override fun getBackgroundMarginLookup(): ZBackgroundColorDecoration.BackgroundMarginLookup? {
                return null
            }

            override fun getBackgroundHeightProvider(position: Int): Float? {
                return null
            }
        }))

        recyclerView?.addItemDecoration(
            ZBorderDecoration(object : ZBorderDecoration.BorderProvider {
                override fun getBorderConfig(position: Int): Border.Config? {
                    // Every border value is read from the item's border, and only when the item
                    // implements BorderDataProvider.
                    val border = getSafely(position, adapter?.currentDataList)?.let {
                        (it as? BorderDataProvider)?.border
                    }
                    return border?.config
                }

                override fun getBorderColor(position: Int): Int {
                    // Uses the first border colour. With no context, no border, no colours or an
                    // unresolved colour, the border is transparent.
                    context?.let { context ->
                        val color = getSafely(position, adapter?.currentDataList)?.let {
                            (it as? BorderDataProvider)?.border
                        }
                            ?.colors
                            ?.let { l -> getSafely(0, l) }

                        resolveColor(context, color)?.let { return it }
                    }
                    return ResourceUtils.getColor(R.color.color_transparent)
                }

                override fun getBorderRadius(position: Int): Float? {
                    // The radius is converted to pixels with dpToPx. No border or no radius gives
                    // null.
                    return getSafely(position, adapter?.currentDataList)?.let {
                        (it as? BorderDataProvider)?.border
                    }?.radius?.let {
                        return dpToPx(it).toFloat()
                    }
                }

                override fun getBorderColors(position: Int): List<Int>? {
                    // A list is returned only for two or more colours; a single colour is handled
                    // by getBorderColor. Colours that fail to resolve are dropped, so three
                    // colours with one unresolved give a list of two.
                    return getSafely(position, adapter?.currentDataList)?.let {
                        (it as? BorderDataProvider)?.border
                    }?.colors?.takeIf { it.size > 1 }?.let {
                        it.mapNotNull { color ->
                            context?.let { ctx -> resolveColor(ctx, color) }
                        }.toList()
                    }
                }

                override fun getBorderWidth(position: Int): Float? {
                    // The width is converted to pixels with dpToPx. No border or no width gives
                    // null.
                    return getSafely(position, adapter?.currentDataList)?.let {
                        (it as? BorderDataProvider)?.border
                    }?.width?.let {
                        return dpToPx(it).toFloat()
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

            })
        )
    }

    private fun handleCheckoutButtonClickAction(checkoutButton: CheckoutButtonData?) {
        // Click listeners are set directly on the button's own binding views, so each call
        // replaces the previous listeners.
        genericCartButton?.apply {
            val listener = object : GenericCartButton.CartCheckoutListener {
                override fun onDisabledViewClicked() {

                }

                override fun onPaymentClicked() {
                    viewModel?.handleClickAction(checkoutButton?.leftButtonData?.clickAction)
                    viewModel?.trackChangePaymentButtonEvent("tap")
                }

                override fun onCheckoutClicked() {
                    // Fallback consent is set before the checkout action is handled. Tracking and
                    // clearing the shared retry page type follow.
                    viewModel?.setFallbackPaymentConsent()
                    viewModel?.handleClickAction(checkoutButton?.rightButtonData?.clickAction)
                    viewModel?.trackCheckoutButtonEvents("tap")
                    PaymentsGlobalStore.retryPageTypeValue = null
                }
            }
            binding.checkoutCard.setOnClickListener { listener.onCheckoutClicked() }
            binding.paymentContainer.setOnClickListener { listener.onPaymentClicked() }
            binding.disabledOverlay.setOnClickListener { listener.onDisabledViewClicked() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that reach the fragment are handed unchanged to the view model, together with
        // the request code.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    private fun handlePaymentPageResult(result: PaymentPageResultData?) {
        // Packs the payment page result, its trigger action, a "retry" status and the view model's
        // should-not-proceed flag into the activity result. A null result still yields an intent
        // whose two data extras are null.
        val data = Intent().apply {
            putExtra("payment_page_result_data", result?.data)
            putExtra("payment_page_result_trigger_action_data", result?.triggerAction)
            putExtra(
                "status",
                "retry"
            )
            putExtra(
                "should_not_proceed_to_payment",
                viewModel?.shouldNotProceedToPayment()
            )
        }
        // The result is set and the activity finished only while the fragment is added and the
        // activity is neither finishing nor destroyed.
        if (isAdded) {
            activity?.apply {
                if (!isFinishing && !isDestroyed) {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    private fun setResultAndFinish(data: PaymentOptionsUtils.ResultData) {
        val intent = Intent()
        // The extra's key is the payment method name and its value the method data. The view model
        // then adds its own data before the activity finishes with RESULT_OK.
        intent.putExtra(data.paymentMethod, data.paymentMethodData)
        viewModel?.updateDataInIntent(intent)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Screen height times the ratio, truncated to an integer. For example, 2000 px × 0.7 = 1400
     * px.
     */
    private fun getDialogHeight(heightRatio: Double): Int = (getScreenHeight() * heightRatio).toInt()

    /**
     * Runs in a post so the cross button has been measured by then. The peek height adds the cross
     * button to the content height, while the view keeps the requested height. For example, 1400
     * px of content with a 120 px cross gives a 1520 px peek. It stops when there is no activity
     * or the activity is finishing or destroyed.
     */
    private fun setBottomSheetHeight(view: View, height: Int) {
        view.post {
            val currentActivity = activity ?: return@post
            if (currentActivity.isFinishing) return@post
            if (currentActivity.isDestroyed) return@post
            val crossButtonHeight: Int =
                crossButtonContainer?.measuredHeight ?: 0
            val totalHeight =
                height + crossButtonHeight
            val parent = view.parent as View
            val behaviour = BottomSheetBehavior.from(parent)
            behaviour.setPeekHeight(totalHeight, false)
            view.setLayoutHeight(height)
        }
    }
}
