package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.partner.zmfeatureorder.R as OrderR

/**
 * Where an order's rider is (link rider-location?tabId=...): the rider the order has, with a call button
 * ([RiderCallClickListener]). The page's map needs Google Maps, which is not served, so it shows the rider
 * without one; [refreshMap] loads the order's rider again.
 */
class RiderLocationFragment : BaseFragment(OrderR.layout.fragment_rider_location) {

    /** The rider's number, once the order is loaded; the call button dials it. */
    val phoneNumber = MutableLiveData<String?>()

    fun getOrderId(): String? = arguments?.getString("tabId")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(OrderR.id.toolbar).apply {
            title = getString(OrderR.string.rider_location_title, getOrderId().orEmpty())
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        ViewUtils2.setOnClick(view.findViewById(OrderR.id.btnCallRider), RiderCallClickListener(this))
        phoneNumber.observe(viewLifecycleOwner) { view.findViewById<View>(OrderR.id.btnCallRider).isVisible = !it.isNullOrBlank() }
        refreshMap()
    }

    fun refreshMap() {
        val view = view ?: return
        val orderId = getOrderId() ?: return
        OrdersVM.getInstance(requireActivity()).fetchOrder(orderId).observe(viewLifecycleOwner) { resource ->
            view.findViewById<View>(OrderR.id.pbLoader).isVisible = resource.status == Resource.Status.LOADING
            if (resource.status == Resource.Status.LOADING) return@observe
            val rider = resource.data?.orderItemViewModel?.getRiderDetails()?.takeIf { it.shouldShow() }
            view.findViewById<TextView>(OrderR.id.tvRiderArriving).text = rider?.name
            view.findViewById<TextView>(OrderR.id.tvRiderPickupMsg).text = rider?.label
            view.findViewById<TextView>(OrderR.id.tvError).apply {
                isVisible = rider == null
                text = if (resource.status == Resource.Status.ERROR) resource.message ?: getString(R.string.something_went_wrong)
                else getString(OrderR.string.rider_location_no_rider)
            }
            phoneNumber.value = rider?.phone
        }
    }
}
