package com.zomato.android.zcommons.referralScratchCard

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType

/** The scratch card page's list model: which load ([requestType]) its last result answers. */
class ReferralScratchCardViewModel : ViewModel() {
    var requestType: RequestType? = null
}
