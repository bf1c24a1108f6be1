/*
 * Declares the reward source that the view model observes through getResultLiveData and starts
 * loading through the suspending fetchLoyaltyReward.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.NetworkResource

interface DetailedScratchCardRepository {
    fun getResultLiveData(): MutableLiveData<NetworkResource<Any?>>
    suspend fun fetchLoyaltyReward(referralId: String?, rewardId: Int)
}
