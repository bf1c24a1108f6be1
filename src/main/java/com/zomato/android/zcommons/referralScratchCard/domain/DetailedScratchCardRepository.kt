package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.NetworkResponse

/**
 * Results of fetchLoyaltyReward are published through getResultLiveData, not returned.
 */
interface DetailedScratchCardRepository {
    fun getResultLiveData(): MutableLiveData<NetworkResponse>
    suspend fun fetchLoyaltyReward(referralId: String?, rewardId: Int)
}
