package com.google.firebase.remoteconfig.internal

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elsavo.app.v2.productdetailsv2.FileResultCallback
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay

/**
 * A merged result callback (under a shrunk name): [id] picks what runs against [target]. Written for the case
 * the supplies product page passes: 9 (HPProductDetailsV2Fragment's camera), a taken photo goes on as the page's
 * photo file; a cancelled camera does nothing; 12, HomeListGenericHeaderFragment's pull to refresh, loads its page
 * again; 14, the generic listing's failure overlay's retry (`exoplayer2.analytics.l_2`), loads the listing again.
 */
class g_2(private val target: Any, private val id: Int) : ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener, BaseNitroOverlay.RetryListener {
    override fun onRetryClicked() {
        when (id) {
            14 -> (target as GenericListingViewModel).fetchData()
        }
    }

    override fun onRefresh() {
        when (id) {
            12 -> (target as HomeListGenericHeaderFragment).getViewModel().loadData(null)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (id) {
            9 -> {
                val fragment = target as HPProductDetailsV2Fragment
                if (result.resultCode == Activity.RESULT_OK) FileResultCallback(fragment).invoke(fragment.photoFile)
            }
        }
    }
}
