/*
 * Hosts the wallet screen, binding three widget lists and a header to WalletVM. It forwards
 * payment callbacks from BaseHPActivity to the view model and reloads transactions whenever a
 * payment flow or the status screen returns. onCreate wires things in a fixed order: view model,
 * binding, adapters, observers and listeners, and finally resetTransactions to start the first
 * load. Most LiveData streams and views are handled by small observer and listener classes that
 * take this activity plus an integer selector.
 */
package com.elsavo.app.v2.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityWalletV2Binding
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.NotificationActionListener
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.quicklinksdetail.QuickLinksDetailListener
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class WalletActivityV2: BaseHPActivity() {

    companion object {
        /**
         * Request code for the payment status screen; onActivityResult matches on it to know that
         * screen has closed.
         */
        const val PAYMENT_REQUEST_CODE = 0
    }

    lateinit var viewModel: WalletVM
    /**
     * The first access calls setContentView, so the layout is inflated lazily; in onCreate that
     * first access comes after super.onCreate, when binding.lifecycleOwner is set.
     */
    val binding: ActivityWalletV2Binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_wallet_v2)
    }
    lateinit var topWidgetAdapter: HPWidgetAdapter
    lateinit var bottomWidgetAdapter: HPWidgetAdapter
    lateinit var listWidgetAdapter: HPWidgetAdapter

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Built from the same LinearLayoutManager that listRecyclerView uses, so the pagination
     * listener reads positions from the list it is attached to.
     */
    val scrollListener: EndlessScrollListener by lazy {
        WalletPaginationListener(this, linearLayoutManager)
    }

    /**
     * Read only by onBackPressed: when true the caller receives RESULT_OK, otherwise no result is
     * set there.
     */
    var shouldSetResultOk = false

    /**
     * Opens the payment status screen for this payment before telling the view model; when that
     * screen closes, onActivityResult reloads the transactions.
     */
    override fun onPaymentSuccess(paymentGuidStr: String) {
        startActivityForResult(Intent(this, HPPaymentStatusActivityV2::class.java).apply {
            putExtra("payment_guid", paymentGuidStr)
        }, PAYMENT_REQUEST_CODE)

        viewModel.onPaymentSuccess(paymentGuidStr)
    }

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentFailure(paymentGuidStr, msg)
    }

    override fun onPaymentPending(paymentGuidStr: String, message: String?) {
        viewModel.onPaymentCancelled(paymentGuidStr, message)
    }

    /**
     * Both a retry and a change of payment method type reload the transaction list from scratch.
     */
    override fun onRetry(reason: String?) {
        viewModel.resetTransactions()
    }

    override fun onPaymentMethodTypeSelected(type: String) {
        viewModel.resetTransactions()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without a leading '#'; fontSize is applied in sp and letterSpace in ems.
     */
    fun applyHeaderStyle(appleHeaderTitle: String, headerTitleColor: String, fontSize:Float, letterSpace:Float) {
        binding.headerTitle.text = appleHeaderTitle
        binding.headerTitle.setTextColor(Color.parseColor(headerTitleColor))
        binding.headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        binding.headerTitle.letterSpacing = letterSpace
    }

    /**
     * Any result for PAYMENT_REQUEST_CODE, success or cancel alike, resets transactions;
     * resultCode and data are not read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == PAYMENT_REQUEST_CODE) {
            viewModel.resetTransactions()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * super.onBackPressed is not called; the activity finishes directly after optionally setting
     * RESULT_OK.
     */
    override fun onBackPressed() {
        if(shouldSetResultOk) {
            setResult(Activity.RESULT_OK)
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // statusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.parseColor("#E4EEFA")
        }
        viewModel = ViewModelProvider(this).get(WalletVM::class.java)
        binding.lifecycleOwner = this

        topWidgetAdapter = HPWidgetAdapter()
        bottomWidgetAdapter = HPWidgetAdapter()
        listWidgetAdapter = HPWidgetAdapter()

        binding.topRecyclerView.adapter = topWidgetAdapter
        binding.bottomRecyclerView.adapter = bottomWidgetAdapter
        // Only the list recycler view is given a layout manager and the pagination listener here.
        binding.listRecyclerView.run {
            layoutManager = linearLayoutManager
            adapter = listWidgetAdapter
            addOnScrollListener(scrollListener)
        }

        BaseHPActivity.getConfig(this, "wallet")

        // Each observer class receives this activity and an integer that selects which stream it
        // handles, so one class serves several LiveData fields; the pairing of class and number
        // must match the stream's value type.
        viewModel.widgetsLive.observe(this, WalletUpdateObserver(this, 0))
        viewModel.filterWidgetsLive.observe(this, WalletDataObserver(this, 1))
        viewModel.transactionWidgetsLive.observe(this, WalletStateObserver2(this, 1))

        viewModel.isRefreshing.observe(this, WalletUpdateObserver(this, 2))
        viewModel.refundEvent.observe(this, WalletEventObserver(this, 2))
        viewModel.walletEvent.observe(this, WalletDataObserver(this, 2))
        viewModel.errorEvent.observe(this, WalletStateObserver2(this, 2))

        viewModel.amountEvent.observe(this, WalletUpdateObserver(this, 3))
        viewModel.paymentCancelledEvent.observe(this, WalletEventObserver(this, 3))
        viewModel.rechargeResultEvent.observe(this, WalletDataObserver(this, 3))

        viewModel.rechargeErrorEvent.observe(this, WalletEventObserver(this, 0))
        viewModel.refundBannerLive.observe(this, WalletDataObserver(this, 0))
        viewModel.amountValidEvent.observe(this, WalletStateObserver2(this, 0))

        viewModel.toastLiveData.observe(this, WalletUpdateObserver(this, 1))
        viewModel.loaderLiveData.observe(this, WalletEventObserver(this, 1))

        binding.backButton.setOnClickListener(NotificationActionListener(this, 25))
        binding.addMoneyButton.setOnClickListener(WalletClickListener(this, 1))
        binding.actionButton.setOnClickListener(WalletActionClickListener(this, 0))
        binding.amountEditText.addTextChangedListener(WalletAmountWatcher(this))
        ViewUtils2.setOnDoneAction(binding.amountEditText, AmountSubmitAction(this))

        // Called after all observers are attached, so values posted by the first load reach them.
        viewModel.resetTransactions()

        binding.appBar.addOnOffsetChangedListener(QuickLinksDetailListener(this, 2))
    }
}
