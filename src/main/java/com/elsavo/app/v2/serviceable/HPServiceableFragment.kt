/*
 * Shows the home screen as a scrolling list of widgets, with pull-to-refresh, a search entry, a
 * floating banner and a cart button. onViewCreated takes three view models from the activity's
 * ViewModelProvider, so they are shared with other fragments of that activity, then subscribes to
 * their LiveData. The widget list goes to HPWidgetAdapter through submitList, while most other
 * events only rebind the whole adapter or redraw the cart button. On each view creation with a
 * signed-in user, it cancels a home page job that is still active, fills the shared home list with
 * shimmer placeholders, and starts the home page and app mode loads in the view model's scope.
 * refreshCart draws the cart count, icon and card styling from the app mode info, falling back to
 * resource colours and fixed dp sizes when a value is absent.
 */
package com.elsavo.app.v2.serviceable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.databinding.FragmentServiceableBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HPViewUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.home.HPHomePaymentState
import com.elsavo.app.v2.home.HPHomeVM
import com.elsavo.app.v2.tabs.HPTabsVM
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.ConfigHolder2
import com.elsavo.app.v2.utilities.HPAppUpdateVM
import com.elsavo.app.v2.utilities.HPCommonUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpannouncementerror.HPAnnouncementErrorWidgetConfig
import com.elsavo.app.v2.widgets.hpannouncementwarning.HPAnnouncementWarningWidgetConfig
import com.elsavo.app.v2.widgets.hpbanners.HPBannersWidgetConfig
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hphomeprevorders.HPPrevOrdersWidgetConfig
import com.elsavo.app.v2.widgets.hpreivews.HPReviewsWidgetConfig
import com.elsavo.app.v2.widgets.hprewards.HPRewardsWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategory.HPShopCatWidgetConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Callback overrides such as onDiscountUpdated and reSyncProductDetails pass their work to the
 * shared HPHomeVM and launch it in viewModelScope, so that work is tied to the view model's
 * lifetime rather than to this fragment's view.
 */
class HPServiceableFragment : BaseHPFragment() {

    /**
     * Replaced by onCreateView on every new view; refreshCart and ScrollListener read it, so they
     * must only run while a view exists.
     */
    lateinit var binding: FragmentServiceableBinding
    /**
     * The three view models are assigned in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException, which is why onDestroy checks isInitialized.
     */
    lateinit var tabsViewModel: HPTabsVM
    lateinit var parentViewModel: HPHomeVM
    lateinit var appUpdateViewModel: HPAppUpdateVM
    /**
     * Created in onViewCreated and set to null in onDestroy; every observer calls it with a safe
     * call, so an event arriving without an adapter is dropped.
     */
    var widgetAdapter: HPWidgetAdapter? = null

    /**
     * Loaded on first use, inside refreshCart, with a spring interpolator, and then reused for
     * every count change; being lazy, it reads activity only at that first use.
     */
    val cartAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.cart_anim).apply {
            interpolator = SpringInterpolator(0.4, 20.0)
        }
    }

    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    /**
     * Hands the base fragment the view models it works with; all three are lateinit, so this must
     * not run before onViewCreated has assigned them.
     */
    override fun getViewModelList(): List<BaseHPVM<out BaseHPRepository, out BaseHPInteractor>> =
        listOfNotNull(parentViewModel, appUpdateViewModel, tabsViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the exact string EXPRESS selects express mode and the matching status bar; any
        // other value falls back to the default mode.
        val appModeType = if (AppModeHelper.appMode == "EXPRESS") {
            AppModeHelper.AppMode.ExpressMode
        } else {
            AppModeHelper.AppMode.DefaultMode
        }
        updateStatusBar(appModeType == AppModeHelper.AppMode.ExpressMode)

        // Each of the three result listeners is registered with this fragment as its lifecycle
        // owner, so the FragmentManager removes it when the fragment is destroyed; the lambdas
        // touch the view models only when a result arrives.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_request_key",
            this, FragmentResultListener { _, _ ->
                parentViewModel.reloadHomePage()
            }
        )

        // A result from the app mode popup requests the in-app update prompt; the showInAppUpdate
        // observer then turns that request into an adapter rebind.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "hp_app_mode_popup_result_request_key",
            this, FragmentResultListener { _, _ ->
                appUpdateViewModel.showInAppUpdate.postValue(true)
            }
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this,
            FragmentResultListener { _, _ ->
                parentViewModel.reloadHomePage()
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val updatedInflater = getThemedInflater(inflater)
        binding = FragmentServiceableBinding.inflate(updatedInflater, container, false)
        return binding.root
    }

    /**
     * Called after onCreate, indicating that the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is enabled only while the app bar is fully expanded; offset 0 enables
        // it, and any collapse, such as an offset of -40, disables it.
        val serviceableBinding = binding
        serviceableBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            serviceableBinding.swipeRefreshLayout.isEnabled = verticalOffset == 0
        })
        val swipeRefreshLayout = binding.swipeRefreshLayout
        // The refresh goes through reloadHomePage, the same path used by onRefresh and the
        // fragment results.
        swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once. After that, only the isRefreshing observer decides
            // whether it shows.
            swipeRefreshLayout.isRefreshing = false
            parentViewModel.reloadHomePage()
        }
        // Taken from the activity's ViewModelProvider, so every fragment of that activity gets the
        // same instances, and they outlive this view.
        tabsViewModel = ViewModelProvider(requireActivity()).get(HPTabsVM::class.java)
        parentViewModel = ViewModelProvider(requireActivity()).get(HPHomeVM::class.java)
        appUpdateViewModel = ViewModelProvider(requireActivity()).get(HPAppUpdateVM::class.java)
        val headerBinder = HomeHeaderBinder(this)
        // ObserverAdapter delivers values as Any?, so each lambda casts to the type it expects;
        // the banner uses a safe cast that yields null, while the header and popup casts throw on
        // a non-null value of another type.
        parentViewModel.homeHeaderLiveData.observe(viewLifecycleOwner, ObserverAdapter { header ->
            headerBinder(header as HomeHeader?)
        })
        parentViewModel.floatingBannerImage.observe(viewLifecycleOwner, ObserverAdapter {
            ViewUtils2.loadImage(binding.floatingBanner, it as? ImageData)
        })
        val dismissCategoriesPopup = DismissCategoriesPopupAction(this)
        parentViewModel.dismissPopupEvent.observe(viewLifecycleOwner, ObserverAdapter {
            dismissCategoriesPopup(it as Boolean?)
        })
        // Observers registered here receive values only after the view lifecycle reaches STARTED,
        // which happens after onViewCreated returns, so by then the adapter created further down
        // already exists.
        parentViewModel.homeListLiveData.observe(viewLifecycleOwner, Observer { widgets ->
            widgetAdapter?.submitList(widgets)
        })
        // The event value is nullable; only true animates, so a null or false value redraws the
        // cart without the bounce.
        parentViewModel.cartUpdateEvent.observe(viewLifecycleOwner, Observer { animate ->
            refreshCart(animate == true)
        })
        parentViewModel.cartResetEvent.observe(viewLifecycleOwner, Observer {
            refreshCart(false)
        })
        // Any serviceability event triggers a full reload, whatever value it carries.
        parentViewModel.serviceabilityEvent.observe(viewLifecycleOwner, Observer {
            parentViewModel.reloadHomePage()
        })

        // This observer alone decides whether the refresh spinner shows; a null value counts as
        // not loading.
        parentViewModel.isRefreshing.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.swipeRefreshLayout.isRefreshing = isLoading == true
        })

        // Update info and the events below act only as signals: the value is ignored, and
        // notifyDataSetChanged rebinds every row of the adapter.
        appUpdateViewModel.updateInfo.observe(viewLifecycleOwner, Observer {
            widgetAdapter?.notifyDataSetChanged()
        })

        appUpdateViewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            refreshCart(false)
        })

        // The popup check runs on every view creation, but the flag in the companion object lets
        // the popup show at most once per process.
        bindViewModel(parentViewModel)
        tryShowingAppModePopUp()

        parentViewModel.categoriesUpdate.observe(viewLifecycleOwner, ObserverAdapter {
            widgetAdapter?.notifyDataSetChanged()
        })

        parentViewModel.bannersUpdate.observe(viewLifecycleOwner, ObserverAdapter {
            widgetAdapter?.notifyDataSetChanged()
        })

        parentViewModel.railsUpdate.observe(viewLifecycleOwner, ObserverAdapter {
            widgetAdapter?.notifyDataSetChanged()
        })

        // openAddAddress posts this event, so opening the add-address flow also redraws the cart
        // without animation.
        tabsViewModel.openAddAddressEvent.observe(viewLifecycleOwner, ObserverAdapter {
            refreshCart(false)
        })

        parentViewModel.ordersUpdate.observe(viewLifecycleOwner, ObserverAdapter {
            widgetAdapter?.notifyDataSetChanged()
        })

        appUpdateViewModel.showInAppUpdate.observe(viewLifecycleOwner, ObserverAdapter {
            widgetAdapter?.notifyDataSetChanged()
        })
        appUpdateViewModel.updateProgress.observe(viewLifecycleOwner, ObserverAdapter {
            widgetAdapter?.notifyDataSetChanged()
        })

        parentViewModel.errorEvent.observe(viewLifecycleOwner, ObserverAdapter {
            widgetAdapter?.notifyDataSetChanged()
        })

        parentViewModel.messageEvent.observe(viewLifecycleOwner, ObserverAdapter {
            widgetAdapter?.notifyDataSetChanged()
        })

        binding.searchLayout.searchIcon.setOnClickListener {
            openSearch()
        }
        // Tapping the banner scrolls the list back to the top; ScrollListener shows the banner
        // only after the list is scrolled well down.
        binding.floatingBanner.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
        }
        // Arguments reach the view model before the list is set up and before the home page load
        // below starts.
        parentViewModel.onArguments(arguments)
        widgetAdapter = HPWidgetAdapter()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = widgetAdapter
        // Set back to true on every view creation, so paging of category rails can start again for
        // the new view.
        parentViewModel.canLoadMoreRails = true
        // Disable animation in your RecyclerView
        binding.recyclerView.itemAnimator = null
        // When the list reaches its end, more category rails are fetched from the reported
        // position, unless a fetch is already running or the view model has turned
        // canLoadMoreRails off.
        HPViewUtils.onReachEnd(binding.recyclerView, false) { position ->
            if (!parentViewModel.isLoadingRails && parentViewModel.canLoadMoreRails) {
                parentViewModel.viewModelScope.launch(parentViewModel.launchContext) {
                    parentViewModel.fetchCategoryRails(position)
                }
            }
        }
        // The listener holds this fragment and its binding so it can toggle the floating banner.
        binding.recyclerView.addOnScrollListener(ScrollListener(binding, this))

        // Cancel a home page load that is still running before starting a new one
        val homePageJob = parentViewModel.homePageJob
        if (homePageJob != null && homePageJob.isActive) {
            // cancelChildren followed by cancel stops the job's child coroutines and then the job
            // itself; a job that has already finished fails the isActive check and is left alone.
            parentViewModel.homePageJob?.cancelChildren()
            parentViewModel.homePageJob?.cancel()
        }
        // For a signed-out user, homeList and its LiveData are left unchanged, and only the in-app
        // update check below runs.
        val signedInUser = SessionUtils.getSignedInUser()
        if (signedInUser != null) {
            // Clearing first makes the nine shimmer placeholders replace any earlier widgets
            // instead of being appended after them.
            parentViewModel.homeList.clear()
            // Shimmer placeholders shown until the home page is loaded
            parentViewModel.homeList.addAll(
                listOf(
                    HPAnnouncementErrorWidgetConfig().apply { showShimmer = true },
                    HPAnnouncementWarningWidgetConfig().apply { showShimmer = true },
                    HPExigencyBannerWidgetConfig().apply { showShimmer = true },
                    HPCategoriesWidgetConfig().apply { showShimmer = true },
                    HPRewardsWidgetConfig().apply { showShimmer = true },
                    HPBannersWidgetConfig().apply { showShimmer = true },
                    HPPrevOrdersWidgetConfig().apply { showShimmer = true },
                    HPShopCatWidgetConfig().apply { showShimmer = true },
                    HPReviewsWidgetConfig().apply { showShimmer = true }
                )
            )
            // postValue delivers on the main thread later, so the placeholders reach the adapter
            // after this method returns.
            parentViewModel.homeListLiveData.postValue(HPCommonUtils.toArrayList(parentViewModel.homeList))
            // The Deferred is stored in homePageJob, which the check above cancels on the next
            // view creation if it is still active.
            parentViewModel.homePageJob = parentViewModel.viewModelScope.async(parentViewModel.launchContext) {
                parentViewModel.fetchHomePage(signedInUser)
            }
            // App mode info loads in its own coroutine and is not a child of homePageJob, so
            // cancelling the home page job leaves this load running.
            parentViewModel.viewModelScope.launch(parentViewModel.launchContext) {
                parentViewModel.fetchAppModeInfo()
            }
            parentViewModel.syncHomeState()
            parentViewModel.errorLiveData.postValue(null)
        }
        val appUpdateVM = appUpdateViewModel
        val config = ConfigHolder2.getConfig()
        val isUpdateEnabled = config?.inAppUpdate?.enabled == true
        // The prompt is requested only for a consumer session and only when the config exists and
        // has inAppUpdate.enabled set to true; a null config counts as disabled.
        if (ElsaVoManager.authState is ElsaVoManager.AuthState.ConsumerSession && isUpdateEnabled) {
            appUpdateVM.showInAppUpdate.postValue(true)
        }
    }

    /**
     * Only when the page becomes visible is the header background redrawn for the current app
     * mode, using the gradient from the app mode info once it has loaded; hiding the page changes
     * nothing.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
            val appModeType = if (AppModeHelper.appMode == "EXPRESS") {
                AppModeHelper.AppMode.ExpressMode
            } else {
                AppModeHelper.AppMode.DefaultMode
            }
            val isExpressMode = appModeType == AppModeHelper.AppMode.ExpressMode
            updateHeaderBackground(isExpressMode, parentViewModel.interactor.appModeInfo?.bgGradient)
        }
    }

    /**
     * Drops the adapter and removes every observer from the cart and product observables; the
     * isInitialized check covers a fragment that is destroyed before onViewCreated ever ran.
     */
    override fun onDestroy() {
        widgetAdapter = null
        if (::parentViewModel.isInitialized) {
            parentViewModel.cartObservable.deleteObservers()
            parentViewModel.productObservable.deleteObservers()
        }
        super.onDestroy()
    }

    /** In the express mode the app-mode popup shows over the home, once while the app runs. */
    fun tryShowingAppModePopUp() {
        // The flag lives in the companion object, so all instances share it; it is set before show
        // is called, so a second call cannot show the popup again.
        if (AppModeHelper.appMode != "EXPRESS" || appModePopupShown) return
        appModePopupShown = true
        HpAppModePopup().show(requireActivity().supportFragmentManager, HpAppModePopup::class.java.name)
    }

    /**
     * Redraws the cart button from the signed-in user's cart count and from cartContainer in the
     * app mode info; every colour, width and radius falls back to a resource or fixed dp value
     * when it is missing.
     */
    fun refreshCart(animate: Boolean) {
        val cartContainer = parentViewModel.interactor.appModeInfo?.cartContainer
        val cartProductsBinding = binding.cartLayout
        val sessionData = SessionUtils.getSignedInUser()
        // With no signed-in user the cart counts as empty. For example, a count of 3 shows "3" in
        // a circular badge, while 0 or less shows an empty, non-circular badge.
        val productsCount = sessionData?.cartProductsCount ?: 0
        val productsCountValue = if (productsCount > 0) productsCount.toString() else ""
        // Compared before the text is changed, so this is true only when the shown count really
        // changes, for example from "2" to "3"; a repeated 3 does not animate.
        val newCartText = cartProductsBinding.cartCount.text.toString() != productsCountValue
        // An empty cart stops any bounce still running on the badge.
        if (productsCountValue.isBlank())
            cartProductsBinding.cartCount.clearAnimation()
        val countTextColor = cartContainer?.badge?.textColor
        HPIconTextView.applyFields(
            cartProductsBinding.cartCount, productsCountValue,
            isCircular = productsCountValue.isNotBlank(), textColor = countTextColor
        )
        // The empty and filled states read different config blocks and use different fallback
        // colours; only the filled state styles the count badge card.
        if (productsCount <= 0) {
            val iconData = cartContainer?.emptyState?.image
            val imageUrl = iconData?.url
            // A custom icon is loaded only for a non-null, non-blank URL; otherwise the bundled
            // cart drawable is set and tinted.
            if (imageUrl != null && HPCommonUtils.nullIfBlank(imageUrl) != null) {
                ViewUtils2.loadImage(cartProductsBinding.cartIcon, iconData)
            } else {
                cartProductsBinding.cartIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                HPViewUtils.setTint(cartProductsBinding.cartIcon, R.color.bg_color_type11)
            }
            // If context is null, or if resolveColor gives null for a missing colour, the let
            // yields null and the resource colour is used instead.
            cartProductsBinding.cartCard.setCardBackgroundColor(context?.let {
                ViewUtils2.resolveColor(it, cartContainer?.emptyState?.bgColor)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2))
            cartProductsBinding.cartCard.setStrokeColor(context?.let {
                ViewUtils2.resolveColor(it, cartContainer?.emptyState?.border?.color)
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type14)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type14))
            // Widths and radii are given in dp and converted to pixels; the defaults are 1 dp for
            // width and 24 dp for radius.
            cartProductsBinding.cartCard.strokeWidth = cartContainer?.emptyState?.border?.width?.let {
                ViewUtils2.dpToPx(it)
            } ?: ViewUtils2.dpToPx(1f)
            cartProductsBinding.cartCard.radius = cartContainer?.emptyState?.border?.radius?.let {
                ViewUtils2.dpToPxFloat(it)
            } ?: ViewUtils2.dpToPxFloat(24f)
        } else {
            val iconData = cartContainer?.filledState?.image
            val imageUrl = iconData?.url
            if (imageUrl != null && HPCommonUtils.nullIfBlank(imageUrl) != null) {
                ViewUtils2.loadImage(cartProductsBinding.cartIcon, iconData)
            } else {
                cartProductsBinding.cartIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                HPViewUtils.setTint(cartProductsBinding.cartIcon, R.color.bg_color_type2)
            }

            cartProductsBinding.cartCard.setCardBackgroundColor(context?.let {
                ViewUtils2.resolveColor(it, cartContainer?.filledState?.bgColor)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type29))
            cartProductsBinding.cartCard.setStrokeColor(context?.let {
                ViewUtils2.resolveColor(it, cartContainer?.filledState?.border?.color)
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type29)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type29))
            cartProductsBinding.cartCard.strokeWidth = cartContainer?.filledState?.border?.width?.let {
                ViewUtils2.dpToPx(it)
            } ?: ViewUtils2.dpToPx(1f)
            cartProductsBinding.cartCard.radius = cartContainer?.filledState?.border?.radius?.let {
                ViewUtils2.dpToPxFloat(it)
            } ?: ViewUtils2.dpToPxFloat(24f)

            cartProductsBinding.cartCountCard.setCardBackgroundColor(context?.let {
                ViewUtils2.resolveColor(it, cartContainer?.badge?.bgColor)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type11))
            cartProductsBinding.cartCountCard.setStrokeColor(context?.let {
                ViewUtils2.resolveColor(it, cartContainer?.badge?.border?.color)
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2))
            cartProductsBinding.cartCountCard.strokeWidth = cartContainer?.badge?.border?.width?.let {
                ViewUtils2.dpToPx(it)
            } ?: ViewUtils2.dpToPx(1f)
            // The badge radius defaults to 10 dp, unlike the 24 dp used for the cart card.
            cartProductsBinding.cartCountCard.radius =
                ViewUtils2.dpToPxFloat(cartContainer?.badge?.border?.radius ?: 10f)
        }
        // The bounce plays only when animation was requested, the badge has a count that just
        // changed, and this fragment is on top; post starts it on a later pass of the main thread
        // queue, after the new text is set.
        if (animate && productsCountValue.isNotBlank() && newCartText) {
            if (isTopFragment()) {
                cartProductsBinding.cartCount.post {
                    cartProductsBinding.cartCount.startAnimation(cartAnimation)
                }
            }
        }
    }

    /**
     * Shows the floating banner once the list has scrolled more than 400 converted by
     * HPCommonUtils.toPx and the interactor has addBannerData; an offset of 300, for example,
     * keeps it hidden.
     */
    class ScrollListener(
        val binding: FragmentServiceableBinding,
        val fragment: HPServiceableFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // This is the list's total scroll distance rather than the dy of this callback, so the
            // banner follows scroll position, not scroll direction.
            val scroll = binding.recyclerView.computeVerticalScrollOffset()
            fragment.binding.floatingBanner.visibility = HPViewUtils.toVisibility(
                scroll > HPCommonUtils.toPx(400f) && fragment.parentViewModel.interactor.addBannerData != null
            )
        }
    }

    /**
     * Uses the same reload as the swipe gesture and the fragment results.
     */
    override fun onRefresh() {
        parentViewModel.reloadHomePage()
    }

    /**
     * Rebuilds the offers banner from the updated page and applies it in the view model's scope; a
     * null or blank title falls back to "Offers for the day".
     */
    override fun onDiscountUpdated(updatedDiscountPage: CartDiscountPage) {
        val title = updatedDiscountPage.title
        val bannerConfig = parentViewModel.interactor.buildOffersBannerConfig(
            updatedDiscountPage.offers, updatedDiscountPage.subtitle, updatedDiscountPage.scrollPosition,
            if (title != null && title.isNotBlank()) updatedDiscountPage.title else "Offers for the day",
            HPCommonUtils.toPx(16f), 0, parentViewModel = parentViewModel
        )
        parentViewModel.viewModelScope.launch(parentViewModel.launchContext) {
            parentViewModel.updateBannerWidget(bannerConfig)
        }
    }

    /**
     * Builds a sampling rail config with the fixed arguments -1, HOMEPAGE and null, then applies
     * it to the list through the view model's coroutine.
     */
    override fun onSamplingUpdated(updatedSamplingData: CartDiscountPage) {
        val samplingConfig = HPHomePaymentState.buildSamplingRailConfig(
            updatedSamplingData.offers, updatedSamplingData.subtitle, updatedSamplingData, -1,
            "HOMEPAGE", null, parentViewModel
        )
        parentViewModel.viewModelScope.launch(parentViewModel.launchContext) {
            parentViewModel.updateSamplingWidget(samplingConfig)
        }
    }

    /**
     * Resyncs a single product in the view model's scope, so the caller is not blocked.
     */
    override fun reSyncProductDetails(product: ProductV2) {
        parentViewModel.viewModelScope.launch(parentViewModel.launchContext) {
            parentViewModel.syncProduct(product)
        }
    }

    /**
     * Posted to the shared tabs view model; this fragment's own observer on that event then
     * redraws the cart.
     */
    override fun openAddAddress() {
        tabsViewModel.openAddAddressEvent.postValue(true)
    }

    /**
     * Wraps a lambda both as an Observer of Any? and as a FunctionAdapter, so two adapters around
     * the same lambda are equal and hash alike for any lookup that relies on equals.
     */
    class ObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        /**
         * Exposes the wrapped lambda so that equals can compare it with another adapter's lambda.
         */
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: Any?) { this.function(value) }

        /**
         * Equal only to an object that is both an Observer and a FunctionAdapter and whose
         * delegate equals this function; any other object compares unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return this.function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int { return function.hashCode() }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Whether the app-mode popup was shown since the app started. */
        var appModePopupShown = false
    }
}
