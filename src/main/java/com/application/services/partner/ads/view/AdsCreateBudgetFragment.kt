/*
 * Shows the budgets suggested for an ad's product. bindViews gets AdsBudgetViewModel and observes
 * its budgetOptions resource to drive a loader, a list and an error toast. It asks the view model
 * to load for product() once. Here product() reads newInstance's campaign value, and subclasses
 * can read another argument instead.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.viewmodels.AdsBudgetViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.BudgetOptionVR
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.databinding.AdsCreateBudgetBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/** The ad's budget step: the budgets the server suggests for the ad's product ([newInstance]'s campaign value). */
open class AdsCreateBudgetFragment : AdsBaseFragment() {

    var binding: AdsCreateBudgetBinding? = null
    val mAdapter = ListAdapter(listOf(BudgetOptionVR()))

    override val layoutId: Int
        get() = R.layout.ads_create_budget

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        binding = AdsCreateBudgetBinding.bind(view)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        val viewModel = ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance()))[AdsBudgetViewModel::class.java]
        viewModel.budgetOptions.observe(viewLifecycleOwner) { status ->
            // The loader shows only while loading; an error's message (when it has one) is a toast.
            binding?.progressContainer?.visibility =
                if (status.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
            when (status.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    mAdapter.submitList(status.data)
                    // Posted so the scroll runs after the list has taken the new items, putting
                    // the first option in view.
                    binding?.recyclerView?.post { binding?.recyclerView?.scrollToPosition(0) }
                }
                // A null or blank message shows nothing, and the list keeps what it last held.
                Resource.ResourceStatus.ERROR -> status.message?.takeIf { it.isNotBlank() }?.let { msg ->
                    context?.let { ViewUtils2.showToast(it, msg) }
                }
                else -> {}
            }
        }
        // Only when the view model holds no result yet; a view model kept across a view recreation
        // keeps its options and state without a new request.
        if (viewModel.budgetOptions.value == null) viewModel.loadBudgetOptions(product())
    }

    /** The product whose budgets show. */
    open fun product(): String? = arguments?.getString(ARG_CAMPAIGN_VAL)

    override fun onDestroyView() {
        // The binding is cleared before the view goes, so nothing holds views of the old layout.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CAMPAIGN_VAL = "arg_campaign_val"

        @JvmStatic
        fun newInstance(campaignVal: String?): AdsCreateBudgetFragment = AdsCreateBudgetFragment().apply {
            // A null campaign value is stored as null, and product() then passes null to
            // loadBudgetOptions.
            arguments = Bundle().apply { putString(ARG_CAMPAIGN_VAL, campaignVal) }
        }
    }
}
