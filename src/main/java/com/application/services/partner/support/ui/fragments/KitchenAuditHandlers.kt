package com.application.services.partner.support.ui.fragments

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.ui.state.KitchenAuditReportUpdateState
import com.application.services.partner.support.ui.viewmodels.KitchenAuditReportViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.utils.openDeepLink
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.flow.FlowCollector

/** The kitchen audit page's view model, which the page (KitchenAuditReportUpdateFragment) made first with the support factory. */
private val Fragment.auditViewModel: KitchenAuditReportViewModel
    get() = ViewModelProvider(this)[KitchenAuditReportViewModel::class.java]

/** The kitchen audit page's submit button: shown when the page has one, enabled once a report is picked. */
class ScreenStateCollector(private val fragment: Fragment) : FlowCollector<KitchenAuditReportUpdateState> {
    override suspend fun emit(value: KitchenAuditReportUpdateState) {
        val view = fragment.view ?: return
        val button = value.buttonData
        view.findViewById<Group>(R.id.grpActionBtn).isVisible = button != null
        view.findViewById<SushiButton>(R.id.actionBtn).apply {
            text = button?.text
            isEnabled = button?.isEnabled == true
        }
    }
}

/** The page's rows: the loader while they load, the error page (with a retry) when they can't, else the list. */
class ScreenDataHandler(private val fragment: Fragment) : (Resource<List<ListItem>>) -> Unit {
    override fun invoke(resource: Resource<List<ListItem>>) {
        val view = fragment.view ?: return
        view.findViewById<FrameLayout>(R.id.pbLoader).isVisible = resource.status == Resource.ResourceStatus.LOADING
        val failed = resource.status == Resource.ResourceStatus.ERROR
        val list = view.findViewById<RecyclerView>(R.id.recyclerView).apply { isVisible = !failed }
        view.findViewById<NoContentView>(R.id.ncv).apply {
            isVisible = failed
            if (failed) setState(2, "", resource.message, null) { fragment.auditViewModel.fetchData() }
        }
        resource.data?.let { (list.adapter as? ListAdapter)?.setData(it) }
    }
}

/** The report's ticket was raised: told, and the page loaded again (it lists the ticket). */
class AddDisputeAction(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(ticketId: String) {
        fragment.context?.let { ViewUtils2.showToast(it, it.getString(R.string.ticket_raised_successfully, ticketId)) }
        fragment.auditViewModel.fetchData()
    }
}

/** A message for a toast. */
class SingleEventHandler(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.context?.let { ViewUtils2.showToast(it, message) }
    }
}

/** A link the page's button opens. */
class ActionEventHandler(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.context?.let { openDeepLink(it, link, null) }
    }
}

/** The submit button. */
class ActionButtonClickListener(private val fragment: Fragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.auditViewModel.onActionButtonClicked()
}
