package com.application.services.partner.support.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturesupport.R

/** The views of fragment_salesforce_tickets_list (the user's support tickets), each looked up when read. */
class FragmentSalesforceTicketsListBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val rvAllOrders: RecyclerView get() = rootView.findViewById(R.id.rvAllOrders)
    val ncv: NoContentView get() = rootView.findViewById(R.id.ncv)
}
