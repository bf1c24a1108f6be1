/*
 * Routes framework callbacks back to the fragment that owns them: activity results, fragment
 * results, search close and map loaded events. Each callback casts the held fragment to the one
 * type it serves, so the handler must be built with a matching fragment. onActivityResult also
 * picks that type by callbackType. Storage permission results either open the pending download
 * link or show an error, and custom tab results may refresh customer issues.
 */
package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.utils.ExternalLinkUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.gms.maps.GoogleMap

class FragmentCallbackHandler(
    private val fragment: Fragment,
    private val callbackType: Int
) : ActivityResultCallback<Any?>, SearchView.OnCloseListener, GoogleMap.OnMapLoadedCallback, FragmentResultListener {

    override fun onActivityResult(result: Any?) {
        when (callbackType) {
            // Types 0 and 1 both handle a storage permission result. True opens the first element
            // of the view model's pending download pair, while false or null shows the denied
            // message.
            0 -> {
                (fragment as NewOrdersListFragment).apply {
                    if ((result as Boolean?) == true) {
                        ExternalLinkUtils.openLink(
                            activity = activity,
                            link = ordersVM?.pendingDownload?.first
                        )
                    } else {
                        context?.let { ctx ->
                            ViewUtils2.showError(ctx, ResourceUtils2.mContext.resources.getString(R.string.storage_permission_denied))
                        }
                    }
                }
            }

            1 -> {
                (fragment as OrderDetailFragment).apply {
                    if ((result as Boolean?) == true) {
                        ExternalLinkUtils.openLink(
                            activity = activity,
                            link = detailViewModel?.pendingDownload?.first
                        )
                    } else {
                        context?.let { ctx ->
                            ViewUtils2.showError(ctx, ResourceUtils2.mContext.resources.getString(R.string.storage_permission_denied))
                        }
                    }
                }
            }

            else -> {
                (fragment as CustomerIssuesFragment).apply {
                    // Any other callbackType expects a Bundle from a custom tab. A refresh runs
                    // only when intent_type is custom_chrome_tab and should_refresh_page is true,
                    // which defaults to false.
                    val bundle = result as Bundle?
                    if (bundle != null && bundle.getString("intent_type") == "custom_chrome_tab") {
                        if (bundle.getBoolean("should_refresh_page", false)) {
                            viewModel?.refreshIssues()
                        }
                    }
                }
            }
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        (fragment as ComplaintDetailFragment).apply {
            // Details reload only for key "refresh" with operation_result equal to RESULT_OK; a
            // missing operation_result reads as 0, which does not match.
            if (bundle.getInt("operation_result") == Activity.RESULT_OK) {
                when (requestKey) {
                    "refresh" -> loadComplaintDetails()
                }
            }
        }
    }

    /** The search closed: false lets the search view collapse as usual. */
    override fun onClose(): Boolean {
        (fragment as OrderFragment).run {
            // Clearing the query resets the order search before banner visibility is recomputed.
            ordersViewModel?.searchQuery?.value = ""
            updateBannerVisibility()
        }
        return false
    }

    override fun onMapLoaded() {
        (fragment as RiderLocationFragment).refreshMap()
    }
}
