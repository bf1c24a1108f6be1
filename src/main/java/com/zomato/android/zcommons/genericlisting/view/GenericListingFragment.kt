/*
 * Hosts a server-driven listing screen whose endpoint, query, post-back and body values come from
 * fragment arguments. In onViewCreated it builds a GenericListingRepo and a fragment-scoped view
 * model, attaches small observer helpers to each view-model LiveData, and renders items through a
 * RendererAdapter in a span-configured grid with several item decorations. Header data replaces
 * the activity's action bar content with a ZToolBar and can tint the status bar. Each on/off pair
 * is split across callbacks: the download-complete receiver spans onResume and onPause, while the
 * EventBus subscription and scroll listener span onViewCreated and onDestroyView. Snippet
 * animation calls are forwarded to a shared controller.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepo
import com.zomato.android.zcommons.genericlisting.utils.ItemHelper
import com.zomato.android.zcommons.genericlisting.utils.ListingClickDelegate
import com.zomato.android.zcommons.genericlisting.utils.ListingSpacingDecoration
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.DownloadReceiver
import com.zomato.android.zcommons.utils.ReviewDetailViewModel
import com.elsavo.app.v2.productdetailsv2.ObserverWrapper
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.TextHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.interfaces.SnippetAnimationController
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetOverlayItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextViewRendererType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextViewRendererType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType35
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type13
import com.zomato.ui.lib.utils.rv.viewrenderer.PullToRefreshSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType14VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZtextSnippetType15VR
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType11VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ProductSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorSnippetVR
import com.zeus.data.IndexedObserver
import com.zeus.data.IndexedObserverV2
import com.elsavo.app.v2.base.SimpleObserver
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver
import com.elsavo.app.v2.widgets.hpcagetory.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcreditheader.ClickDispatchListener
import okhttp3.Request

/**
 * The ApiActionCallback methods onStarted, onSuccess, onFailure and onCompleted are empty here, so
 * API-action results have no effect in this class; launchIntent is the only action hook that does
 * anything.
 */
class GenericListingFragment :
    BaseCommonsKitFragment(),
    ApiActionCallback,
    DownloadReceiver.Listener,
    SnippetAnimationController {

    /**
     * Read from the "HEADER_DATA" argument in onViewCreated and passed straight to
     * applyHeaderData.
     */
    private var headerData: HeaderData? = null

    /**
     * Default endpoint path, kept only when the "GENERIC_URL" argument is absent.
     */
    private var url: String = "v2/generic-listing-page"

    private var queryParams: String? = null
    /**
     * Unlike url and queryParams, this and postBody take the argument value even when it is null,
     * so they have no fallback.
     */
    private var postBackParams: String? = null
    private var postBody: String? = null

    /**
     * Used for the content frame background and as the toolbar color when the header carries no
     * bgColor of its own.
     */
    var backgroundColorData: ColorData? = null

    /**
     * Receives every SnippetAnimationController call plus the lifecycle state changes sent from
     * onPause and onResume.
     */
    private val animController = CommonsBaseAnimControllerImpl()

    var recyclerView: RecyclerView? = null
    private var contentFrame: FrameLayout? = null
    var bottomButton: ZButton? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Stays null when "IS_V18" is missing or not a Boolean because of the safe cast; null is
     * treated like false when padding is chosen.
     */
    private var isV18: Boolean? = null
    private var frameLayout: FrameLayout? = null
    /**
     * Created lazily on the first onResume; the same instance is unregistered in onPause, which
     * keeps the two calls matched.
     */
    private val receiver: DownloadReceiver by lazy {
        DownloadReceiver(this)
    }

    /**
     * Returns null until onViewCreated has assigned the view model.
     */
    override fun getTagReceiver(): TagReceiver? = viewModel

    override fun getChildAnimationValue(child: View): Float = animController.getChildAnimationValue(child)

    /**
     * Suspends until the animation controller finishes and passes every callback through
     * unchanged.
     */
    override suspend fun animateItems(
        recyclerView: RecyclerView?,
        adapter1: RendererAdapter<UniversalRvData>?,
        container: View?,
        scrollToItem: ((Any?) -> Unit)?,
        blinkItem: ((Any?) -> Unit)?,
        updateItem: ((Any?) -> Unit)?,
        removeItem: ((Any?) -> Unit)?,
    ): Unit = animController.animateItems(
        recyclerView,
        adapter1,
        container,
        scrollToItem,
        blinkItem,
        updateItem,
        removeItem
    )

    /**
     * Does nothing when headerData is null. The toolbar is rebuilt only when the host is a
     * ZToolBarActivity with a support action bar, while the status bar color below is applied from
     * any activity.
     */
    fun applyHeaderData(headerData: HeaderData?) {

        headerData?.let {
            (activity as? ZToolBarActivity)?.let {
                // A missing title becomes an empty string, and the check at the titleString
                // assignment then leaves ZToolBar's own title untouched.
                val title: String = headerData.titleData?.text ?: ""
                // Action text comes from the button at index 0 and falls back to an empty string
                // when buttons are null or nothing is returned.
                val actionText: String = headerData.buttons
                    ?.let { TextHelper.getOrNull(0, it)?.text } ?: ""
                val clickListener =
                    ClickDispatchListener(10, this, headerData)
                // Alignment compares case-insensitively, so "CENTER" counts as centered; a null
                // alignment counts as not centered.
                val titleAlign = headerData.titleData?.alignment
                    ?.equals(
                        "center",
                        true
                    ) ?: false

                // A centered title gets no left indent, and any other alignment keeps the indent.
                val showIndent = !titleAlign

                val leftIconClickListener =
                    WidgetClickListener(this, 24)

                // The header's own color wins; for example, a header with no bgColor and a
                // fragment background argument set uses that argument color.
                val bgColor = headerData.bgColor ?: backgroundColorData

                it.supportActionBar?.let { actionBar ->
                    actionBar.setDisplayShowTitleEnabled(false)

                    val zToolBar = ZToolBar(
                        it,
                        ZToolBar.ToolbarType.SINGLE_TITLE_TEXT_ACTION
                    ).apply {
                        if(!TextUtils.isEmpty(title)) titleString = title
                        setTitleLeftIndent(showIndent)
                        leftIconType = 0
                        setLeftIconVisible(true)
                        setOnLeftIconClickListener(leftIconClickListener)
                        actionString = actionText
                        actionStringClickListener = clickListener
                        setPadding(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12), 0)
                        // When the color resolves, that value is used; if bgColor is null or
                        // cannot be resolved, the theme's default toolbar background is used
                        // instead.
                        if (bgColor != null && ViewUtils2.resolveColor(it, bgColor) != null) {
                            ViewUtils2.resolveColor(it, bgColor)?.let {
                                setCustomToolbarColor(it)
                            }
                        }
                        else {

                            setCustomToolbarColor(ViewUtils2.getToolbarBackgroundColor(context))
                        }

                        // Text and icon colors always follow the default toolbar content color,
                        // whatever background was chosen above.
                        toolbarTextColor=ViewUtils2.getToolbarContentColor(context)
                        toolbarIconsColor=ViewUtils2.getToolbarContentColor(context)

                        customFeedbackForActions = R.drawable.nitro_toolbar_feedback
                        subtitleStringColor = ViewUtils2.getToolbarSubtitleColor(context)
                    }

                    // The custom ZToolBar replaces the action bar's normal content, and zero
                    // elevation removes its shadow.
                    actionBar.setCustomView(zToolBar)
                    actionBar.setDisplayShowCustomEnabled(true)
                    actionBar.setElevation(0f)
                    // Clears the toolbar's content insets so the custom view spans the full width
                    (zToolBar.parent as Toolbar).setContentInsetsAbsolute(0, 0)
                }
            }

            // Runs only while a context is attached and the header's own bgColor resolves; unlike
            // the toolbar, this color has no fallback to backgroundColorData.
            context?.let { context ->
                ViewUtils2.resolveColor(
                    context,
                    headerData.bgColor
                )?.toInt()
                    ?.let { bgColor ->
                        activity?.window?.statusBarColor = bgColor
                    }
            }
        }
    }

    /**
     * Obtained through a ViewModelProvider scoped to this fragment, so an existing instance is
     * reused and the factory only runs when none is stored yet.
     */
    var viewModel: GenericListingViewModel? = null
    /**
     * Built in onViewCreated and shared by most view renderers to handle item clicks.
     */
    private var actionHandler: ListingClickDelegate? = null
    var adapter: RendererAdapter<RecyclerItemData>? = null
    private var scrollListener: ScrollListener? = null
    /**
     * Reset to zero only when a new ScrollListener is created in onViewCreated.
     */
    internal var scrollOffset: Int = DEFAULT_INT

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates without attaching to the container; the views it contains are looked up in
        // onViewCreated.
        val view: View = inflater.inflate(R.layout.fragment_id_proof, container, false)
        return view
    }

    override fun onCompleted() {}

    /**
     * Removes the same lazily created toolbarObserver that onViewCreated subscribed. It also
     * detaches and nulls the scroll listener, so the next view gets a fresh listener and a zeroed
     * offset.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unsubscribe(
            ReviewDetailViewModel,
            toolbarObserver
        )
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
    }

    override fun onFailure(
        response: ApiCallActionResponse?,
        request: Request?,
    ) {
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; the receiver is only registered between those
        // two callbacks.
        context?.unregisterReceiver(receiver)
        // The controller is told the state has dropped to STARTED, but only after the
        // RecyclerView's next layout pass.
        recyclerView?.let { rv ->
            ViewUtils2.runAfterLayout(rv) {
                animController.onLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // The download-complete broadcast is sent by the system download manager from outside
            // this app, so the receiver is registered as exported.
            ContextCompat.registerReceiver(
                it,
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
        recyclerView?.let { rv ->
            ViewUtils2.runAfterLayout(rv) {
                animController.onLifecycleStateChanged(adapter, Lifecycle.State.RESUMED)
            }
        }
    }

    override fun onStarted() {
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
    }

    /**
     * The steps follow a fixed order. Views and arguments come first, then the header and
     * background, the network stack and view model, and the observers. Next come the adapter and
     * RecyclerView setup, then the fetch, the EventBus subscription, the item helper and the
     * scroll listener.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        bottomButton = view.findViewById(R.id.bottom_button)
        overlay = view.findViewById(R.id.overlay)
        recyclerView = view.findViewById(R.id.recycler_view)
        contentFrame = view.findViewById(R.id.frame_layout)
        frameLayout = view.findViewById(R.id.fl_ptr_view)
        // Yields null when no header argument was passed, and applyHeaderData then does nothing.
        headerData = (arguments?.getSerializable("HEADER_DATA") as HeaderData?)

        url = arguments?.getString("GENERIC_URL") ?: url
        queryParams = arguments?.getString("GENERIC_QUERY_PARAMS") ?: queryParams
        postBackParams = arguments?.getString("GENERIC_POST_BACK_PARAMS")
        postBody = arguments?.getString("GENERIC_POST_BODY")

        backgroundColorData =
            (arguments?.getSerializable("BG_COLOR_DATA") as ColorData?)

        // A missing or non-Boolean value leaves isV18 null.
        isV18 = (arguments?.getSerializable("IS_V18") as? Boolean)

        applyHeaderData(headerData)

        // Resolves the background color only when both the color data and a context are present.
        val bgColorLong = backgroundColorData?.let { colorData ->
            context?.let { it1 ->
                ViewUtils2.resolveColor(
                    it1,
                    colorData
                )
            }
        }
        // Falls back to sushi_white whenever the color is missing or cannot be resolved.
        bgColorLong?.toInt()?.let { bgColor ->
            contentFrame?.setBackgroundColor(bgColor)
        } ?: run {
            contentFrame?.setBackgroundColor(resources.getColor(R.color.sushi_white))
        }

        // The server is the one of the network tag registered for this fragment's commonsTag.
        val apiService: GenericListingApi = RetrofitHelper.createService(
            GenericListingApi::class.java,
            ClickActionHandlerRegistry.getNetworkTag(
                commonsTag
            )
        )
        // The repo carries every request setting read above, so later argument changes do not
        // reach an existing view model.
        val repo = GenericListingRepo(
            tag = commonsTag,
            url = url,
            queryParams = queryParams,
            postBackParams = postBackParams,
            postBody = postBody,
            apiBuilder = apiService
        )

        val factory = GenericListingVMImpl.Factory(repo)
        viewModel = ViewModelProvider(
            this,
            factory
        )[GenericListingVMImpl::class.java]

        // Every observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and re-added on the next onViewCreated without duplicates. The integer passed
        // to each helper is forwarded unchanged.
        viewModel?.initFailureLiveData()?.observe(
            viewLifecycleOwner,
            GenericListingObserver(this, 0)
        )
        viewModel?.eventLiveData()?.observe(
            viewLifecycleOwner,
            SimpleObserver(4)
        )
        viewModel?.inlineLoaderLiveData()?.observe(
            viewLifecycleOwner,
            IndexedObserver(18, ProgressCallback(this))
        )

        viewModel?.initSuccessLiveData()?.observe(
            viewLifecycleOwner,
            OverlayButtonObserver(this, 0)
        )
        viewModel?.refreshListLiveData()?.observe(
            viewLifecycleOwner,
            SnippetListObserver(this, 0)
        )
        viewModel?.pageViewStubLiveData()?.observe(
            viewLifecycleOwner,
            IndexedObserverV2(21, ErrorCallback(this))
        )

        viewModel?.pageLoaderLiveData()?.observe(
            viewLifecycleOwner,
            DispatchingObserver(this, 8)
        )
        viewModel?.overlayLiveData()?.observe(
            viewLifecycleOwner,
            OverlayButtonObserver(this, 1)
        )

        viewModel?.partialRefreshEvent()?.observe(
            viewLifecycleOwner,
            SnippetListObserver(this, 1)
        )

        viewModel?.priceDialogLiveData()?.observe(viewLifecycleOwner, ObserverWrapper(PriceCallback(this)))
        viewModel?.intermediateSheetLiveData()?.observe(viewLifecycleOwner, ObserverWrapper(PopupCallback(this)))
        viewModel?.dialogV2Event()?.observe(viewLifecycleOwner, ObserverWrapper(DialogV2Callback(this)))
        viewModel?.startActivityEvent()?.observe(viewLifecycleOwner, ObserverWrapper(NavigationCallback(this)))

        viewModel?.toastLiveData()?.observe(
            viewLifecycleOwner,
            GenericListingObserver(this, 1)
        )


        viewModel?.backTapLiveData()?.observe(
            viewLifecycleOwner,
            IndexedObserver(17, BackCallback(this))
        )

        viewModel?.loaderLiveData()?.observe(
            viewLifecycleOwner,
            IndexedObserver(21, DialogCallback(this))
        )

        viewModel?.refreshPageLiveData()?.observe(
            viewLifecycleOwner,
            IndexedObserverV2(22, RefreshCallback(this))
        )


        // The cast holds because the view model was requested for GenericListingVMImpl just above.
        actionHandler =
            ListingClickDelegate(activity, viewModel as GenericListingVMImpl)
        // The adapter picks a renderer for each item from this list. Most renderers share
        // actionHandler for clicks, and VideoSnippetType7VR also receives this fragment.
        adapter = RendererAdapter(
            mutableListOf(
                ImageTextSnippetVR(actionHandler),
                TextSnippetVR(actionHandler),
                ImageTextViewRendererType40(
                    actionHandler
                ),
                ImageTextViewRendererType35(actionHandler),
                ZTextSnippetType14VR(),
                ErrorType1Renderer(),
                TitleVR(actionHandler),
                TextSnippetType9VR(actionHandler),
                PullToRefreshSnippetType1VR(),
                VideoSnippetType7VR(
                    actionHandler,
                    this
                ),
                CounterSnippetType1VR(actionHandler),
                ProductSnippetVR(actionHandler),
                SnippetVR(actionHandler),
                V2ImageTextSnippetType79VR(actionHandler),
                ZtextSnippetType15VR(actionHandler),
                ZSnippetHeaderType4V2ViewRenderer(actionHandler= actionHandler),
                ImageTextViewRendererV2Type13(
                    actionHandler
                ),
                V3ImageTextViewRendererType32(
                    actionHandler
                ),
                SnippetSeparatorVR(),
                TextSnippetType11VR(actionHandler),
                EmptySnippetVR(),
                V3ImageTextViewRendererType73(
                    actionHandler
                ),
                V3ImageTextViewRendererType75(
                ),
                SeparatorSnippetVR(actionHandler),
                TextSnippetType3VR(),
                MultiLineTextSnippetType12VR(),
                ZTextViewItemVR(actionHandler),
                ZTextVR(),
            )
        )

        // With isV18 true the left, top and right padding use base spacing; otherwise they use
        // femto spacing. Bottom padding is always bottomPadding.
        recyclerView?.setPadding(
            if (isV18 == true) baseSpacing else femtoSpacing,
            if (isV18 == true) baseSpacing else femtoSpacing,
            if (isV18 == true) baseSpacing else femtoSpacing,
            bottomPadding
        )
        val rv: RecyclerView? = recyclerView
        // Adds a spacing decoration sized from sushi_spacing_base that is given the adapter
        // itself.
        adapter?.let { rendererAdapter ->
            rv?.let {
                val spacing = SpacingDecoration(
                    ListingSpacingDecoration(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), rendererAdapter)
                )

                it.addItemDecoration(spacing)
            }
        }
        recyclerView?.apply {
            // Span sizes come from SpanConfigProvider; recycleChildrenOnDetach returns the
            // children to the view pool when the RecyclerView is detached from the window.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context = this@GenericListingFragment.context,
                spanLayoutConfigProvider = SpanConfigProvider(this@GenericListingFragment)
            ).apply {
                recycleChildrenOnDetach = true
            }

        }
        // Further decorations are added after the first one, and RecyclerView applies all of them
        // in the order they were added.
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                spacingProvider = SpacingProvider(this)
            )
        )
        recyclerView?.addItemDecoration(
            SnippetItemDecoration(
                ItemDecorationProvider(this)
            )
        )
        recyclerView?.addItemDecoration(
            SnippetOverlayItemDecoration(
                EdgeDecorationProvider(this)
            )
        )
        // The adapter is attached before fetchData, so the first list the view model emits has
        // somewhere to render.
        recyclerView?.adapter = adapter
        viewModel?.fetchData()

        // Undone in onDestroyView with the same observer instance.
        EventBus.subscribe(
            ReviewDetailViewModel,
            toolbarObserver
        )
        // A new ItemHelper is created for each view, wrapping a callback bound to this fragment.
        itemHelper = ItemHelper(
            ItemHelperCallback(this)
        )

        // The listener is null on the first view creation and after each onDestroyView, so every
        // new view gets a fresh listener with its offset reset to zero.
        if (scrollListener == null) {
            scrollOffset = DEFAULT_INT
            scrollListener = ScrollListener(this)
        }
        scrollListener?.let { recyclerView?.addOnScrollListener(it) }
    }
    /**
     * The intent starts only while the fragment is added and its activity is neither finishing nor
     * destroyed; otherwise it is silently dropped.
     */
    override fun launchIntent(intent: Intent?) {
        val fragment: Fragment? = if (isAdded) this else null
        fragment?.let { currentFragment ->
            currentFragment.activity?.let { activity ->
                if (!activity.isFinishing and !activity.isDestroyed) {
                    currentFragment.activity?.startActivity(intent)
                }
            }
        }
    }

    /**
     * These run during construction, before any lifecycle callback, so the values are ready when
     * onViewCreated sets the padding.
     */
    private val baseSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val femtoSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

    private val bottomPadding = ResourceUtils.getDimensionPixelSize(R.dimen.size_100)

    /**
     * Public size_190 dimension resolved once when the fragment is constructed.
     */
    val topInset = ResourceUtils.getDimensionPixelSize(R.dimen.size_190)
    var itemHelper: ItemHelper? = null

    /**
     * Lazy, so subscribe and unsubscribe see one instance. The cast to Observer<EventEnvelope> is
     * unchecked, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private val toolbarObserver: Observer<EventEnvelope> by lazy {
        OverlayButtonObserver(
            this,
            2
        ) as Observer<EventEnvelope>
    }


}
