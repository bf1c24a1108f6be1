package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/**
 * Callback that receives [NoContentViewStateData] and reloads the offers of [fragment].
 */
class ReloadHandler(
    private val fragment: OfferConfigV2Fragment,
) : (NoContentViewStateData?) -> Unit {

    /**
     * The data passed in is ignored; every call reloads using the fragment's current arguments.
     */
    override fun invoke(data: NoContentViewStateData?) {
        fragment.reloadOffers()
    }
}
