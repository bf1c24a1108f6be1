package com.elsavo.app.v2.popup

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.CheckoutDeliveryPackage
import com.elsavo.app.v2.beans.DeliveryTimesResponse
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.nps.SwitchObserver
import com.elsavo.app.v2.orderdetails.reportissues.ChangeDispatchObserver

/**
 * The checkout's host of the delivery-slots popup for one package ([EXTRA_DELIVERY_PACKAGE]): it loads the
 * package's slots, shows them in the popup, saves the slot picked and closes with a result.
 */
class HPCheckoutDeliverySlotsPopupActivity : BaseHPActivity() {

    val viewModel: HPCheckoutDeliverySlotsVM by lazy { ViewModelProvider(this)[HPCheckoutDeliverySlotsVM::class.java] }

    var deliveryPackage: CheckoutDeliveryPackage? = null

    /** The server's answer with the package's slots. */
    var response: HPResponse<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deliveryPackage = intent.getParcelableExtra(EXTRA_DELIVERY_PACKAGE)
        setupBaseObservers(viewModel)
        viewModel.deliveryTimesLiveData.observe(this, SwitchObserver(this, 5))
        viewModel.slotsLiveData.observe(this, ChangeDispatchObserver(this, 2))
        viewModel.slotUpdatedLiveData.observe(this, ObserverDispatcher(this, 10))
        if (savedInstanceState == null) viewModel.loadDeliveryTimes(deliveryPackage?.packageId)
    }

    /** Hands the answer's slots to the popup: "api_error" when the call failed, else "checkout_dedt". */
    fun setupData() {
        val source = if (response?.error != null) "api_error" else "checkout_dedt"
        viewModel.slotsLiveData.value = Pair(response?.data as? DeliveryTimesResponse, source)
    }

    /** The slot [slotId] was picked: it is saved for the package. */
    fun onSlotSelected(slotId: Int?) = viewModel.updateSlot(deliveryPackage?.packageId, slotId)

    /** Closes, telling the checkout (which loads again) that the slot may have changed. */
    fun finishPopup() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_DELIVERY_PACKAGE = "delivery_package"
    }
}
