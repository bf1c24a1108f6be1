package com.elsavo.app.v2.popup.cartproductcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * The cart's product check sheet: the cart's categories with a tick box on each product; its call to action
 * sends the ticked products' ids to the action's endpoint.
 */
class HPCartProductCheckPopup : BaseHPBottomSheetFragment() {

    val viewModel: HPCartProductCheckVM by lazy { ViewModelProvider(this)[HPCartProductCheckVM::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = HPWidgetAdapter()
        viewModel.widgetConfigsLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.toastLiveData.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }
}
