package com.application.services.partner.base.approval.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.application.services.partner.R
import com.application.services.partner.ads.view.FragmentCallbacks
import com.application.services.partner.base.approval.pending.GrowthApprovalFragment
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * The approvals page the growth links open ("approval", "ad-approval-detail"): the pending approvals of
 * the link's kind (its "type" parameter; else ads for an ad approval link, offers for any other) in a
 * GrowthApprovalFragment inside it. What that list reports ("result_approval_action") goes on to the
 * screen below.
 */
class GrowthApprovalHomeFragment : BaseFragment(R.layout.fragment_growth_approval_home), DeepLinkHandler {

    private var approvalType: String = TYPE_OFFERS

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.setFragmentResultListener("result_approval_action", viewLifecycleOwner, FragmentCallbacks(this, 2))
        if (savedInstanceState == null) showApprovals()
    }

    /** Takes the kind of approvals from [uri]; the list opens with the page, or again when it is already open. */
    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        uri ?: return
        approvalType = uri.getQueryParameter("type")?.takeIf { it.isNotBlank() }
            ?: if (uri.host == "ad-approval-detail" || "ad-approval-detail" in uri.pathSegments) TYPE_ADS else TYPE_OFFERS
        if (view != null) showApprovals()
    }

    private fun showApprovals() {
        val approvals = GrowthApprovalFragment().apply { arguments = bundleOf("arg_type" to approvalType) }
        childFragmentManager.beginTransaction().replace(R.id.approvalContainer, approvals).commit()
    }

    companion object {
        private const val TYPE_OFFERS = "offers"
        private const val TYPE_ADS = "ads"
    }
}
