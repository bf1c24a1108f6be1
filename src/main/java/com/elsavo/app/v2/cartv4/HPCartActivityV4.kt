/*
 * Runs the cart screen by wiring its views, fragment results and back handling to an HPCartV4VM,
 * then rendering whatever that view model publishes. In onCreate the view model is created first,
 * then the fragment result listeners, the list, the header and the button listeners are set up,
 * and each LiveData gets its own observer. The cart is loaded only after the intent extras reach
 * the view model. Tab, payment, product and retry callbacks go to the view model or to its
 * interactor, cast to HPCartV4Interactor. On Android 14 and later, when the remote config allows
 * it, a screen capture callback is registered in onStart and unregistered in onStop.
 */
package com.elsavo.app.v2.cartv4

import android.app.Activity
import com.elsavo.app.v2.utilities.AppModeHelper
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.CheckChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.databinding.ActivityHpCartV4Binding
import com.application.services.uikit.utils.setClickListener
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.model.AppUtils
import com.elsavo.app.onboarding.OnboardingClickListener
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ConfigHolder2
import com.elsavo.app.v2.utilities.toCartItems
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPCartActivityV4 : BaseHPActivity(), HPCartV2TabWidgetView.TabChangeListener {
    companion object {
        /**
         * onActivityResult matches this code and reloads the checkout items whatever the result
         * code is.
         */
        const val REQUEST_CODE_NONE = 0
    }

    /**
     * This is assigned in onCreate, so reading it earlier throws; onDestroy checks isInitialized
     * before it uses it.
     */
    lateinit var viewModel: HPCartV4VM
    /**
     * Being lazy, the first access calls setContentView. That first access is the swipeRefresh
     * line in onCreate, which inflates the layout there.
     */
    private val binding: ActivityHpCartV4Binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_cart_v4)
    }
    lateinit var adapter: HPWidgetAdapter
    /**
     * A single instance is kept so that onDestroy can remove the same listener that onCreate added
     * to the app bar.
     */
    private val appBarListener = CartLifecycleListener(this)
    /**
     * This is null below API 34. It is created once so that onStart and onStop register and
     * unregister the same object.
     */
    private val screenCaptureCallback =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            CartScreenCaptureCallback()
        } else {
            null
        }
    /**
     * Hides the keyboard only when the user starts dragging the list; the settling and idle states
     * leave it alone.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                AppUtils.hideKeyboard(this@HPCartActivityV4)
            }
        }
    }

    /**
     * Returns a one-element list, so every loop over it in this activity reaches only viewModel.
     */
    override fun getViewModelList(): List<HPCartV4VM> {
        return listOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before bind(viewModel) and the observe calls below, which all read the
        // field.
        viewModel = ViewModelProvider(this).get(HPCartV4VM::class.java)
        // The checkout result Bundle is passed whole, while the listeners below send the Bundle's
        // toString() paired with its key.
        supportFragmentManager.setFragmentResultListener(
            "fragment_result_checkout_request_key",
            this
        ) { _, result -> viewModel.handleCheckoutResult(result) }
        supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_bs_request_key",
            this
        ) { key, result ->
            viewModel.bsResultSubject.onNext(key to result.toString())
        }
        // This key and fragment_move_result_request_key go to every view model in getViewModelList;
        // the other keys go straight to viewModel.
        supportFragmentManager.setFragmentResultListener(
            "fragment_result_request_key",
            this
        ) { key, result ->
            getViewModelList()
                .forEach { it.bsResultSubject.onNext(key to result.toString()) }
        }
        supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key", this
        ) { key, result ->
            viewModel.bsResultSubject.onNext(key to result.toString())
        }
        supportFragmentManager.setFragmentResultListener(
            "fragment_move_result_request_key",
            this
        ) { key, result ->
            getViewModelList()
                .forEach { it.bsResultSubject.onNext(key to result.toString()) }
        }
        val swipeRefresh = binding.swipeRefresh
        swipeRefresh.setOnRefreshListener {
            // The spinner is cleared at once instead of staying up until the reload ends.
            swipeRefresh.isRefreshing = false
            // Each view model in getViewModelList reloads its cart; at present that is only
            // viewModel.
            getViewModelList().forEach { it.refreshCart() }
        }
        adapter = HPWidgetAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.adapter = adapter
        // With no item animator, list changes show up straight away, without the default change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.tabWidget.setupCartTabChangeListener(this)
        binding.appBarLayout.addOnOffsetChangedListener(appBarListener)
        binding.backHiv.setClickListener {
            onBackPressed()
        }
        binding
            .toolbar
            .backButton
            .setOnClickListener {
                onBackPressed()
            }
        binding.onboardingButton.setOnClickListener(OnboardingClickListener(this@HPCartActivityV4, 6))
        binding.checkoutView.setOnStatusUpdate { status, _, bgColor ->
            binding.statusView.text = status
            binding.statusView.setBackgroundColor(bgColor)
        }
        binding.checkoutView.setOnSeeDetailsClick { data ->
            viewModel.onSeeDetailsClick(data)
        }
        binding.ctaView.setOnCTAClick { _, _, data ->
            viewModel.onCheckoutClick(data)
        }
        binding.toggle.setOnCheckedChangeListener(CheckChangeListener(this, 12))
        bind(viewModel)
        // Each observer is tied to this activity's lifecycle. It gets updates only while the
        // activity is started and is removed when the activity is destroyed.
        viewModel.cartItemsLiveData.observe(
            this,
            CartItemsCallback(this)
        )
        viewModel.summaryLiveData.observe(
            this,
            CartSummaryCallback(this)
        )
        viewModel.paymentLiveData.observe(
            this,
            CartPaymentCallback(this)
        )
        viewModel.offersLiveData.observe(
            this,
            CartOffersCallback(this)
        )
        viewModel.loadingLiveData.observe(
            this,
            CartLoadingCallback(this)
        )
        viewModel.addressLiveData.observe(
            this,
            CartAddressCallback(this)
        )
        viewModel.errorLiveData.observe(
            this,
            CartErrorCallback(this)
        )
        viewModel.couponLiveData.observe(
            this,
            CartCouponCallback(this)
        )
        viewModel.messageLiveData.observe(
            this,
            CartMessageCallback(this)
        )
        viewModel.upsellLiveData.observe(
            this,
            CartUpsellCallback(this)
        )
        viewModel.navigationLiveData.observe(
            this,
            CartNavigationCallback(this)
        )
        viewModel.dialogLiveData.observe(
            this,
            CartDialogCallback(this)
        )
        viewModel.backPressLiveData.observe(
            this,
            CartBackCallback(this)
        )
        viewModel.retryLiveData.observe(
            this,
            CartRetryCallback(this)
        )
        viewModel.refreshLiveData.observe(
            this,
            CartRefreshCallback(this)
        )
        viewModel.emptyLiveData.observe(
            this,
            CartEmptyCallback(this)
        )
        viewModel.toastLiveData.observe(
            this,
            CartToastCallback(this)
        )
        // The CTA view takes checkout data straight from the view model, with no callback class in
        // between.
        viewModel.checkoutLiveData.observe(this) { binding.ctaView.setData(it) }
        // The extras may be null, and loadIntentExtras then gets null. It runs before loadCart so
        // that the first load can see them.
        val bundle = intent?.extras
        viewModel.loadIntentExtras(bundle)
        BaseHPActivity.trackScreen(this, "checkout")
        // This is the first cart load. A tab switch calls the same method but passes false as the
        // second argument.
        viewModel.loadCart(null, true, true, false)
        viewModel.trackEvent("hp_cart_page_impression", "cart_screen")
        AnalyticsTracker.trackCartImpression(
            ImpressionData(null, null, "screen", null, null, null, "CARTPAGE")
        )
    }

    /**
     * Forwards each app bar state change to updateHeader on the activity it was given.
     */
    private inner class CartLifecycleListener(
        private val activity: HPCartActivityV4,
    ) : AppBarStateChangeListener() {
        override fun onStateChanged(
            state: State?
        ) {
            activity.updateHeader(state)
        }
    }

    /**
     * When expanded only the expanded header is visible; otherwise only the collapsed header is.
     */
    private fun updateHeader(state: AppBarStateChangeListener.State?) {
        // Any state other than EXPANDED, including IDLE in mid-scroll or null, shows the collapsed
        // header.
        if (state == AppBarStateChangeListener.State.EXPANDED) {
            binding.headerCollapsed.visibility = false.toVisibility()
            binding.headerExpanded.visibility = true.toVisibility()
        } else {
            binding.headerCollapsed.visibility = true.toVisibility()
            binding.headerExpanded.visibility = false.toVisibility()
        }
        // When the header state or its heading is null, only the visibility switches and the old
        // texts stay on screen.
        viewModel.headerState.state?.heading?.let { heading ->
            if (state == AppBarStateChangeListener.State.EXPANDED) {
                binding.headingText.setTextData(ZTextData.create(34, heading.expanded?.text))
                binding.subheadingText.setTextData(ZTextData.create(11, heading.expanded?.subtext))
            } else {
                binding.headingText.setTextData(ZTextData.create(34, heading.collapsed?.text))
                binding.subheadingText.setTextData(ZTextData.create(11, heading.collapsed?.subtext))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The config is read again on every start, so a config change takes effect at the next
        // onStart.
        val cardCaptureEnabled =
            ConfigHolder2.getConfig()?.screenCaptureEnabled == true
        if (cardCaptureEnabled && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let {
                // Failures are printed and swallowed, so a refused registration never crashes
                // onStart.
                try {
                    this@HPCartActivityV4
                        .registerScreenCaptureCallback(
                            mainExecutor,
                            it
                        )
                } catch (e: SecurityException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val cardCaptureEnabled =
            ConfigHolder2.getConfig()?.screenCaptureEnabled == true
        if (cardCaptureEnabled && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let {
                // As in onStart, a failure here is only logged, and the activity goes on stopping.
                try {
                    this@HPCartActivityV4
                        .unregisterScreenCaptureCallback(it)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * super is not called, so a back press never closes the screen directly. It only posts to
     * backPressLiveData, and CartBackCallback decides what happens. Both back buttons in the
     * layout route through here too.
     */
    override fun onBackPressed() {
        viewModel.backPressLiveData.postValue(null)
    }

    override fun onTabSelected(
        config: HPCartV2TabWidgetConfig,
        view: SelectedView?
    ) {
        binding.tabWidget.bind(config)
        // Sets the global app mode to the key of the chosen view, or to "STANDARD" when no view is
        // given.
        AppModeHelper.appMode = view?.key ?: "STANDARD"
        (viewModel.interactor as HPCartV4Interactor).selectedOffer = null
        viewModel.selectedItems.clear()
        viewModel.cartItemsLiveData.postValue(
            viewModel.selectedItems.toCartItems()
        )
        viewModel.loadCart(null, false, true, false)
    }

    override fun onPaymentSelected(paymentInstrument: PaymentInstrument?) {
        (viewModel.interactor as HPCartV4Interactor).selectedPaymentInstrument = paymentInstrument
        viewModel.loadingLiveData.postValue(null)
    }

    override fun onProductClick(product: ProductV2) {
        // Runs in viewModelScope with the view model's launchContext, so the work is cancelled
        // when the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.handleProductClick(product)
        }
    }

    override fun onCartAction(type: String) {
        viewModel.getCheckoutItems()
    }

    override fun onCartLoadFailed(paymentInstrument: PaymentInstrument?) {
        (viewModel.interactor as HPCartV4Interactor).pendingPaymentInstrument = paymentInstrument
    }

    override fun onRetry(action: String?) {
        viewModel.getCheckoutItems()
    }

    override fun onCartClosed() {
        finishWithResult()
    }

    /**
     * Restores the app mode from the interactor's exitSource before finishing, undoing the mode
     * that onTabSelected set.
     */
    fun finishWithResult() {
        AppModeHelper.appMode = (viewModel.interactor as HPCartV4Interactor).exitSource
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the error screen returns RESULT_OK, the checkout items are reloaded; any other result
        // closes the cart through finishWithResult. Codes 0, 17 and 9022 reload whatever their
        // result, and all other codes go to super.
        when (requestCode) {

            HPCartErrorActivityV2.REQUEST_CODE_ERROR -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.getCheckoutItems()
                } else {
                    finishWithResult()
                }
            }

            REQUEST_CODE_NONE -> {
                viewModel.getCheckoutItems()
            }

            17 -> {
                viewModel.getCheckoutItems()
            }

            9022 -> {
                viewModel.getCheckoutItems()
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    }
    override fun onDestroy() {
        // The guard covers a destroy that happens before onCreate assigned viewModel, which would
        // otherwise throw.
        if (::viewModel.isInitialized) {
            viewModel.observableA.deleteObservers()
            viewModel.observableB.deleteObservers()
        }
        // Removes the app bar listener that onCreate added, so it no longer holds this activity.
        binding.appBarLayout.removeOnOffsetChangedListener(appBarListener)
        super.onDestroy()
    }
}
