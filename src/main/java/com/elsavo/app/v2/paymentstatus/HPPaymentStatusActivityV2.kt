/*
 * Shows an order's payment status as a list of widgets. onCreate attaches an HPWidgetAdapter to
 * the recycler, gets a PaymentStatusViewModel and registers one observer per LiveData. It then
 * copies "payment_guid" and "transaction_source" from the intent into the view model state before
 * calling loadPaymentStatus. The observers are small classes keyed by an integer type, and they
 * update views through the public binding and widgetAdapter.
 */
package com.elsavo.app.v2.paymentstatus

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpPaymentStatusV2Binding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.NotificationActionListener
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/** This activity is used for showing payment status for orders  **/
open class HPPaymentStatusActivityV2: BaseHPActivity(){

    /**
     * Public so the observer classes can update views; the first access, in onCreate, calls
     * setContentView.
     */
    val binding by lazy{
        DataBindingUtil.setContentView(this,R.layout.activity_hp_payment_status_v2) as ActivityHpPaymentStatusV2Binding
    }

    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Null until onCreate assigns it; StatusObserver reaches it with a safe call, so a list
     * arriving earlier would be dropped.
     */
    var widgetAdapter: HPWidgetAdapter? = null
    lateinit var viewModel: PaymentStatusViewModel

    companion object {}

    /**
     * The type argument is ignored; any refresh reloads the status.
     */
    override fun refreshData(type: String) {
        viewModel.loadPaymentStatus()
    }

    /**
     * Not calling super keeps the default back handling from closing the screen. The close event
     * observed below, through ActionObserver type 1, is what finishes the activity.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on the payment status screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initializing the widget adapter
        widgetAdapter = HPWidgetAdapter()
        binding.recyclerView.apply {
            // The qualified this is needed because, inside apply, the bare name would resolve to
            // the RecyclerView's own layoutManager property.
            layoutManager = this@HPPaymentStatusActivityV2.layoutManager
            adapter = this@HPPaymentStatusActivityV2.widgetAdapter
        }

        // Initializing the viewModel
        viewModel = ViewModelProvider(this).get(PaymentStatusViewModel::class.java)

        // populating the pagerWidgets
        viewModel.widgets.observe(this, StatusObserver(this, 0))

        // Handling the CTA
        viewModel.cta.observe(this, ActionObserver(this, 0))

        // Handling the Error
        viewModel.errorData.observe(this, ErrorObserver(this, 0))

        viewModel.loading.observe(this, LoadingObserver(this, 0))

        viewModel.redirectionData.observe(this, StatusObserver(this, 1))

        viewModel.closeEvent.observe(this, ActionObserver(this, 1))

        viewModel.errorMessage.observe(this, ErrorObserver(this, 1))

        val onRedirect = RedirectFunction(this)
        viewModel.redirect.observe(this, FunctionObserver(onRedirect))

        viewModel.isLoading.observe(this, LoadingObserver(this, 1))

        viewModel.popup.observe(this, StatusObserver(this, 2))

        // ActionObserver type 2 treats each value as a Boolean that shows or hides the loader.
        viewModel.showLoader.observe(this, ActionObserver(this, 2))

        val onError = ErrorHandlerFunction(this)
        viewModel.errorHandler.observe(this, FunctionObserver(onError))

        binding.headerButton.setOnClickListener(
            NotificationActionListener(this, 9)
        )

        // retrieving the data from the intent
        intent?.let { intent ->
            // retrieving the payment Guid
            intent.getStringExtra("payment_guid")?.let{paymentId->
                viewModel.getState().paymentGuid = paymentId
            }

            // A missing extra leaves the matching state field as it was.
            intent.getStringExtra("transaction_source")?.let{transactionSource->
                viewModel.getState().transactionSource = transactionSource
            }
        }
        // loading the payment status
        viewModel.loadPaymentStatus()
    }
}
