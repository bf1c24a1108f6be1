/*
 * Mirrors the progress of an API call on one list row. When the call starts, the row at the fixed
 * position is re-bound with a loading payload of true. When the call succeeds or fails, it is
 * re-bound with false.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import okhttp3.Request

class ApiCallListener(private val listingFragment: GenericListingFragment,
                      private val position: Int) : ApiCallActionListener {
    override fun onFailure(error: ApiCallActionResponse?, request: Request?) {
        listingFragment.adapter?.run {
            // A failure also clears the loading flag, so a failed call takes the row out of its
            // loading state just as success does.
            notifyItemChanged(position, LoadingStatePayload(false))
        }
    }

    override fun onStarted() {
        listingFragment.adapter?.run {
            notifyItemChanged(position, LoadingStatePayload(true))
        }
    }

    override fun onSuccess(successResponse: ApiCallActionResponse?) {
        listingFragment.adapter?.run {
            notifyItemChanged(position, LoadingStatePayload(false))
        }
    }
}
