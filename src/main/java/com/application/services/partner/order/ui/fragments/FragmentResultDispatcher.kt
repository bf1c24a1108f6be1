/*
 * Handles two results for fragments: the enable Bluetooth request for the device browsing sheet
 * and the refresh request for review details. Each method casts the held fragment to its own type,
 * so one instance serves only one of them.
 */
package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2

class FragmentResultDispatcher(private val fragment: Fragment) : ActivityResultCallback<Boolean>, FragmentResultListener {
    override fun onActivityResult(result: Boolean) {
        val sheet = fragment as BrowseBluetoothDevicesBottomSheet
        // A true result continues the Bluetooth flow. A refusal shows a toast asking the user to
        // enable Bluetooth, but only while the sheet has a context.
        if (result) {
            sheet.onBluetoothEnabled()
        } else {
            sheet.context?.let { context ->
                ViewUtils2.showToast(
                    context,
                    ResourceUtils2.mContext.resources.getString(R.string.enable_bluetooth),
                )
            }
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        (fragment as ReviewDetailFragment).apply {
            // The review reloads only for key "refresh" with operation_result RESULT_OK.
            if (bundle.getInt("operation_result") == Activity.RESULT_OK) {
                when (requestKey) {
                    "refresh" -> viewModel.loadReview(reviewId)
                }
            }
        }
    }
}
