/*
 * Reacts to each state of the SFA initiation request on the given SFAFragment. The extra view
 * shows only while loading. An error shows a grey toast with the resource message. Success hands
 * the whole resource to the fragment's onInitiateResponse.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.uikit.utils.ViewUtils2

class LoadingStateObserver(private val fragment: SFAFragment) : (Resource<InitiateSFAResponse>) -> Unit {
    override fun invoke(it: Resource<InitiateSFAResponse>) {
        fragment.binding?.extraView?.visibility =
            if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            Resource.Status.ERROR -> {
                // Skipped when the fragment has no context, so no toast appears after detaching.
                fragment.context?.let { context ->
                    ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, context, it.message)
                }
            }
            Resource.Status.SUCCESS -> {
                fragment.onInitiateResponse(it)
            }
            else -> Unit
        }
    }
}
