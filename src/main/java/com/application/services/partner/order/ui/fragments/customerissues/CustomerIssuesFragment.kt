package com.application.services.partner.order.ui.fragments.customerissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.Resource
import com.application.services.partner.order.ui.OrderStateObserver
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * The outlet's orders with open customer issues, one order id a line; the list reloads when a new order
 * comes in while it is in front.
 */
class CustomerIssuesFragment : Fragment() {
    var viewModel: CustomerIssuesVM? = null

    /** The complaints list's adapter, which the merged FragmentLiveDataObserver (its last case) fills. */
    val mAdapter by lazy { ListAdapter(emptyList()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = ViewModelProvider(this)[CustomerIssuesVM::class.java].also { viewModel = it }
        vm.issues.observe(viewLifecycleOwner) { resource ->
            (view as TextView).text = when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> resource.data?.complaints.orEmpty().mapNotNull { it?.orderId }.joinToString("\n")
                Resource.ResourceStatus.ERROR -> resource.message
                else -> null
            }
        }
        ViewModelProvider(requireActivity())[OrdersVM::class.java].newOrderAlert.observe(viewLifecycleOwner, OrderStateObserver(this, 5))
        vm.loadIssues()
    }
}
