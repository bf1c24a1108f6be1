/*
 * Shows one troubleshooting check's page. The check type comes from the arguments, and the view
 * model loads it once. The view model's state flow feeds the toolbar title and the list. Taps come
 * back from the view model as click-action events, which a ClickActionHandler carries out under
 * the source "troubleshoot_details".
 */
package com.application.services.partner.screens.troubleshoot.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import kotlinx.coroutines.launch

/**
 * The details of one troubleshooting check, named by the "troubleshoot_type" argument that the
 * checklist and the troubleshoot-details link give: the server's page for it, in the checklist's
 * layout; a refused page shows the server's message.
 */
class TroubleshootDetailsFragment : BaseFragment(R.layout.fragment_trouble_shoot) {

    /**
     * Scoped to this fragment, so a page that has already loaded survives a configuration change.
     */
    val viewModel by lazy { ViewModelProvider(this, ViewModelFactory(requireContext()))[TroubleshootDetailsViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        val adapter = ListAdapter(viewModel.snippetCurator.createRenderers(viewModel))
        view.findViewById<RecyclerView>(R.id.rvTroubleShoot).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // When the activity is not a ViewHost, null is passed as the host.
        val actions = ClickActionHandler(activity as? ViewHost, this, "troubleshoot_details")
        viewModel.clickActionEvent.observe(viewLifecycleOwner) { actions.handleClickAction(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return. The StateFlow then
            // re-delivers its current value, so the list is submitted again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    toolbar.title = state.title
                    adapter.submitList(state.uiList)
                    // A toast appears only when take() yields a non-null message.
                    state.errorMessage?.take()?.let { ViewUtils2.showToast(requireContext(), it) }
                }
            }
        }
        // Loaded only on a first creation, since the retained view model keeps the page. A missing
        // argument sends a null type, which Retrofit leaves out of the query.
        if (savedInstanceState == null) viewModel.load(arguments?.getString("troubleshoot_type"))
    }
}
