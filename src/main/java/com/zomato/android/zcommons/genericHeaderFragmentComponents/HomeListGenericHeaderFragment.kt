/*
 * Shows a server-driven snippet list under a collapsing header, with a second list for the header,
 * a loading overlay, an optional back arrow and a bottom button. All views are looked up and wired
 * in onStubInflated once the lazy stub inflates. The view model is built lazily from the fragment
 * arguments and feeds every view through LiveData observers registered there. Both adapters come
 * from createAdapter, which reads the view model and the lifecycle observer, so neither adapter
 * can be built before the fragment is attached. An event bus subscription made at inflation is
 * dropped in onDestroy.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.application.services.partner.ui.viewinteractions.MultiTypeCallback
import com.elsavo.app.v2.nps.SwitchObserver
import com.elsavo.app.v2.widgets.hpreportissuesimage.ActionClickListener
import com.zomato.android.zcommons.baseinterface.CommonsCommunicator
import com.zomato.android.zcommons.bottomsheets.SpacingConfig
import com.zomato.android.zcommons.databinding.FragmentHomeListGenericHeaderBinding
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.ApiCallDataContainer
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsEventKey
import com.zomato.android.zcommons.utils.ui.SnippetInteractionProvider
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.HeaderStateListener
import com.zomato.ui.atomiclib.data.interfaces.ActionHandler
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZImageViewItemVR
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.utils.getSnippetViewRenderers
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.ScrollToItemListener
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.LifecycleAwareSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType24VR
import com.application.services.partner.R
import java.lang.ref.WeakReference

open class HomeListGenericHeaderFragment :
    BaseCommonsKitLazyStubFragment<FragmentHomeListGenericHeaderBinding>(),
    ScrollToItemListener {

    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    var recyclerView: Container? = null
    var collapseOverlayView: View? = null
    var collapsedTitle: ZTextView? = null
    var collapsingRoot: View? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    /**
     * The base class's binding, copied at inflation so rvHeader, rvBackArrow and
     * swipeRefreshLayout can be reached through it.
     */
    var homeBinding: FragmentHomeListGenericHeaderBinding? = null
    var bottomButton: ZButton? = null
    var appBarLayout: AppBarLayout? = null
    var root: CoordinatorLayout? = null
    /** The header's layout, shown once the page has header snippets. */
    var headerView: View? = null

    /** The collapsing header's state. */
    val headerConfig = HeaderConfig()

    /**
     * Kept private and exposed through getHeaderHelper, so every caller shares the one instance.
     */
    private val headerHelper = HeaderHelper()

    fun getHeaderHelper() = headerHelper

    /** Runs the header's and snippets' actions. */
    fun actionHandler(): ActionHandler = getViewModel()

    /**
     * The same instance is passed to subscribe and unsubscribe, so the unsubscribe in onDestroy
     * removes exactly this listener.
     */
    private val eventListener = HomeListGenericHeaderCallbacks(this, 0)

    /**
     * Gets a weak reference to the view lifecycle in onStubInflated and is handed to
     * LifecycleAwareSnippetVR in createAdapter, so snippets can follow the view's lifecycle.
     */
    private val lifecycleObserver = ZLifecycleObserver()

    /**
     * Lazy, so the adapter and the view model it reads are created on first use, which is after
     * the fragment is attached.
     */
    private val headerAdapterLazy: RendererAdapter<RecyclerItemData> by lazy { createAdapter(this@HomeListGenericHeaderFragment) }


    private val secondaryAdapterLazy: RendererAdapter<RecyclerItemData> by lazy { createAdapter(this@HomeListGenericHeaderFragment) }

    /**
     * Used in scrollToItem as the offset from the top, so the target row does not land under the
     * header.
     */
    private val headerSize = ResourceUtils.getDimensionPixelOffset(R.dimen.size_70)

    /**
     * requireActivity throws if this runs before attach or after detach, so the first access must
     * fall within that window. ViewModelProvider returns the instance already stored for this
     * fragment, so the factory only runs on first creation.
     */
    private val viewModelLazy: HomeListGenericViewModel by lazy {
        val arguments = arguments
        val apiCallActionData =
            ((arguments?.getSerializable("api_action_data")) as? ApiCallDataContainer)?.apiCallData
        // With no ApiCallDataContainer under "api_action_data", or one whose apiCallData is null,
        // the repo is built with its no-argument constructor.
        val repo =
            apiCallActionData?.let { HomeListGenericRepoImpl(it) } ?: HomeListGenericRepoImpl()
        val interactionProvider =
            SnippetInteractionProvider(tag, requireActivity(), "key_interaction_source_generic_cart", fragment = this@HomeListGenericHeaderFragment)
        val factory = HomeListGenericViewModel.Factory(repo, interactionProvider, HomeListGenericSnippetCurator())
        ViewModelProvider(this@HomeListGenericHeaderFragment, factory).get(HomeListGenericViewModel::class.java)
    }

    fun getHeaderAdapter() = headerAdapterLazy

    /** The secondary (top) list's adapter. */
    fun getSecondaryAdapter() = secondaryAdapterLazy

    fun getViewModel() = viewModelLazy

    private var activeNitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

    /**
     * Reuses the overlay's current data with the white tint set again, then switches its type.
     * Before inflation activeNitroOverlay is null and the call does nothing.
     */
    fun updateOverlayType(type: Int) {
        activeNitroOverlay?.setItem(activeNitroOverlay?.data?.apply{
            tintColor = ResourceUtils.getColor(R.color.sushi_white)
        })
        activeNitroOverlay?.setOverlayType(type)
        activeNitroOverlay?.setProgressBarType(1)
    }

    /**
     * Example: if the list is [A, B] and B is an IconTagProvider with id "x", an action with id
     * "x" gives index 1. The app bar collapses and row 1 is placed headerSize pixels below the
     * top. If the LiveData has no value yet, index is null and nothing moves.
     */
    override fun scrollToItem(actionData: ScrollToItemActionData) {
        val snippets = getViewModel().rvItemsLiveData.value?.data
        // -1 when no snippet matches; the scroll still runs in that case
        val index = snippets?.indexOfFirst { snippet ->
            snippet is IconTagProvider && snippet.id == actionData.id
        }
        if (index != null) {
            // Collapsing first makes the list's visible area known before the offset scroll.
            appBarLayout?.setExpanded(false)
            (recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)
                ?.scrollToPositionWithOffset(index, headerSize)
        }
    }

    /**
     * Runs after the header decoration is added and before the main adapter is set, so overrides
     * can add decorations or change the list first.
     */
    open fun setupExtras() {
    }

    /**
     * Views are checked in a fixed order, and missingId always holds the ID being checked. The
     * exception therefore names the first view that is absent; for example, with bottomButton
     * present but header_layout absent it reports header_layout. Only four of the views found are
     * passed to the binding; the rest just have to exist.
     */
    override fun createBinding(inflatedView: View): FragmentHomeListGenericHeaderBinding {
        var missingId = R.id.bottomButton
        val button = ViewBindings.findChildViewById<ZButton>(inflatedView, R.id.bottomButton)
        if (button != null) {
            missingId = R.id.header_layout
            if (ViewBindings.findChildViewById<ConstraintLayout>(inflatedView, R.id.header_layout) != null) {
                missingId = R.id.header_root
                if (ViewBindings.findChildViewById<AppBarLayout>(inflatedView, R.id.header_root) != null) {
                    missingId = R.id.homeNitroOverlay
                    if (ViewBindings.findChildViewById<BaseNitroOverlay<*>>(inflatedView, R.id.homeNitroOverlay) != null) {
                        missingId = R.id.homeRecyclerView
                        if (ViewBindings.findChildViewById<Container>(inflatedView, R.id.homeRecyclerView) != null) {
                            missingId = R.id.ll_buttons
                            val buttonsLayout = ViewBindings.findChildViewById<LinearLayout>(inflatedView, R.id.ll_buttons)
                            if (buttonsLayout != null) {
                                missingId = R.id.root
                                if (ViewBindings.findChildViewById<CoordinatorLayout>(inflatedView, R.id.root) != null) {
                                    missingId = R.id.rv_back_arrow
                                    val backArrow = ViewBindings.findChildViewById<ZIconFontTextView>(inflatedView, R.id.rv_back_arrow)
                                    if (backArrow != null) {
                                        missingId = R.id.rv_header
                                        val headerRecyclerView = ViewBindings.findChildViewById<ZTouchInterceptRecyclerView>(inflatedView, R.id.rv_header)
                                        if (headerRecyclerView != null) {
                                            missingId = R.id.shimmerLayout
                                            if (ViewBindings.findChildViewById<FrameLayout>(inflatedView, R.id.shimmerLayout) != null) {
                                                // The cast throws ClassCastException if the inflated
                                                // root is not a SwipeRefreshLayout. The root is
                                                // passed twice, as the binding's root and as its
                                                // refresh layout.
                                                val rootLayout = inflatedView as SwipeRefreshLayout
                                                return FragmentHomeListGenericHeaderBinding(
                                                    rootLayout,
                                                    button,
                                                    buttonsLayout,
                                                    backArrow,
                                                    headerRecyclerView,
                                                    rootLayout
                                                )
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
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The layout inflated by the base class's lazy stub, whose root createBinding then turns into
     * the binding.
     */
    override fun getStubLayoutId(): Int {
        return R.layout.fragment_home_list_generic_header
    }

    /**
     * True when collapsedTitle is null or not visible.
     */
    private val isTitleHiddenCheck = {
        val titleVisibility =
            collapsedTitle?.visibility == View.VISIBLE
        !titleVisibility
    }

    /** The parent fragment, else the activity, when it is a [clazz]; null when neither is. */
    fun <T> getFromParent(clazz: Class<T>): T? =
        (parentFragment?.takeIf { clazz.isInstance(it) } ?: activity?.takeIf { clazz.isInstance(it) })?.let { clazz.cast(it) }

    /**
     * Asks the parent fragment, else the activity, for a HeaderStateListener and notifies it. If
     * neither implements it, nothing happens.
     */
    override fun onStubInvalidated() {
        val titleVisibility = isTitleHiddenCheck()
        val communicator = if (titleVisibility) {
            getFromParent(HeaderStateListener::class.java)
        } else {
            getFromParent(HeaderStateListener::class.java)
        }
        communicator?.onHeaderStateUpdated()
    }

    /**
     * The order matters here. Views are looked up first, then layout managers and decorations are
     * set, then adapters. After that the observers are registered, and only then does fetchData
     * run.
     */
    override fun onStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        bottomButton = inflatedView.findViewById(R.id.bottomButton)
        appBarLayout = inflatedView.findViewById(R.id.header_root)
        nitroOverlay = inflatedView.findViewById(R.id.homeNitroOverlay)
        recyclerView = inflatedView.findViewById(R.id.homeRecyclerView)
        root = inflatedView.findViewById(R.id.root)
        headerView = inflatedView.findViewById(R.id.header_layout)
        collapseOverlayView = inflatedView.findViewById(R.id.collapse_overlay_view)
        collapsedTitle = inflatedView.findViewById(R.id.collapsed_title)
        collapsingRoot = inflatedView.findViewById(R.id.collapsing_root)
        toolbarArrowBack = inflatedView.findViewById(R.id.toolbar_arrow_back)
        homeBinding = binding
        // Stays hidden until code elsewhere shows the collapsed toolbar.
        collapsingRoot?.visibility = View.GONE

        recyclerView?.apply {
            // Each list gets its own span config provider, so the main list and the header list
            // lay out their spans separately.
            layoutManager = SpanLayoutConfigGridLayoutManager(this@HomeListGenericHeaderFragment.context, spanLayoutConfigGetter = HeaderSpanConfigProvider(this@HomeListGenericHeaderFragment)).apply {
                recycleChildrenOnDetach = true
            }
        }

        setupHeaderDecoration()

        setupExtras()

        // This is the first read of the lazy adapter, which also creates the view model.
        recyclerView?.adapter = getHeaderAdapter()

        homeBinding?.rvHeader?.apply {
            adapter = secondaryAdapterLazy
            layoutManager = SpanLayoutConfigGridLayoutManager(this@HomeListGenericHeaderFragment.context, spanLayoutConfigGetter = SecondarySpanConfigProvider(this@HomeListGenericHeaderFragment)).apply {
                recycleChildrenOnDetach = true
            }
            // The header list is given a fixed size and even spacing from sushi_spacing_base.
            setHasFixedSize(true)
            addItemDecoration(SpacingDecoration(SpacingConfig(secondaryAdapterLazy, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base))))
        }

        // The observers take the view lifecycle owner, so they stop when the view is destroyed and
        // are added again on the next inflation.
        getViewModel().rvItemsLiveData.observe(viewLifecycleOwner, HomeListGenericHeaderCallbacks(this, 1))
        getViewModel().overlayLiveData.observe(viewLifecycleOwner, SwitchObserver(this, 17))
        val headerDataCallback = HeaderDataCallback(this)
        getViewModel().headerDataLiveData.observe(viewLifecycleOwner) { headerDataCallback(it) }
        val bottomButtonCallback = BottomButtonCallback(this)
        getViewModel().bottomButtonLiveData.observe(viewLifecycleOwner) { bottomButtonCallback(it) }
        val pageActionCallback = PageActionCallback(this)
        getViewModel().pageActionLiveData.observe(viewLifecycleOwner) { pageActionCallback(it) }

        // isViewCreated is set before fetchData, so the view model knows the view exists when data
        // arrives.
        getViewModel().apply {
            isViewCreated = true
            fetchData(null)
        }
        // A second reference is kept so updateOverlayType can change the overlay after inflation.
        activeNitroOverlay = nitroOverlay
        activeNitroOverlay?.setItem(
            NitroOverlayData()
                .apply {
                    // The overlay's first state, before any type change from updateOverlayType.
                    overlayType = 2
                    progressBarType = 1
                    overlayRadius = 5
                    tintColor = ResourceUtils.getColor(R.color.sushi_white)
                }
        )
        activeNitroOverlay?.setOverlayClickInterface(MultiTypeCallback(this, 23))

        bottomButton?.setOnClickListener(HomeListGenericHeaderClickListener(this, 0))

        homeBinding?.apply {
            swipeRefreshLayout?.setOnRefreshListener(com.google.firebase.remoteconfig.internal.g_2(this@HomeListGenericHeaderFragment, 12))
        }

        // The back arrow shows only when the argument is true; a missing argument counts as false.
        if(arguments?.getBoolean("should_show_back_arrow") == true) {
            toolbarArrowBack?.visibility = View.VISIBLE
            toolbarArrowBack?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            toolbarArrowBack?.setOnClickListener(HomeListGenericHeaderClickListener(this, 1))
            homeBinding?.rvBackArrow?.visibility = View.VISIBLE
            homeBinding?.rvBackArrow?.setOnClickListener(ActionClickListener(this, 20))
        }
        else {
            // Only rvBackArrow is hidden here; toolbarArrowBack keeps the visibility the layout
            // gives it.
            homeBinding?.rvBackArrow?.visibility = View.GONE
        }

        // INVISIBLE keeps the app bar's layout space while it is hidden, so the list below does
        // not jump when it appears.
        appBarLayout?.visibility = View.INVISIBLE

        // This subscription is removed in onDestroy, not when the view is destroyed.
        EventBus.subscribe(CommonsEventKey, eventListener)
        viewLifecycleOwner.lifecycle.apply {
            // The weak reference stops the observer from keeping the destroyed view's lifecycle
            // alive.
            lifecycleObserver.lifecycleRef = WeakReference(this)
            addObserver(lifecycleObserver)
        }
    }

    /**
     * Open so subclasses can replace the spacing. The decoration reads the main adapter, so
     * calling it first creates that adapter.
     */
    open fun setupHeaderDecoration() {
        recyclerView?.addItemDecoration(SpacingDecoration(HeaderDecorationHolder(getHeaderAdapter())))
    }

    /**
     * The listener is removed before super.onDestroy runs, so no event reaches it during teardown.
     */
    override fun onDestroy() {
        EventBus.unsubscribe(CommonsEventKey, eventListener)

        super.onDestroy()
    }

    /**
     * Returns null, so this fragment provides no CommonsCommunicator.
     */
    override fun getCommonsCommunicator(): CommonsCommunicator? {
        return null
    }


    companion object {
        @JvmStatic
        fun createAdapter(fragment: HomeListGenericHeaderFragment): RendererAdapter<RecyclerItemData> {
            return RendererAdapter(
                getSnippetViewRenderers(
                    fragment.getViewModel(),
                    listOf(
                        V2ImageTextSnippetType24VR(),
                        LifecycleAwareSnippetVR(
                            fragment.lifecycleObserver,
                            fragment.getViewModel()
                        ),
                        ZImageViewItemVR(),
                        EmptySnippetVR()
                    )
                )
            )
        }
    }
}
