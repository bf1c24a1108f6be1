/*
 * Routes pull-to-refresh and fragment-result callbacks to one of several fragments, and the
 * integer type decides which class the held BaseFragment is cast to. A refresh reloads data
 * through that fragment's view model. A result is forwarded to a parent, applied to view model
 * state before a fetch, shown as a tab badge, or used to advance and publish the selected video. A
 * type that does not match the actual fragment makes the cast throw ClassCastException.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.base.GrowthHomeFragment
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.base.approval.pending.GrowthApprovalFragment
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.offer.ui.offertype.OfferTypeFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.promos.view.PromoHistoryFragment
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.partner.R

// Refresh and fragment-result callbacks shared by several fragments; [type] selects the fragment.
class FragmentCallbacks(val fragment: BaseFragment, val type: Int) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    /**
     * Only 0 and 1 have their own branches, and any other type is handled as the promo history
     * fragment.
     */
    override fun onRefresh() {
        when (type) {
            0 -> {
                val f = fragment as AdsTrackingFragment
                val viewModel = f.viewModel
                viewModel?.loadMode = CustomerIssueMode.PULL_TO_REFRESH
                viewModel?.fetchData()
                f.binding?.recyclerView?.stopScroll()
                f.areNoFiltersSelected = false
            }
            1 -> {
                val f = fragment as GrowthHomeFragment
                f.viewModel?.fetchScreenData()
            }
            else -> {
                val f = fragment as PromoHistoryFragment
                val viewModel = f.viewModel
                viewModel?.loadMode = CustomerIssueMode.PULL_TO_REFRESH
                viewModel?.getInProgressPromosList()
            }
        }
    }

    /**
     * Types 2 to 6 each pick a specific fragment, and any other type, including 0 and 1, is
     * handled as the replacement-offer tracking fragment.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            2 -> {
                val f = fragment as GrowthApprovalHomeFragment
                // Forwards the same key and bundle unchanged to the parent fragment manager, so
                // listeners registered there receive this result.
                f.parentFragmentManager.setFragmentResult(requestKey, result)
            }
            3 -> {
                val f = fragment as GrowthApprovalFragment
                // Without the approval model nothing changes. A missing action type is sent as an
                // empty one.
                val item = result.getParcelable<PendingApprovalModel>("result_arg_approval_model")
                item?.also {
                    // This local type shadows the class's type field only inside this block.
                    val type = result.getString("result_arg_action_type")
                    f.viewModel.sendAction(type.orEmpty(), listOf(it))
                }
            }
            4 -> {
                val f = fragment as OffersHomeFragment
                // getInt falls back to 0 when the key is absent, and takeIf turns 0 or a negative
                // count into null.
                val count = result.getInt("key_active_offers", 0).takeIf { it > 0 }
                // For a null count the badge setup is skipped and the elvis branch removes tab 1's
                // badge. For example, a result of 0 clears the badge, while a result of 4 shows a
                // green badge with 4.
                count?.let { activeOffers ->
                    f.viewBinding?.tabLayout?.getTabAt(1)?.orCreateBadge?.apply {
                        // Negative macro spacing as the badge's horizontal offset, with and without a number
                        val offset = -ResourceUtils.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        horizontalOffsetWithoutText = offset
                        horizontalOffsetWithText = offset
                        backgroundColor = ResourceUtils.mContext.resources.getColor(
                            R.color.sushi_green_500, ResourceUtils.mContext.theme)
                        number = activeOffers
                    }
                } ?: f.viewBinding?.tabLayout?.getTabAt(1)?.removeBadge()
            }
            5 -> {
                val f = fragment as OfferTypeFragment
                f.updateCharges()
            }
            6 -> {
                val f = fragment as TrackOffersFragment
                // The filter is null when the bundle lacks the key, and it is assigned before
                // fetchData is called.
                f.viewModel.selectedFilter = result.getString("track_offers_filter")
                f.viewModel.fetchData()
            }
            else -> {
                val f = fragment as ReplacementOfferTrackingFragment
                val fm = f.parentFragmentManager
                val bundle = Bundle()
                val vm = f.viewModel
                val videos = vm.videoConfigs
                // Pick the video after the current one, wrapping around to the first
                val nextVideo = videos?.indexOf(vm.selectedVideoConfig)?.takeIf { it != -1 }?.let {
                    // For example, with 3 configs and the selected one at index 2, (2 + 1) % 3 = 0
                    // picks the first config.
                    videos.getOrNull((it + 1) % videos.size)
                }
                // A null videos list or a selected config that is not in the list gives null,
                // which still replaces the selection and is sent under "video".
                f.viewModel.selectedVideoConfig = nextVideo
                bundle.putParcelable("video", nextVideo)
                // Published on the parent fragment manager under "url_request" with the next
                // config, or null.
                fm.setFragmentResult("url_request", bundle)
            }
        }
    }
}
