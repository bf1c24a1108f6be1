package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.OrderActionListener
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.partner.order.utils.PrintOrderManager
import com.application.services.partner.order.viewmodels.DishNameFormatter
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.OrderActivityInteraction
import com.application.services.partner.zmfeatureorder.R as OrderR

/**
 * One order's page (link order-details?tabId=..., the order list and history open it too): the order
 * as the backend has it now -- its state, customer, dishes and total (a past order as the history keeps it)
 * -- or why it could not be had.
 */
class OrderDetailFragment : BaseFragment(OrderR.layout.fragment_order_detail) {

    private val orderId: String? by lazy { arguments?.getString(ARG_ORDER_ID) }

    /** The orders tab that opened the page, set when it attaches. */
    var orderActionListener: OrderActionListener? = null
    var orderFragmentCallbacks: OrderFragmentCallbacks? = null

    /** The orders' view model (the activity's), whose pending download the storage permission's answer opens. */
    val detailViewModel: OrdersVM? get() = activity?.let { OrdersVM.getInstance(it) }

    /** The host that opens the support page for an order's issue. */
    val supportInteraction: OrderActivityInteraction? get() = activity as? OrderActivityInteraction

    /** The screen that opened the page, as the page's analytics events name it. */
    val analyticsSource: String? get() = arguments?.getString(ARG_SOURCE_SCREEN)

    /** What prints the order's KOT or bill when a print is asked of the page. */
    val printOrderManager: PrintOrderManager? get() = PrintOrderManager.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(OrderR.id.toolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        val id = orderId ?: return
        toolbar.title = getString(OrderR.string.order_detail_title, id)
        // An order of the history is over: the history has it, the live orders don't.
        val pastOrders = (parentFragment as? PastOrdersFragment)?.pastOrdersVM?.takeIf { analyticsSource == SOURCE_HISTORY }
        pastOrders?.searchOrder(id)?.observe(viewLifecycleOwner) { resource ->
            showState(view, resource)
            resource.data?.let { showPastOrder(view, it) }
        } ?: OrdersVM.getInstance(requireActivity()).fetchOrder(id).observe(viewLifecycleOwner) { resource ->
            showState(view, resource)
            resource.data?.let { showOrder(view, it) }
        }
    }

    /** The loader while [resource] loads; why it failed, if it did. */
    private fun showState(view: View, resource: Resource<*>) {
        view.findViewById<View>(OrderR.id.pbLoader).visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        val error = view.findViewById<TextView>(OrderR.id.tvError)
        error.visibility = if (resource.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        error.text = resource.message ?: getString(R.string.something_went_wrong)
    }

    /** A past order as the history keeps it: its state, customer and total. */
    private fun showPastOrder(view: View, order: OrderRowData) {
        view.findViewById<TextView>(OrderR.id.tvOrderState).text = order.state
        view.findViewById<TextView>(OrderR.id.tvCustomerDetails).text =
            getString(OrderR.string.order_detail_customer, order.customerName.orEmpty())
        view.findViewById<TextView>(OrderR.id.tvTotal).text = order.total
    }

    private fun showOrder(view: View, order: OrderItem) {
        view.findViewById<TextView>(OrderR.id.tvOrderState).text = order.orderItemViewModel.stateLabel
        view.findViewById<TextView>(OrderR.id.tvCustomerDetails).text =
            getString(OrderR.string.order_detail_customer, order.creator?.name.orEmpty())
        view.findViewById<TextView>(OrderR.id.tvDishes).text =
            order.orderItemViewModel.dishes.joinToString("\n", transform = DishNameFormatter)
        view.findViewById<TextView>(OrderR.id.tvTotal).text = order.orderItemViewModel.totalText
    }

    companion object {
        private const val ARG_ORDER_ID = "order_id"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"
        private const val SOURCE_HISTORY = "order_history_screen"

        fun newInstance(orderId: String?, sourceScreen: String? = null, deepLink: Bundle? = null) = OrderDetailFragment().apply {
            arguments = bundleOf(ARG_ORDER_ID to orderId, ARG_SOURCE_SCREEN to sourceScreen, "extra_args" to deepLink)
        }
    }
}
