/*
 * Shows one approval in a bottom sheet by loading its tracking data again and listing the rows
 * with the tracking page's adapter delegate and curator. newInstance packs the approval, a key and
 * a source into the arguments. onViewCreated reads the approval back, builds the list and starts
 * the fetch in the view's lifecycle scope, so the request ends with the view. Only the approval's
 * id feeds the fetch.
 */
package com.application.services.partner.base.approval.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.base.approval.data.GrowthApprovalApi
import com.application.services.partner.base.approval.data.GrowthApprovalRepository
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.base.approval.tracking.ApprovalTrackingAdapterDelegate
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingCurator
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

/**
 * The details of one approval (a tap on an approvals or tracking row): the request it belongs to,
 * loaded again by the approval's id, as the tracking page shows it.
 */
class GrowthApprovalDetailBottomSheet : BottomSheetDialogFragment(), ListItemListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_growth_approval_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no approval in the arguments the sheet closes at once instead of fetching with no
        // id.
        val model = arguments?.getParcelable<PendingApprovalModel>(ARG_MODEL) ?: return dismiss()
        // The sheet itself is the rows' listener, so a tap on a row comes back to this fragment.
        val adapter = ListAdapter(listOf(ApprovalTrackingAdapterDelegate(this)))
        view.findViewById<RecyclerView>(R.id.rvApprovals).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val repository = GrowthApprovalRepository(RetrofitHelper.createService(GrowthApprovalApi::class.java, "Zomato-Android-Merchant"))
        viewLifecycleOwner.lifecycleScope.launch {
            // A null id is sent as an empty request id, and the action is sent empty. A failure
            // shows its message as a toast only while the sheet still has a context.
            repository.fetchApprovalTracking(model.id.orEmpty(), "")
                .onSuccess { adapter.submitList(GrowthApprovalTrackingCurator().buildApprovals(it.getData())) }
                .onFailure { error -> context?.let { ViewUtils2.showToast(it, error.message) } }
        }
    }

    companion object {
        private const val ARG_MODEL = "arg_approval_model"
        private const val ARG_KEY = "arg_key"
        private const val ARG_SOURCE = "arg_source"

        /** key is the opener's request id or tab, source the screen it was opened from. */
        fun newInstance(model: PendingApprovalModel, key: String?, source: String): GrowthApprovalDetailBottomSheet =
            GrowthApprovalDetailBottomSheet().apply {
                // Arguments outlive a recreated fragment, which is why the approval travels there
                // as a Parcelable and not in a field.
                arguments = bundleOf(ARG_MODEL to model, ARG_KEY to key, ARG_SOURCE to source)
            }
    }
}
