/*
 * Shows the order listing as a full activity: a horizontal top list of filter widgets and a
 * vertical bottom list of order widgets, both fed by LiveData from an activity-scoped
 * OrderListingVM. Every reload goes through viewModel.updateUiAndLoadOrders: the first load in
 * onCreate, pull to refresh, retry, a chosen payment method type, and an OK result for request
 * codes 1, 3, 11 or 13. viewModel is lateinit and only set in onCreate, so a callback that fires
 * earlier fails on it. The callbacks and onCreate are final, so a subclass cannot replace them.
 */
package com.elsavo.app.v2.orderlising

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpOrderListingV2Binding
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import payments.zomato.paymentkit.models.PaymentInstrument

open class HPOrderListingActivityV2 : BaseHPActivity() {
    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Lazy, so the layout is inflated and set as content only on first access, which is the
     * layoutTransition line in onCreate, after super.onCreate has run.
     */
    val binding: ActivityHpOrderListingV2Binding by lazy {
        DataBindingUtil.setContentView<ActivityHpOrderListingV2Binding>(
            this,
            R.layout.activity_hp_order_listing_v2
        )
    }
    private val topLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }
    private val linearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Built lazily on first use, when it is added to rv, which also forces linearLayoutManager to
     * exist first so the list and the listener share one manager.
     */
    private val scrollListener: EndlessScrollListener by lazy { ActivityScrollListener(this, linearLayoutManager) }
    private var topAdapter: HPWidgetAdapter? = null
    private var bottomAdapter: HPWidgetAdapter? = null
    lateinit var viewModel: OrderListingVM

    final override fun onPaymentMethodTypeSelected(type: String) {
        viewModel.updateUiAndLoadOrders()
    }

    /**
     * Only stores the instrument on the interactor without reloading, unlike a type change; the
     * cast throws ClassCastException if the interactor is any other type.
     */
    final override fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        (viewModel.interactor as OrderListingInteractor).paymentInstrument = paymentInstrument
    }

    final override fun onRetry(message: String?) {
        viewModel.updateUiAndLoadOrders()
    }

    final override fun onPaymentMessageReceived(message: String?) {
        if (message != null) {
            showToast(HPToastPOJO(message))
        }
    }

    // Reload the orders when a launched screen finishes successfully
    @Deprecated("Deprecated in Java")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 1, 3, 11 and 13 reload only on RESULT_OK; for example code 11 with RESULT_CANCELED
        // does nothing and never reaches super. Any other code goes to the base class.
        when (requestCode) {
            1, 3 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.updateUiAndLoadOrders()
                }
            }

            11 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.updateUiAndLoadOrders()
                }
            }

            13 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.updateUiAndLoadOrders()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Animate size changes of the content
        try {
            // layoutTransition is null when the layout defines none; any exception here is
            // swallowed, so the screen still builds, only without the size animation.
            binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (ex: Exception) {
        }
        binding.swipeLayout.apply {
            setOnRefreshListener {
                // The spinner shows at once; the isRefreshing observer turns it off when the view
                // model reports false or null.
                binding.swipeLayout.isRefreshing = true
                viewModel.updateUiAndLoadOrders()
            }
        }
        binding.tvNotification.setOnClickListener { HPNotificationManager.onActionPerformed(this) }
        binding.headerLayout.ivNps.setOnClickListener { HPNPSManager.handleNPS(this) }
        topAdapter = HPWidgetAdapter()
        binding.rvTop.layoutManager = topLayoutManager
        binding.rvTop.adapter = topAdapter
        bottomAdapter = HPWidgetAdapter()
        binding.rv.layoutManager = linearLayoutManager
        binding.rv.adapter = bottomAdapter
        binding.rv.addOnScrollListener(scrollListener)
        // The pay now view gets a fixed label and sends taps to HPOrderManager with this activity.
        binding.llOrder.setOnPayNowClick(object : HPPayNowEpoxyView.OnPayNowClick {
            override val text: String
                get() = "PayNow"

            override fun onPayNowClick() {
                HPOrderManager.handlePayNowClick(this@HPOrderListingActivityV2)
            }

        })
        // Scoped to this activity; all observers below are registered only after this assignment.
        viewModel = ViewModelProvider(this)[OrderListingVM::class.java]
        viewModel.filterWidgetsLiveData.observe(this) { widgets ->
            topAdapter?.submitList(widgets)
        }
        // Only true empties the bottom list; false or null leave it as it is.
        viewModel.clearListEvent.observe(this) { shouldClear ->
            if (shouldClear == true) {
                bottomAdapter?.submitList(emptyList())
            }
        }
        viewModel.widgetsLiveData.observe(this) { data ->
            bottomAdapter?.submitList(data)
        }
        // Hides the pay now view on true; nothing here shows it again.
        viewModel.hidePayNow.observe(this) { hide ->
            if (hide == true) {
                binding.llOrder.visibility = View.GONE
            }
        }
        viewModel.headerEvent.observe(this) { data ->
            binding.setData(data)
        }
        viewModel.titleText.observe(this) { title ->
            binding.headerLayout.tvTitle.text = title
        }
        viewModel.showMainLayout.observe(this) { show ->
            if (show == true) {
                binding.headerLayout.llMain.visibility = View.VISIBLE
            }
        }
        viewModel.descriptionText.observe(this) { description ->
            binding.headerLayout.tvDesc.text = description
        }
        viewModel.isRefreshing.observe(this) { refreshing ->
            binding.swipeLayout.isRefreshing = refreshing == true
        }
        viewModel.toastLiveData.observe(this) { toast ->
            if (toast != null) {
                showToast(toast)
            }
        }
        bind(viewModel)
        setScreenName("order")
        // The first load runs last, after every adapter and observer is in place.
        viewModel.updateUiAndLoadOrders()
    }
}
