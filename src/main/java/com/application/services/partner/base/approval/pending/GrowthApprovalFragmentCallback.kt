/*
 * Routes swipe-to-refresh and fragment-result callbacks to one of several screens, chosen by the
 * integer kind given at construction. Each branch casts the held fragment to the screen type for
 * that kind and then calls into its view model or adapter. The kind and the fragment's real class
 * must therefore agree, or the unchecked cast throws ClassCastException. Refresh treats only kind
 * 3 differently, while results separate kinds 0, 1 and 2 and treat every other kind as
 * replacement-offer tracking.
 */
package com.application.services.partner.base.approval.pending

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.ui.customoffer.CustomOffersFragment
import com.application.services.partner.offer.ui.offerconfig.OfferConfigFragment
import com.application.services.partner.offer.ui.offerconfig.OfferConfigViewModel
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.uikit.utils.InputSelectionItem

/**
 * One instance holds one fragment, and kind picks the branch for both callbacks.
 */
class GrowthApprovalFragmentCallback(private val fragment: BaseFragment, private val kind: Int) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Every kind other than 3 is treated as the promo list, so the fragment must be a
        // PromoListFragment for those kinds.
        when (kind) {
            3 -> {
                (fragment as TrackOffersFragment).refreshData()
            }
            else -> {
                (fragment as PromoListFragment).viewModel?.loadPromos(CustomerIssueMode.NORMAL)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            2 -> {
                (fragment as OfferConfigFragment).run {
                    val offerConfigViewModel = viewModel
                    // Bundle.getInt returns 0 when the key is absent, so a result without an index
                    // selects the first option.
                    val selectedIndex = result.getInt("arg_radio_index")
                    // The selected radio item pairs a snippet (first) with its adapter position
                    // (second). Only the two snippet types below have their radio options passed
                    // with the index, and other types are skipped.
                    when (val selectedItem = offerConfigViewModel.selectedRadioItem?.first) {
                        is OfferConstructData ->
                            OfferConfigViewModel.updateRadioSelection(selectedIndex, selectedItem.radioOptions)

                        is OfferSegmentInputData ->
                            OfferConfigViewModel.updateRadioSelection(selectedIndex, selectedItem.radioOptions)
                    }

                    // Only the stored row is redrawn, and with no selection nothing is notified.
                    viewModel.selectedRadioItem?.second?.let {
                        adapter.notifyItemChanged(it)

                    }

                }
            }
            1 -> {
                (fragment as CustomOffersFragment).run {
                    val items =
                        result.getParcelableArrayList<InputSelectionItem>("selected_input_items")
                    // Only the first selected item is used, and only if it is a radio selection;
                    // otherwise type is null and is still passed on.
                    val type = items?.firstOrNull() as? InputSelectionItem.RadioSelectionItem
                    val inputType = result.getString("input_type")
                    val offersViewModel = viewModel
                    val stateFlow = offersViewModel.stateFlow
                    // The new state is built from the current value and assigned back as a whole.
                    stateFlow.value = offersViewModel.useCases.addSelectedRefId(stateFlow.value, type, inputType)
                }
            }
            0 -> {
                (fragment as GrowthApprovalFragment).run {
                    when (result.getString("action_type")) {
                        "ad_refresh" -> {
                            // An ad refresh result reloads only while the ads tab is selected, and
                            // other action types are ignored.
                            if (viewModel.selectedTab == "ads") {
                                viewModel.refresh()
                            }
                        }
                    }
                }
            }
            else -> (fragment as ReplacementOfferTrackingFragment).viewModel.loadData()
        }
    }
}
