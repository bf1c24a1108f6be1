/*
 * Lists the user's support tickets: the view model's tickets feed the adapter, and its status
 * event goes to ScreenObserver's branch 7, which calls back showEmptyState and refresh. A tapped
 * row, or a ticket id in the link's data, opens that ticket's page; SupportFeatureImpl builds the
 * page and the host activity pushes it.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.support.SupportFeatureImpl
import com.application.services.partner.support.databinding.FragmentSalesforceTicketsListBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.screens.order.rejectorder.ScreenObserver
import com.application.services.partner.support.ui.viewmodels.SalesforceTicketsListViewModel
import com.application.services.partner.support.ui.viewrenderers.SFTicketPreviewVR
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * The user's support tickets (link `support-tickets`): the list, or its empty/error page through ScreenObserver's
 * branch 7 (offline and failed loads offer a retry). A ticket opens its page; a link naming a ticket opens it at once.
 */
class SalesforceTicketsListFragment : BaseFragment(R.layout.fragment_salesforce_tickets_list), ListItemListener {

    var binding: FragmentSalesforceTicketsListBinding? = null
    private lateinit var viewModel: SalesforceTicketsListViewModel
    /**
     * The renderer is given this fragment as its item listener, so taps on rows arrive at
     * onItemClick.
     */
    private val adapter = RendererListAdapter(listOf(SFTicketPreviewVR(this)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSalesforceTicketsListBinding(view).apply {
            rvAllOrders.layoutManager = LinearLayoutManager(view.context)
            rvAllOrders.adapter = adapter
        }
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[SalesforceTicketsListViewModel::class.java]
        viewModel.tickets.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.statusEvent.observe(viewLifecycleOwner, ScreenObserver(this, 7))
        // Only on a first creation, so a recreated page neither pushes the linked ticket again nor
        // starts another load.
        if (savedInstanceState == null) {
            // Only the first entry of "deeplink_data" is taken as a ticket id; a missing or empty
            // array opens nothing.
            arguments?.getStringArray("deeplink_data")?.firstOrNull()?.let { openTicket(it) }
            refresh()
        }
    }

    fun refresh() = viewModel.loadTickets()

    /** The page's state by its code; [retry] (when given) is the button's action. Null hides the page. */
    fun showEmptyState(status: Int?, retry: (() -> Unit)?) {
        // The no-argument retry is wrapped as a listener that ignores the Int it receives; a null
        // status and a null retry pass straight through.
        binding?.ncv?.setState(status, listener = retry?.let { { _: Int -> it() } })
    }

    override fun onItemClick(item: ListItem?, position: Int) {
        (item as? SFTicket)?.ticketId?.let { openTicket(it) }
    }

    private fun openTicket(ticketId: String) {
        // Nothing happens when no page is made for the name or when the activity is not a
        // ViewHost.
        val page = SupportFeatureImpl().createFragment("SalesForceTicketDetailFragment", bundleOf("ticket_id" to ticketId))
            ?: return
        (activity as? ViewHost)?.navigateToFragment(page)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
