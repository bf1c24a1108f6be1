package com.application.services.partner.order.ui.fragments.customerissues

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.order.databinding.CustomerIssuesBinding
import com.application.services.partner.order.ui.OrderStateObserver
import com.application.services.partner.order.ui.fragments.FragmentLiveDataObserver
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.partner.order.ui.viewrenderers.OrderRowRenderer
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * The outlet's orders with open customer issues (link `customer-issues`, the feedback page's complaints tab): a row
 * each, which opens the order's complaint page; a pull reloads them, and so does a new order while the list is in front.
 */
class CustomerIssuesFragment : TabsBaseFragment(), ListItemListener {
    var viewModel: CustomerIssuesVM? = null

    /** The complaints list's adapter, which the merged FragmentLiveDataObserver (its last case) fills. */
    val mAdapter by lazy { ListAdapter(listOf(OrderRowRenderer(this))) }

    override fun getLayoutResId(): Int = R.layout.fragment_customer_issues

    override fun onViewStubInflated(inflated: View, savedInstanceState: Bundle?) {
        val binding = CustomerIssuesBinding.bind(inflated)
        inflated.findViewById<RecyclerView>(R.id.rvComplaints).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        val vm = ViewModelProvider(this)[CustomerIssuesVM::class.java].also { viewModel = it }
        vm.issueRows.observe(viewLifecycleOwner, FragmentLiveDataObserver(2, this, binding))
        binding.swipeRefreshLayout.setOnRefreshListener { vm.refreshIssues() }
        ViewModelProvider(requireActivity())[OrdersVM::class.java].newOrderAlert.observe(viewLifecycleOwner, OrderStateObserver(this, 5))
        vm.loadIssues()
    }

    /** A row opens its order's complaint page. */
    override fun onItemClick(item: ListItem?, position: Int) {
        val orderId = (item as? OrderRowData)?.orderId ?: return
        (activity as? BaseActivity)?.openFragment(ComplaintDetailFragment.newInstance(null, orderId, "customer_issues", AppPreferences.getResId()))
    }
}
