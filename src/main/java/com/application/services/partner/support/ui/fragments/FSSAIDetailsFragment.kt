/*
 * Shows the outlet's FSSAI licence details: once the view exists it binds the layout, gets the
 * FSSAI view model through the support factory, and hands each state of the details to
 * ScreenObserver's branch 2, which works from this fragment.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.support.databinding.FragmentFssaiDetailsBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.order.rejectorder.ScreenObserver
import com.application.services.partner.support.ui.viewmodels.FSSAIDetailsViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter

/** The outlet's FSSAI licence (link `update_fssai`): its rows as the backend has them, through ScreenObserver's branch 2. */
class FSSAIDetailsFragment : BaseFragment(R.layout.fragment_fssai_details) {

    var binding: FragmentFssaiDetailsBinding? = null
    var viewModel: FSSAIDetailsViewModel? = null
    var adapter: RendererListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFssaiDetailsBinding(view)
        val model = ViewModelProvider(this, ViewModelFactory(requireContext()))[FSSAIDetailsViewModel::class.java]
        viewModel = model
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a new
        // view observes afresh.
        model.getFssaiDetails().observe(viewLifecycleOwner, ScreenObserver(this, 2))
    }

    override fun onDestroyView() {
        // Both are cleared so nothing holds the destroyed view, and any later use of them must
        // treat null as no view.
        binding = null
        adapter = null
        super.onDestroyView()
    }
}
