package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeatureorder.R

/**
 * The rider of an order (link rider-location?tabId=...): who is bringing it and a call to them. The rider is read
 * from the order as the backend has it now, each time the page loads and when its map is refreshed.
 */
class RiderLocationFragment : BaseFragment() {

    /** The rider's number, which the call button dials. */
    val phoneNumber = MutableLiveData<String?>()

    private var riderText: TextView? = null

    fun getOrderId(): String? = arguments?.getString("tabId")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val call = Button(context).apply { setText(R.string.rider_location_call) }
        call.setOnClickListener { RiderCallClickListener(this).invoke(it) }
        phoneNumber.observe(viewLifecycleOwner) { call.isEnabled = !it.isNullOrBlank() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getString(R.string.rider_location_title, getOrderId().orEmpty()) })
            addView(TextView(context).also { riderText = it })
            addView(call)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshMap()
    }

    override fun onDestroyView() {
        riderText = null
        super.onDestroyView()
    }

    /** Reads the order's rider again. */
    fun refreshMap() {
        val orderId = getOrderId() ?: return
        if (phoneNumber.value == null) riderText?.setText(R.string.rider_location_none)
        OrdersVM.getInstance(requireActivity()).fetchOrder(orderId).observe(viewLifecycleOwner) { resource ->
            val rider = resource.data?.orderItemViewModel?.getRiderDetails() ?: return@observe
            riderText?.text = listOfNotNull(rider.name, rider.phone).joinToString("\n")
            phoneNumber.value = rider.phone
        }
    }
}
