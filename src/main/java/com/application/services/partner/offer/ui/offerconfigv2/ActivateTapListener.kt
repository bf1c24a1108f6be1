/*
 * Handles a tap on the activate button of the offer config screen. While saving is not allowed, it
 * starts input validation on the view model and scrolls the list to the first interactive keyed
 * item that is not a radio row. Otherwise it opens the offer preview with the view model's
 * analytics parameters and tracks a tap event.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ActivateTapListener(private val fragment: OfferConfigV2Fragment): ((View) -> Unit) {
    override fun invoke(it: View) {
        val viewModel = fragment.viewModel
        if (!viewModel.state.value.isSaveButtonEnabled) {
            viewModel.viewModelScope.launch {
                viewModel.validateInputs()
            }
            // The launch above returns at once, so this index comes from the list as it was before
            // validation finished.
            val index = viewModel.stateFlow.value.uiList.indexOfFirst { listItem ->
                listItem is KeyedListItem && listItem !is TextWithRightRadioModel && listItem.isInteractive
            }
                .takeIf { ind -> ind >= 0 }

            index?.let { ind ->
                fragment.binding?.rv?.let { recyclerView ->
                    ViewUtils.smoothScrollToPosition(recyclerView, ind, 5)
                }
            }
        } else {
            fragment.addFragment(OfferPreviewV2Fragment.newInstance(viewModel.analyticsParams))

            AnalyticsEvent2(
                "offer_config_activate_tap",
                arrayOf(
                    "offer_config_v2",
                    MerchantPrefs.getResId(),
                    *viewModel.analyticsParams.map { "${it.key} : ${it.value}" }
                        .toTypedArray(),
                ),
            ).track()
        }
    }
}
