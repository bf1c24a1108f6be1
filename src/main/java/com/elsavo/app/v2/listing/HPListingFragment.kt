/*
 * Shows a listing page built from a horizontal top widget strip, a paged horizontal banner
 * carousel with a page counter and timed auto-advance, a vertical listing with endless scrolling,
 * a bottom widget list, a cart button and a video player. onCreate records the app mode and
 * registers fragment-result listeners that pass results to the view model. onViewCreated obtains
 * the view model, builds the recyclers and the player, attaches the observers, hands over the
 * arguments and starts the first fetch. currentPage and totalPages feed both the counter and the
 * auto-advance, and the cart button is restyled whenever the cart or the app mode changes.
 */
package com.elsavo.app.v2.listing

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpGenericListingBinding
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.navigationview.SideNavVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.video.MasterExoPlayerHelper
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.toPxFloat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class HPListingFragment : BaseHPFragment() {
    companion object {}


    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: FragmentHpGenericListingBinding
    var topAdapter: HPWidgetAdapter? = null
    var secondaryAdapter: HPWidgetAdapter? = null
    var mainAdapter: HPWidgetAdapter? = null
    /**
     * Index of the carousel item that is fully visible. With -1, autoScrollToNextBanner returns at
     * once and updatePageIndicator keeps its old text.
     */
    var currentPage = 0
    /**
     * updatePageIndicator shows the counter only while this is above 1.
     */
    var totalPages = 0

    var bannerAdapter: HPWidgetAdapter? = null

    /**
     * Assigned in onViewCreated, so entry points that can run earlier, such as setMenuVisibility,
     * onNetworkRestored and onDestroy, first check isInitialized.
     */
    lateinit var viewModel: HPListingVM<*, *>

    var videoPlayer: MasterExoPlayerHelper? = null


    private val topLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    private val secondaryLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * Attached to the carousel in setupMainRecycler, so each fling settles on a single banner.
     */
    private val snapHelper = PagerSnapHelper()
    lateinit var mainLayoutManager: LinearLayoutManager

    /**
     * Cleared on the user's first drag of the carousel and never set back in this class, so manual
     * dragging stops auto-advance for the rest of the fragment's life.
     */
    private var autoScrollEnabled = true

    /**
     * A pending refresh that setMenuVisibility carries out the next time the page becomes visible.
     */
    private var resumePending = false
    private var refreshOnShow = false

    fun onPauseFragment() {
        // A pause marks a refresh as pending only when refreshOnShow is true.
        if (refreshOnShow) resumePending = true
    }

    final override fun setMenuVisibility(menuVisible: Boolean) {
        // setMenuVisibility can be called before onViewCreated has assigned the view model, so it
        // returns early in that case.
        if (!::viewModel.isInitialized) return
        if (menuVisible) {
            // true when the app runs in express mode
            val isExpressMode = (if (AppModeHelper.appMode == "EXPRESS") AppModeHelper.AppMode.ExpressMode else AppModeHelper.AppMode.DefaultMode) == AppModeHelper.AppMode.ExpressMode
            val appModeInfo = viewModel.interactor.appModeInfo
            updateAppModeUi(isExpressMode, appModeInfo?.header)
        }

        if (menuVisible && resumePending) {
            // The categories are cleared before the fetch so that fetchListingEndpoint starts
            // without the ones it loaded earlier. The flag is then reset so one pause leads to
            // only one refresh.
            viewModel.categories = null
            viewModel.fetchListingEndpoint()
            resumePending = false
        }
    }


    /**
     * Schedules a move to the next banner after the delay that the current offer gives in seconds.
     * For example, with page 0, three offers and a delay of 5, the job waits 5000 ms and posts 1.
     * On page 2 of three offers, 3 > 3 is false, so nothing is scheduled.
     */
    fun autoScrollToNextBanner() {
        if (currentPage == -1 || !autoScrollEnabled) return
        val vm = viewModel
        // The page is captured here, so the job posts the index that follows the page at
        // scheduling time, even if currentPage changes while it waits.
        val page = currentPage
        // Cancelling the previous job keeps at most one advance pending.
        vm.autoScrollJob?.cancel()
        val scrollDelay = vm.interactor.cartDiscount?.discount?.page?.offers?.getOrNull(page)?.autoScrollDelay
        val bannerCount = vm.interactor.cartDiscount?.discount?.page?.offers?.size ?: 0
        val hasNextBanner = bannerCount > page + 1
        if (scrollDelay != null && scrollDelay > 0 && hasNextBanner) {
            vm.autoScrollJob = vm.viewModelScope.launch(vm.launchContext) {
                delay(scrollDelay * 1000L)
                vm.autoScrollPosition.postValue(page + 1)
            }
        }
    }

    /**
     * Rebuilds the carousel with a new adapter and layout manager and resets currentPage to 0. The
     * page counter and auto-advance depend on the scroll listener added here.
     */
    fun setupMainRecycler() = with(binding) {
        currentPage = 0
        mainAdapter = HPWidgetAdapter()
        mainLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvMainBanner.layoutManager = mainLayoutManager
        rvMainBanner.adapter = mainAdapter
        snapHelper.attachToRecyclerView(rvMainBanner)
        rvMainBanner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The first completely visible item is used as the current page.
                        // NO_POSITION, when no item is fully shown, leaves currentPage as it was.
                        val lastVisible = mainLayoutManager.findFirstCompletelyVisibleItemPosition()
                        if (lastVisible != RecyclerView.NO_POSITION) {
                            currentPage = lastVisible
                        }
                        // The counter is refreshed before the next advance is scheduled, and both
                        // use the page just found.
                        updatePageIndicator()
                        autoScrollToNextBanner()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // A drag turns off auto-advance for good and drops any advance that is
                        // waiting.
                        autoScrollEnabled = false
                        viewModel.autoScrollJob?.cancel()
                    }
                }
            }
        })
        // The page counter is drawn as white text on a black background with 10 dp rounded
        // corners.
        val shadowColor = Color.parseColor("#FFFFFF")
        tvPageIndicator.setTextColor(shadowColor)
        val shadowColor2 = Color.parseColor("#000000")
        ViewUtils2.setRoundedBackground(tvPageIndicator, shadowColor2, DimensionUtils.dpToPx(10f), null, null)
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so none of them outlive the view. This runs
     * after the adapters are created because the pages observer submits to bannerAdapter.
     * bindViewModel is called last.
     */
    fun observeViewModel() {

        viewModel.widgets.observe(viewLifecycleOwner) { viewModel.widgets.value }

        viewModel.discountPageUpdate.observe(viewLifecycleOwner) {
                    onDiscountUpdated(it)
        }
        viewModel.retryEvent.observe(viewLifecycleOwner) {  }
        viewModel.networkRestored.observe(viewLifecycleOwner) {  }

        viewModel.loginRequired.observe(viewLifecycleOwner) {  }

        viewModel.listingWidgetsEvent.observe(viewLifecycleOwner) {  }
        viewModel.itemCountEvent.observe(viewLifecycleOwner) {  }
        // Redirections are carried out by RedirectionController, with this fragment as the host.
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { RedirectionController.redirect(this, it) }
        viewModel.bottomWidgets.observe(viewLifecycleOwner) { }
        // New pages fill the vertical listing.
        viewModel.pages.observe(viewLifecycleOwner) { bannerAdapter?.submitList(it) }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { }
        viewModel.emptyStateEvent.observe(viewLifecycleOwner) {  }
        // The cart view is restyled on every update but animates only when the value is true.
        viewModel.cartUpdate.observe(viewLifecycleOwner) { updateCartView(it == true) }
        viewModel.samplingState.observe(viewLifecycleOwner) {  }
        viewModel.filterWidgets.observe(viewLifecycleOwner) {  }
        viewModel.sortState.observe(viewLifecycleOwner) {  }
        viewModel.mediaPlayEvent.observe(viewLifecycleOwner) { }

        viewModel.scrollEvent.observe(viewLifecycleOwner) {  }

        viewModel.showHeaderEvent.observe(viewLifecycleOwner) {  }

        viewModel.searchHeaderEvent.observe(viewLifecycleOwner) {  }

        viewModel.titleEvent.observe(viewLifecycleOwner) {  }

        viewModel.bottomSheetEvent.observe(viewLifecycleOwner) {  }
        viewModel.popupEvent.observe(viewLifecycleOwner) {  }
        viewModel.snackbarEvent.observe(viewLifecycleOwner) {  }

        viewModel.autoScrollPosition.observe(viewLifecycleOwner) {  }
        viewModel.ctaEvent.observe(viewLifecycleOwner) {  }
        viewModel.pageNumberEvent.observe(viewLifecycleOwner) {  }
        viewModel.offerState.observe(viewLifecycleOwner) {  }

        viewModel.aeroBarEvent.observe(viewLifecycleOwner) {  }

        viewModel.appModeEvent.observe(viewLifecycleOwner) { }
        viewModel.cartPillState.observe(viewLifecycleOwner) {  }

        viewModel.successEvent.observe(viewLifecycleOwner) {  }

        // After an error is shown, the listing adapter is told to redraw all its items.
        viewModel.errorEvent.observe(viewLifecycleOwner) { showError(it); bannerAdapter?.notifyDataSetChanged() }
        viewModel.analyticsEvent.observe(viewLifecycleOwner) {  }
        viewModel.backgroundState.observe(viewLifecycleOwner) {  }
        viewModel.loadingVisibleEvent.observe(viewLifecycleOwner) { }
        viewModel.invalidStateEvent.observe(viewLifecycleOwner) {  }
        viewModel.toastMessage.observe(viewLifecycleOwner) {  }
        bindViewModel(viewModel)
    }

    final override fun getViewModelList(): List<HPListingVM<*, *>> = listOf(viewModel)

    fun onTypeChanged(type: String) {
        // The cart state is refreshed in the view model's scope and launch context.
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.refreshCartState()
        }
    }


    //hpWidgets setup
    fun setupBottomRecycler() = with(binding) {
        // The bottom widgets sit in a vertical list with their own adapter.
        secondaryAdapter = HPWidgetAdapter()
        rvBottomWidgets.layoutManager = LinearLayoutManager(context)
        rvBottomWidgets.adapter = secondaryAdapter
    }


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true when the app runs in express mode
        val isExpressMode = (if (AppModeHelper.appMode == "EXPRESS") AppModeHelper.AppMode.ExpressMode else AppModeHelper.AppMode.DefaultMode) == AppModeHelper.AppMode.ExpressMode
        // Only the flag is recorded here, because the view does not exist yet. updateAppModeUi
        // applies the colours later.
        toggleMode(isExpressMode)

        // Fragment results are delivered only while this fragment is at least STARTED, and by then
        // onViewCreated has assigned viewModel.
        childFragmentManager.setFragmentResultListener("filter_options_fragment_request_key", this) { _, bundle ->
            // PASS TO VM
            viewModel.handleFilterResult(bundle)
        }

        // Registered on the activity's manager, so results that other fragments of the activity
        // set under this key reach this fragment. The key is passed on to the view model.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_request_key",
            this
        ) { requestKey, bundle ->
            viewModel.handleFragmentResults(requestKey, bundle)
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, _ ->
        }

        (childFragmentManager).setFragmentResultListener(
            "fragment_regular_result_request_key",
            this
        ) { _, _ ->
        }

        (childFragmentManager).setFragmentResultListener(
            "fragment_result_success_bs_request_key",
            this
        ) { _, _ ->
        }
    }

    //Animation
    val cartAnimation by lazy {
        // Loaded lazily from the activity on first use and played with a spring interpolator.
        AnimationUtils.loadAnimation(activity, R.anim.cart_anim).apply {
            interpolator = SpringInterpolator(0.4, 20.0)
        }
    }

    /**
     * Restyles the cart button from the signed-in user's cart count, where no user counts as 0,
     * and from the mode's cart container, using filled styling for a count above 0 and empty
     * styling otherwise. It animates only when asked to, the count is nonzero, the badge text
     * changed and the page is on screen. For example, a badge going from "2" to "3" animates,
     * while a repeated "3" does not.
     */
    fun updateCartView(animate: Boolean) = with(binding) {
        val cartContainer = viewModel.interactor.appModeInfo?.cartContainer
        val cartData = SessionUtils.getSignedInUser()
        val totalQty = cartData?.cartProductsCount ?: 0

        val newText = if (totalQty > 0) totalQty.toString() else ""

        // The comparison has to happen before setIconText replaces the text, otherwise it would
        // always be equal.
        val shouldAnimate = tvCartCount.text.toString() != newText
        if (newText.isBlank()) {
            // With an empty badge, any running animation is stopped.
            tvCartCount.clearAnimation()
        }
        val styleList = cartContainer?.badge?.textColor
        val showRupees = newText.isNotBlank()
        tvCartCount.setIconText(text = newText, showRupee = showRupees, textColor = styleList)

        if (totalQty > 0) {
            val filledImageUrl = cartContainer?.filledState?.image?.url
            // The remote image is used only when getValidUrl accepts its URL. Otherwise the
            // bundled cart icon is tinted.
            if (filledImageUrl != null && DimensionUtils.getValidUrl(filledImageUrl) != null) {
                ivCart.setImageData(cartContainer?.filledState?.image)
            } else {
                // Fallback To Default
                ivCart.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                ViewUtils2.setTint(ivCart, R.color.bg_color_type2)
            }

            cvCart.apply {
                val cardBg = this@HPListingFragment.context?.getColorFromData(cartContainer?.filledState?.bgColor) ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type29)
                setCardBackgroundColor(cardBg)
                setStrokeColor(this@HPListingFragment.context?.getColorFromData(cartContainer?.filledState?.border?.color) ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type29))
                // Without server values, the border width falls back to 1 and the corner radius to
                // 24, both converted with toPx and toPxFloat.
                strokeWidth = (cartContainer?.filledState?.border?.width ?: 1f).toPx()
                radius = (cartContainer?.filledState?.border?.radius ?: 24f).toPxFloat()
            }

            cvCartCount.apply {
                setCardBackgroundColor(this@HPListingFragment.context?.getColorFromData(cartContainer?.badge?.bgColor) ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type11))
                setStrokeColor(this@HPListingFragment.context?.getColorFromData(cartContainer?.badge?.border?.color) ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2))
                strokeWidth = (cartContainer?.badge?.border?.width ?: 1f).toPx()
                // The badge card falls back to a width of 1 and a radius of 10.
                radius = (cartContainer?.badge?.border?.radius ?: 10f).toPxFloat()
            }
        } else {
            // In the empty state only the image and the outer card are restyled, and the badge
            // card keeps its last look.
            val emptyImageUrl = cartContainer?.emptyState?.image?.url
            if (emptyImageUrl != null && DimensionUtils.getValidUrl(emptyImageUrl) != null) {
                ivCart.setImageData(cartContainer?.emptyState?.image)
            } else {
                // Fallback To Default
                ivCart.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                ViewUtils2.setTint(ivCart, R.color.bg_color_type11)
            }
            cvCart.apply {
                val cardBg = this@HPListingFragment.context?.getColorFromData(cartContainer?.emptyState?.bgColor) ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)
                setCardBackgroundColor(cardBg)
                setStrokeColor(this@HPListingFragment.context?.getColorFromData(cartContainer?.emptyState?.border?.color) ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type14))
                strokeWidth = (cartContainer?.emptyState?.border?.width ?: 1f).toPx()
                radius = (cartContainer?.emptyState?.border?.radius ?: 24f).toPxFloat()
            }
        }

        if (animate && newText.isNotBlank() && shouldAnimate && isVisibleOnScreen()) {
            // Posting the start defers it until after the text change has been laid out.
            tvCartCount.post {
                tvCartCount.startAnimation(cartAnimation)
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHpGenericListingBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostActivity = activity
        // When the host is missing or finishing, nothing is set up and viewModel stays unassigned,
        // which is why other entry points check isInitialized.
        if (hostActivity == null || hostActivity.isFinishing) return
        val sideNavViewModel: SideNavVM = ViewModelProvider(this).get(SideNavVM::class.java)
        // Scoped to this fragment through ViewModelProvider(this), so it lives as long as the
        // fragment does.
        viewModel = ViewModelProvider(this).get(HPListingVM::class.java)

        with(binding) {
            swipeRefresh.setOnRefreshListener {
                // The pull spinner is hidden at once, and loading progress is left to the view
                // model's refresh.
                swipeRefresh.isRefreshing = false
                viewModel.refreshListing()
            }
        }

        binding.samplingLayout.samplingButton.setOnClickListener {
        }

        setupBottomRecycler()
        //TopRecyclerView
        topAdapter = HPWidgetAdapter()
        binding.rvTopWidgets.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTopWidgets.adapter = topAdapter
        //Main Vertical List Recyclerview
        //with pagination check
        bannerAdapter = HPWidgetAdapter()

        // The same lazy layout manager is given to ListingScrollListener, so the two stay in step.
        binding.rvListing.layoutManager = bannerLayoutManager
        binding.rvListing.adapter = bannerAdapter

        binding.rvListing.addOnScrollListener(bannerScrollListener)

        //Sampling views toggle for banners
        binding.samplingLayout.samplingContainer.visibility = View.GONE
        binding.samplingLayout.samplingButton.visibility = View.GONE

        setupMainRecycler()

        // When MasterExoPlayerHelper cannot be created, the exception is swallowed and videoPlayer
        // stays null. All later uses are null-safe.
        videoPlayer = try {
            MasterExoPlayerHelper(
                requireActivity(),
                R.id.listing_video_mep,
                repeatMode = 1,
                isUltraQuality = true,
                isSurfaceViewEnabled = true,
                autoPlay = true,
                isTunnelingEnabled = false
            )
        } catch (ignored: Exception) {
            null
        }
        videoPlayer?.attachLifecycle(this)

        // A second scroll listener on the listing, which gets the binding and this fragment.
        binding.rvListing.addOnScrollListener(
            AppBarScrollListener(
                binding,
                this
            )
        )

        // The observers are attached before the arguments and the first fetch, so the first
        // results reach the UI.
        observeViewModel()
        viewModel.onArguments(arguments)
        viewModel.fetchListingEndpoint()
        BaseHPVM.trackEventWithValues(
            "hp_product_listing_impression",
            arrayOf("product_listing_screen")
        )
    }

    /** The app mode the page is drawn for (express or standard). */
    var isExpressMode = false
        /**
         * Changed only through toggleMode.
         */
        private set

    fun toggleMode(isExpress: Boolean) {
        isExpressMode = isExpress
    }

    /**
     * Draws the page for the app mode: express on the dark background, standard on the light one, and the cart
     * button as the mode's look gives it. [header] (the mode's header variant) has nothing on this page to change.
     */
    fun updateAppModeUi(isExpress: Boolean, header: String?) {
        // The mode is stored even when there is no view. The background and cart are redrawn only
        // when a view exists.
        toggleMode(isExpress)
        if (view == null) return
        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), if (isExpress) R.color.bg_color_type11 else R.color.bg_color_type2))
        updateCartView(false)
    }

    /** True while the page is resumed and shown. */
    fun isVisibleOnScreen(): Boolean = isResumed && isVisible

    /**
     * Writes "current/total" as a one-based index. For example, currentPage 1 with totalPages 4
     * gives "2/4". With -1 or one page the text is left unchanged, and the counter is hidden
     * unless there are at least two pages and the text is not blank.
     */
    fun updatePageIndicator() {
        with(binding) {
            val k = currentPage
            var indicatorText = tvPageIndicator.text.toString()
            if (k != -1 && totalPages > 1) {
                indicatorText = "${k + 1}/$totalPages"
            }
            tvPageIndicator.text = indicatorText

            // Show only if there're multiple pages
            tvPageIndicator.visibility = ViewUtils2.toVisibility(totalPages > 1 && indicatorText.isNotBlank())
        }
    }

    /**
     * Lazy, so the listing recycler and ListingScrollListener share one instance.
     */
    private val bannerLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    private val bannerScrollListener: EndlessScrollListener by lazy {
        // Built on first use with this fragment and the listing's layout manager.
        ListingScrollListener(this, bannerLayoutManager)
    }

    final override fun onSamplingUpdated(updatedSamplingData: CartDiscountPage) {
        // Sampling updates and discount updates both pass through applyCartOffers.
        viewModel.applyCartOffers(updatedSamplingData)
    }

    final override fun onDiscountUpdated(updatedDiscountPage: CartDiscountPage) {
        viewModel.applyCartOffers(updatedDiscountPage)
    }

    fun onNetworkRestored() {
        if (::viewModel.isInitialized) {
            // Reported only once the view model exists. Earlier calls are dropped.
            viewModel.networkRestored.value = true
        }
    }

    fun onReloadListing() {
       viewModel.refreshListing()
    }

    fun onProductClicked(product: ProductV2) {
        viewModel.handleHorizontalProductClick(product)
    }

    final override fun onDestroy() {
        if (::viewModel.isInitialized) {
            // The observers on horizontalObserver are removed before the fragment is destroyed.
            viewModel.horizontalObserver.deleteObservers()
        }
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()
        // On each resume, video playback is updated with false and the cart count is refreshed.
        viewModel.updateVideoPlayback(false)
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.refreshCartState()
        }

    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A matching result carries the playback state back: the player seeks to
        // "current_duration" and the paused flag is stored. With no data the seek goes to 0,
        // isVideoPaused becomes false and updateVideoPlayback is called with true.
        if (requestCode == 4200 && resultCode == Activity.RESULT_OK) {
            val isPaused = data?.getBooleanExtra("paused", false)
            val position = data?.getLongExtra("current_duration", 0)
            videoPlayer?.playerView?.player?.seekTo(position ?: 0L)
            viewModel.isVideoPaused = isPaused == true
            viewModel.updateVideoPlayback(isPaused?:true)

        }
    }

}
