package com.application.services.partner.offer.ui.customoffer

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.utils.UriUtils
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentResultListener as AndroidxFragmentResultListener

/**
 * A merged fragment-result listener of the offers pages (part M's kind): [id] picks what runs
 * against [target]. Written for the cases the offers pages pass: 2, the menu items picked on the
 * config page's menu selection sheet, load the config form again with them among its parameters;
 * 3, the values picked on the preview's selection sheet, load the preview again with them. Other
 * ids are not written.
 */
class FragmentResultListener(private val target: Any, private val id: Int) : AndroidxFragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (id) {
            2 -> (target as OfferConfigV2Fragment).viewModel.run {
                loadOffers(analyticsParams + UriUtils.bundleToMap(result))
            }
            3 -> (target as OfferPreviewV2Fragment).viewModel.run {
                viewModelScope.launch { fetchOfferPreview(offerParams + UriUtils.bundleToMap(result)) }
            }
        }
    }
}
