package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.OutletInfoResponse
import com.application.services.partner.support.databinding.FragmentOutletInfoBinding
import com.application.services.partner.support.screens.timings.edittime.DelayedFragmentAction
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.OutletInfoViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.openDeepLink
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.ViewUtils2

/** The outlet's details (link `restaurant-info`): its name and address, delivery time, cost and order pitch. */
class OutletInfoFragment : BaseFragment(R.layout.fragment_outlet_info) {

    var binding: FragmentOutletInfoBinding? = null

    private val viewModel: OutletInfoViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))[OutletInfoViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentOutletInfoBinding.bind(view).also { this.binding = it }
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        viewModel.outletInfo.observe(viewLifecycleOwner) { showOutletInfo(it) }
        // The details load once the page is laid out
        view.post(DelayedFragmentAction(this))
    }

    /**
     * Shows the stored outlet and loads its details ([refresh]: again even when loaded). [deeplink] is the link the
     * page came from (null: the page's own link); a link naming a section (`restaurant-info?section=timings`) goes on
     * to that section's page (the `timings` link) on the first load.
     */
    fun loadOutletInfo(deeplink: String?, refresh: Boolean) {
        val restaurant = AppPreferences.getRestaurant()
        binding?.outletName?.let { ViewUtils2.setTextOrHide(it, restaurant?.name) }
        binding?.outletAddress?.let { ViewUtils2.setTextOrHide(it, restaurant?.address) }
        viewModel.loadOutletInfo(refresh)
        val section = (deeplink ?: arguments?.getString("deeplink"))?.let { Uri.parse(it).getQueryParameter("section") }
        if (!refresh && !section.isNullOrBlank() && !sectionOpened) {
            sectionOpened = true
            activity?.let { openDeepLink(it, "partner-app://$section", null) }
        }
    }

    /** Whether the section the link named was opened (once per page). */
    private var sectionOpened = false

    /** Loads the details again (after the outlet was changed). */
    fun refreshData() = loadOutletInfo(arguments?.getString("deeplink"), true)

    private fun showOutletInfo(resource: Resource<OutletInfoResponse>) {
        val binding = binding ?: return
        binding.progressBar.visibility = if (resource.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
        val info = resource.data
        ViewUtils2.setTextOrHide(binding.etaText, info?.etaText)
        ViewUtils2.setTextOrHide(binding.costText, info?.costDisplayText)
        ViewUtils2.setTextOrHide(binding.orderPitchText, info?.orderPitchText)
        ViewUtils2.setTextOrHide(binding.messageText, if (resource.status == Resource.ResourceStatus.ERROR) resource.message else null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
