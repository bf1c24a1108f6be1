/*
 * Hosts the tracking page. The view model owns the data, and the fragment binds its state to two
 * lists, a progress bar, an info line, a toast and a no-content view. Taps on filters and rows go
 * straight to the view model, which both adapters get as their listener. On a first creation the
 * link's request_id and action are copied into the view model before fetchData runs; after
 * recreation the fetch is not started again.
 */
package com.application.services.partner.base.approval.tracking

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentGrowthApprovalTrackingBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * Where the outlet's approval requests stand (link offers/track-approval, the growth tab's
 * track-approval): filter buttons over the requests, each opening its details. The link's
 * request_id narrows the page to one request.
 */
class GrowthApprovalTrackingFragment : BaseFragment(R.layout.fragment_growth_approval_tracking) {

    /**
     * Built lazily so requireContext runs only once the fragment is attached, at first use in
     * onViewCreated.
     */
    private val viewModel: GrowthApprovalTrackingViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))[GrowthApprovalTrackingViewModel::class.java]
    }

    /**
     * Held only between onViewCreated and onDestroyView; the observers read it through this field,
     * so code that runs after the view is gone finds null.
     */
    private var binding: FragmentGrowthApprovalTrackingBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentGrowthApprovalTrackingBinding.bind(view).also { binding = it }
        // The page lies over the screen that opened it: taps on its blank parts stop here.
        binding.root.setOnClickListener(TrackingClickListener())
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        val filters = ListAdapter(listOf(ButtonVR(viewModel)))
        val approvals = ListAdapter(listOf(ApprovalTrackingAdapterDelegate(viewModel)))
        binding.rvFilters.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilters.adapter = filters
        binding.rvApprovals.layoutManager = LinearLayoutManager(context)
        binding.rvApprovals.adapter = approvals

        viewModel.state.collectWithLifecycle(viewLifecycleOwner) { state ->
            filters.submitList(state.buttonList)
            approvals.submitList(state.itemList)
            this.binding?.progress?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            ViewUtils2.setTextOrHide(this.binding?.tvInfo, state.info)
            state.errorEvent?.take()?.let { message ->
                context?.let { ViewUtils2.showToast(it, message) }
            }
        }
        viewModel.emptyOrErrorView.observe(viewLifecycleOwner) { (isEmpty, isError) ->
            val ncv = this.binding?.ncv ?: return@observe
            ncv.visibility = if (isEmpty) View.VISIBLE else View.GONE
            // The no-content view takes the error look when the fetch failed and the empty look
            // otherwise; its callback calls fetchData again.
            if (isEmpty) ncv.setState(if (isError) STATE_ERROR else STATE_EMPTY) { viewModel.fetchData() }
        }
        // Each sheet the view model emits is shown in this fragment's child manager, tagged with
        // its class name.
        viewModel.bottomSheetEvent.observe(viewLifecycleOwner) { it.show(childFragmentManager, it.javaClass.simpleName) }

        if (savedInstanceState == null) {
            viewModel.requestId = linkParameter("request_id")
            viewModel.selectedAction = linkParameter("action")
            viewModel.fetchData()
        }
    }

    /** A query parameter of the link that opened the page ("" when none). */
    private fun linkParameter(name: String): String {
        val link = arguments?.get("deeplink")
        // The link may arrive as a Uri or as a String; anything else, or no link, gives an empty
        // parameter.
        val uri = link as? Uri ?: (link as? String)?.let { Uri.parse(it) }
        return uri?.getQueryParameter(name).orEmpty()
    }

    override fun onDestroyView() {
        // Cleared before super so the field does not keep the destroyed view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val STATE_EMPTY = 3
        private const val STATE_ERROR = 2
    }
}
