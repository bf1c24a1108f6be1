/*
 * Hosts the home screen for merchants whose stored user type is "GROWTH" and sends every other
 * user to the regular home intent. For growth users it inflates the views by hand and links the
 * bottom navigation to a ViewPager2 fed by a FragmentListAdapter. It then observes the view
 * model's streams to render tabs, toggle the navigation bar, refresh pages and adjust
 * scroll-linked layout. Deep links either switch to a mapped tab and hand the link to that tab's
 * fragment, or fall back to InteractionHelper. The binding is null before inflation and after
 * onDestroy, which is why every view access goes through safe calls.
 */
package com.application.services.partner.epicentre

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.FeatureGate
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.google.android.play.core.install.model.AppUpdateType
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.DataRefresher
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.epicentre.databinding.ButtonBinding
import com.application.services.partner.epicentre.databinding.HomeFragmentBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.manageoutlet.OutletStatusProvider
import com.application.services.partner.ui.viewinteractions.OrderActivityInteraction
import com.application.services.partner.utils.AppConfiguration
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.BottomNavUtils
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.FragmentListAdapter
import com.application.services.partner.utils.InAppUpdateViewHelper
import com.application.services.partner.utils.InteractionHelper
import com.application.services.partner.utils.LifecycleAwareCallback
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.ScreenUtils
import com.application.services.partner.utils.SnippetListener
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.dynamicfeatures.SupportDetailsNavigator
import com.application.services.partner.utils.dynamicfeatures.getFeatureNavigator
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.organisms.navigation.SushiBottomNavigationView
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Besides being the activity, it answers order, deep-link and outlet-status requests from its
 * fragments through the implemented interfaces.
 */
class EpicentreActivity :
    BaseActivity(),
    OrderActivityInteraction,
    DeepLinkHandler,
    OutletStatusProvider {

    /**
     * Set from outside this class; when it is null, permission results reach only the superclass
     * handler.
     */
    var permissionsHelper: PermissionManager? = null
    /**
     * Created lazily because onCreate reads its featureManager even on the redirect path, before
     * any views exist.
     */
    val viewModel: EpicentreViewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(this))[EpicentreViewModel::class.java]
    }

    private val formatter = SimpleDateFormat("dd MMM''yy, hh:mm a", Locale.getDefault())
    /**
     * Starts with no fragments. The navigation listener and routeDeepLink look pages up by
     * navigation item id through fragmentAt.
     */
    val pager: FragmentListAdapter<Fragment> by lazy {
        FragmentListAdapter(supportFragmentManager, lifecycle, emptyList())
    }
    private val interactionHelper by lazy {
        InteractionHelper(this)
    }

    private val contentClickHelper by lazy {
        ClickActionHandler(this, null, "epicentre_screen")
    }

    /**
     * Lazy, so the same listener instance is registered in onCreate and unregistered in onDestroy.
     * A change to the snippet metadata key recreates the whole activity and reruns onCreate.
     */
    private val prefsListener by lazy {
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                AppPreferences.KEY_SNIPPET_META_DATA -> {
                    recreate()
                }
            }
        }
    }

    /**
     * Stays null on the non-GROWTH path and after onDestroy.
     */
    var binding: HomeFragmentBinding? = null

    val bottomTabHelper by lazy { BottomTabViewHelper() }
    private val inAppUpdateHelper by lazy { InAppUpdateViewHelper() }

    override fun getFragmentContainerId(): Int = R.id.fragment_container

    override fun getActivityContext(): Context = this

    override fun isLoginRequired() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The early return skips inflation, observers and the impression event, so a redirected
        // user never sees this screen's views.
        if (MerchantPrefs.getUserType() != "GROWTH") {
            startActivity(AppConfiguration.getHomeIntent(this, viewModel.featureManager))
            finish()
            return
        }

        val viewBinding = inflateBinding()
        binding = viewBinding
        setContentView(viewBinding.root)
        ScreenUtils.activateFullScreenMode()
        // Maps a navigation item to a page index, for example a fragment that sits third in
        // pager.fragments gives index 2. An id with no fragment in the list gives -1 and leaves
        // the page unchanged. Returning true marks the item as selected, and false disables the
        // page-change animation.
        binding?.bottomNavigation?.setOnItemSelectedListener { item ->
            val position = pager.fragments.indexOf(pager.fragmentAt(item.itemId))
            if (position >= 0) {
                binding?.viewPager?.setCurrentItem(position, false)
            }
            true
        }
        binding?.contentLayout?.let {
            ViewUtils2.setDebouncedClickListener(it, ToolbarClickHandler(this))
        }
        // The update banner is shown only when MerchantPrefs reports an available update. Only
        // then does tapping it start a flexible update and each state change get forwarded to the
        // helper.
        binding?.includedLayout?.let { inAppUpdateBinding ->
            val helper = inAppUpdateHelper
            val updateRoot = inAppUpdateBinding.rootLayout
            val updateAppBtn = inAppUpdateBinding.actionButton
            val isUpdateAvailable = MerchantPrefs.isInAppUpdateAvailable()
            updateRoot.visibility = if (isUpdateAvailable) View.VISIBLE else View.GONE
            if (isUpdateAvailable) {
                updateAppBtn.setTextColor(
                    ResourceUtils2.mContext.resources.getColor(
                        com.application.services.partner.R.color.sushi_teal_500,
                        ResourceUtils2.mContext.theme
                    )
                )
                updateAppBtn.setOnClickListener { inAppUpdateManager?.startUpdate(this, AppUpdateType.FLEXIBLE, false) }
                inAppUpdateManager?.state?.observe(this) { status ->
                    helper.onUpdateStatusChanged(status, updateRoot, this)
                }
            }
        }
        // One renderer for all states, so it knows the deep link was already followed.
        val bottomTabRenderer = BottomTabStateRenderer(this)
        // Feeds every emission to the single renderer created above.
        viewModel.bottomTabs.observe(this) {
            bottomTabRenderer.invoke(it)
        }
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, stops when it is
            // stopped and restarts when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bottomNavVisibility.collect {
                    binding?.bottomNavigation?.isVisible = it
                }
            }
        }
        // Each emission rebinds all pages, not just the visible one.
        viewModel.pageRefresh.observe(this) {
            binding?.viewPager?.adapter?.notifyDataSetChanged()
        }
        viewModel.scrollLinkedEvent.observe(this) {
            bottomTabHelper.updateScrollLinkedLP(it, binding)
        }
        // Must stay paired with the unregister in onDestroy, or the preferences would keep calling
        // a destroyed activity.
        MerchantPrefs.getPreferences()?.registerOnSharedPreferenceChangeListener(prefsListener)
        // Runs in the view model's scope, so the load continues across the recreate the listener
        // triggers.
        viewModel.viewModelScope.launch {
            viewModel.loadSnippetMetaData()
        }
        LifecycleAwareCallback(this, EpicentreLifecycleHandler(this))
        // The footer click handler is attached only in debug builds.
        if (AppConfiguration.isDebugMode()) {
            binding?.footerText?.let {
                ViewUtils2.setDebouncedClickListener(it, DebugClickHandler(this))
            }
        }

        // Sent again after every recreate that runs the full onCreate.
        AnalyticsEvent2("screen_impression", arrayOf("epicentre_screen")).send()
    }

    // Inflates activity_epicentre and binds its views, failing if a required view is absent
    private fun inflateBinding(): HomeFragmentBinding {
        // Inflated with no parent and not attached; setContentView attaches the root afterwards.
        val rootView = layoutInflater.inflate(R.layout.activity_epicentre, null, false)
        // These lookups only check that the views exist, so a broken layout fails here. The views
        // they return are not kept.
        ViewBindings.findChildViewById<View>(rootView, R.id.bottom_separator)
            ?: throw missingViewException(rootView, R.id.bottom_separator)
        ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.fragment_container)
            ?: throw missingViewException(rootView, R.id.fragment_container)
        val inAppUpdateView = ViewBindings.findChildViewById<View>(rootView, R.id.layout_in_app_update)
            ?: throw missingViewException(rootView, R.id.layout_in_app_update)
        // Assumes the included update layout's root is a ConstraintLayout; any other type fails
        // the cast.
        val inAppUpdateRoot = inAppUpdateView as ConstraintLayout
        val updateAppBtn = ViewBindings.findChildViewById<SushiButton>(inAppUpdateView, R.id.updateAppBtn)
            ?: throw missingViewException(inAppUpdateView, R.id.updateAppBtn)
        ViewBindings.findChildViewById<SushiTextView>(inAppUpdateView, R.id.updateText)
            ?: throw missingViewException(inAppUpdateView, R.id.updateText)
        // Exposed as includedLayout, the update banner root and its button become rootLayout and
        // actionButton in onCreate.
        val includedLayout = ButtonBinding(inAppUpdateRoot, updateAppBtn)
        val navView = ViewBindings.findChildViewById<SushiBottomNavigationView>(rootView, R.id.nav_view)
            ?: throw missingViewException(rootView, R.id.nav_view)
        val noContentView = ViewBindings.findChildViewById<NoContentView>(rootView, R.id.ncv)
            ?: throw missingViewException(rootView, R.id.ncv)
        val progressView = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_view)
            ?: throw missingViewException(rootView, R.id.progress_view)
        val textInfo = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.text_info)
            ?: throw missingViewException(rootView, R.id.text_info)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
            ?: throw missingViewException(rootView, R.id.toolbar)
        val toolbarContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.toolbar_container)
            ?: throw missingViewException(rootView, R.id.toolbar_container)
        val toolbarSubtitle = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.toolbar_subtitle)
            ?: throw missingViewException(rootView, R.id.toolbar_subtitle)
        val toolbarTitle = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.toolbar_title)
            ?: throw missingViewException(rootView, R.id.toolbar_title)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.view_pager)
            ?: throw missingViewException(rootView, R.id.view_pager)
        return HomeFragmentBinding(
            rootView as ConstraintLayout,
            includedLayout,
            navView,
            noContentView,
            progressView,
            textInfo,
            toolbar,
            toolbarContainer,
            toolbarSubtitle,
            toolbarTitle,
            viewPager
        )
    }

    /**
     * The message shows the missing id's resource name, resolved through the given view's
     * resources.
     */
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onDestroy() {
        // Steps run in this order: clear Glide's memory cache, stop the preference callbacks,
        // detach the pager adapter so the ViewPager2 drops its pages, then release the binding
        // before the superclass teardown.
        Glide.get(this).clearMemory()
        MerchantPrefs.getPreferences()?.unregisterOnSharedPreferenceChangeListener(prefsListener)
        binding?.viewPager?.adapter = null
        binding = null
        super.onDestroy()
    }

    override fun onListItemAction(item: ListItem?, position: Int, actionType: String?) {
    }

    override fun onItemClick(item: ListItem?, position: Int) {
        // Only ClickableItem entries act; any other item, or null, is ignored.
        if (item is ClickableItem) {
            contentClickHelper.handleClickAction(item.clickAction)
        }
    }

    override fun showFragment(fragment: Fragment, stackTag: Int?, bottomSheetState: Int?, breadCrumbID: String?) {
        // Once state is saved, a fragment commit would throw, so the request is dropped rather
        // than queued.
        if (supportFragmentManager.isStateSaved.not()) {
            addFragment(fragment, stackTag, bottomSheetState, breadCrumbID, false)
        }
    }

    override fun showBottomSheet(fragment: BottomSheetDialogFragment) {
        if (supportFragmentManager.isStateSaved.not()) {
            // The sheet is tagged with its class's simple name.
            fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
        }
    }

    override fun onBackPressed() {
        // Without a binding the method returns at once, and neither tab handling nor the default
        // back behaviour runs.
        val currentItem = binding?.viewPager?.currentItem ?: return
        // BottomNavUtils picks the tab to select from the current page. The lambda lets it fall
        // back to the default back behaviour.
        binding?.bottomNavigation?.selectedItemId =
            BottomNavUtils.getTabOnBackPressed(this, pager.fragments.getOrNull(currentItem), currentItem) { super.onBackPressed() }
    }

    // region Interactions
    override fun openSupportFeature(orderIssueDetail: SupportOrderIssueDetail, source: String) {
        // When the support feature's navigator is missing or is not a SupportDetailsNavigator, the
        // cast yields null and nothing opens.
        val navigator: SupportDetailsNavigator? = getFeatureNavigator(viewModel.featureManager, "zmfeaturesupport") as? SupportDetailsNavigator
        navigator?.showIssueDetail(orderIssueDetail, source, this)
    }

    /**
     * Returns null for every id.
     */
    override fun findOrderItem(orderId: String): OrderItem? = null
    // endregion Interactions

    override fun onOrderSelected(orderItem: OrderItem) {
    }

    override fun onNewIntent(intent: Intent?) {
        // Replaces the stored intent first, so a later routeDeepLink with a null uri reads the
        // link from this new intent.
        setIntent(intent)
        super.onNewIntent(intent)
        // Each new intent also triggers a data refresh.
        DataRefresher.refresh(this)
    }

    override fun observeStatus(
        deliveryMode: Int,
        startTime: String,
        endTime: String,
        storeId: String?,
        orderId: String?,
        isStartOrder: Boolean
    ): LiveData<*> {
        // The positional arguments follow a different order from this method's parameters, so
        // reordering either list needs care. The fetch receives the view model's coroutine
        // context.
        return FeatureGate.fetchLiveData(
            startTime,
            endTime,
            isStartOrder,
            deliveryMode,
            viewModel.viewModelScope.coroutineContext,
            storeId,
            orderId
        )
    }

    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        // Falls back to the link in the current intent and does nothing when neither source has
        // one.
        val deepLinkUri: Uri = uri ?: UriUtils.getDeepLinkUri(intent) ?: return
        // The value is true only for "true" in any letter case. For example fullPage=TRUE gives
        // true, while fullPage=1 or a missing parameter gives false.
        val isFullPage = deepLinkUri.getQueryParameter("fullPage").toBoolean()
        val deeplinkType = deepLinkUri.getQueryParameter("page_type")

        if (isFullPage) {
            interactionHelper.routeDeepLink(deepLinkUri, bundle)
        } else {
            val deepLinkPath = UriUtils.getDeepLinkPath(deepLinkUri)
            // Paths with no tab mapping are routed generically.
            val selectedTab = viewModel.bottomTabConfig.deepLinkTabIds[deepLinkPath]
            if (selectedTab == null) {
                interactionHelper.routeDeepLink(deepLinkUri, bundle)
                return
            }
            val currentFragment = pager.fragmentAt(selectedTab)

            // A safety check to ensure we launch the deeplink in the current PageType
            if (currentFragment is SnippetListener && currentFragment.getPageType() != deeplinkType) {
                interactionHelper.routeDeepLink(deepLinkUri, bundle)
                return
            }

            // The tab is selected before the back stack is cleared and before the fragment
            // receives the link.
            binding?.bottomNavigation?.selectedItemId = selectedTab
            // Popping the first entry's name inclusively removes that entry and every entry above
            // it, emptying the back stack.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack(
                    supportFragmentManager.getBackStackEntryAt(0).name,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }

            (currentFragment as? DeepLinkRouter)?.routeDeepLink(deepLinkUri, bundle)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The superclass runs first, and the result is then passed on with this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsHelper?.handleResult(this, requestCode, grantResults)
    }
}
