/*
 * Builds the billing step's summary line for a subscription package from the product, subscription
 * type and duration the fragment was created with. The values go into the arguments through
 * newInstance and come back out in summary, which otherwise falls back to the base billing page's
 * text.
 */
package com.application.services.partner.ads.screens.videoads.billing

import android.os.Bundle
import com.application.services.partner.ads.view.AdsCreateBillingFragment
import com.application.services.partner.ads.viewmodels.AdsDiyRepository
import com.application.services.partner.zmfeaturepromos.R

/** The billing step of a subscription package (video or impression ads): the product, package and duration picked. */
class VideoAdsBillingFragment : AdsCreateBillingFragment() {

    override fun summary(repository: AdsDiyRepository?): String? {
        // Without arguments (the fragment not made by newInstance), the base summary, which reads
        // the shared booking request, is used instead.
        val args = arguments ?: return super.summary(repository)
        return getString(
            R.string.ads_billing_package,
            args.getString(ARG_PRODUCT_ID).orEmpty(),
            args.getString(ARG_SUBSCRIPTION_TYPE).orEmpty(),
            args.getInt(ARG_DURATION_TYPE, 0),
        )
    }

    companion object {
        const val ARG_PRODUCT_ID = "arg_product_id"
        const val ARG_SUBSCRIPTION_TYPE = "subscription_type_code"
        const val ARG_FLOW_TYPE = "flow_type"
        const val ARG_USE_GATEWAY = "use_gateway"
        const val ARG_DURATION_TYPE = "duration_type_code"

        @JvmStatic
        fun newInstance(
            productId: String?,
            subscriptionTypeCode: String?,
            flowType: String?,
            useGateway: Boolean,
            durationTypeCode: Int?,
        ): VideoAdsBillingFragment = VideoAdsBillingFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PRODUCT_ID, productId)
                putString(ARG_SUBSCRIPTION_TYPE, subscriptionTypeCode)
                putString(ARG_FLOW_TYPE, flowType)
                putBoolean(ARG_USE_GATEWAY, useGateway)
                // A null duration puts no key, so summary's getInt reads its default 0 in its
                // place.
                durationTypeCode?.let { putInt(ARG_DURATION_TYPE, it) }
            }
        }
    }
}
