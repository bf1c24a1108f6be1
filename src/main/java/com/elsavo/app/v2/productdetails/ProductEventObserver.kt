/*
 * One observer class handles three event streams, chosen by index. Index 0 posts a runnable with
 * the received list onto the content card. Index 1 redirects only while the fragment UI is ready,
 * and otherwise drops the request. Any other index posts a delayed runnable carrying a request
 * code.
 */
package com.elsavo.app.v2.productdetails

import androidx.lifecycle.Observer
import com.google.android.exoplayer2.source.c0
import com.google.android.exoplayer2.ActionRunnable
import com.elsavo.app.v2.notification.utilities.RedirectionController

class ProductEventObserver(
    private val fragment: HPProductDetailsFragment,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                fragment.binding.contentMcv.post(c0(15, fragment, value as List<*>))
            }

            1 -> {
                val redirectionData = value as RedirectionController.RedirectionRequest
                if (fragment.isUiReady()) {
                    RedirectionController.redirect(fragment, redirectionData)
                }
            }

            else -> {
                val requestCode = value as Int?
                requestCode?.let {
                    with(fragment.binding) {
                        // This runs 500 ms later; a null request code posts nothing.
                        mcvBottomView.postDelayed(ActionRunnable(20, fragment, it), 500)
                    }
                }
            }
        }
    }
}
