/*
 * Hosts the GST page by wiring HpGstDetailsVM to a WidgetAdapter list. The view model fetches the
 * outlet's GST rows and publishes them, along with loading, error and success events, which this
 * activity renders. A picked row comes back through onItemAction and becomes the view model's new
 * selection.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpGstDetailsBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.base.BaseHPActivity
import kotlinx.coroutines.launch

/** The sign-up documents' GST page: the outlet's GST numbers, one picked, and its call to action. */
class HpGstDetailsActivity : BaseHPActivity(), CartSummaryAdapter {

    lateinit var binding: ActivityHpGstDetailsBinding

    lateinit var viewModel: HpGstDetailsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_gst_details)
        viewModel = ViewModelProvider(this)[HpGstDetailsVM::class.java]
        // The activity is passed as the adapter's listener, and each GstRow's view holder casts it
        // to CartSummaryAdapter, so row actions reach onItemAction.
        val adapter = WidgetAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.itemsLiveData.observe(this) { adapter.submitList(it) }
        // Only true shows the dialog; false or null dismisses it.
        viewModel.loadingState.observe(this) { if (it == true) getProgressDialog().show() else getProgressDialog().dismiss() }
        viewModel.errorEvent.observe(this) { showError(it) }
        // A null message shows no toast.
        viewModel.successEvent.observe(this) { message -> message?.let { showToast(HPToastPOJO(it)) } }
        // This runs on every onCreate, so a recreated activity fetches the rows again through the
        // same view model.
        viewModel.viewModelScope.launch(viewModel.launchContext) { viewModel.fetchGstDetails() }
    }

    /** A GST row picked ("action_gst_selected_onboarding") becomes the page's one picked number. */
    override fun onItemAction(position: Int, action: String?, item: Any) {
        // Any other action is ignored; position indexes the view model's items.
        if (action == "action_gst_selected_onboarding") viewModel.selectItem(position)
    }
}
