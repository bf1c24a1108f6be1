/*
 * Callers observe the one LiveData that getResultLiveData returns, then call fetchLoyaltyReward
 * from a coroutine; each call posts LOADING and then exactly one SUCCESS or ERROR.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.commons.network.NetworkResource

/** Fetches a loyalty reward's card through [service], posting loading, then its data or the error. */
class DetailedScratchCardRepositoryImpl(private val service: RewardsAPIService) : DetailedScratchCardRepository {

    /**
     * The same instance serves every fetch, so an observer attached once sees all later loads.
     */
    private val resultLiveData = MutableLiveData<NetworkResource<Any?>>()

    override fun getResultLiveData(): MutableLiveData<NetworkResource<Any?>> = resultLiveData

    override suspend fun fetchLoyaltyReward(referralId: String?, rewardId: Int) {
        // postValue works off the main thread; if the result follows before delivery, observers
        // may only see the result.
        resultLiveData.postValue(NetworkResource(NetworkResource.NetworkState.LOADING))
        val result = try {
            // The service takes the reward id first, the reverse of this method's order.
            val response = service.fetchLoyaltyReward(rewardId, referralId)
            val body = response.body()
            // A success status with a null body still counts as an error.
            if (response.isSuccessful && body != null) {
                NetworkResource(NetworkResource.NetworkState.SUCCESS, body)
            } else {
                NetworkResource(NetworkResource.NetworkState.ERROR, null, response.message())
            }
        } catch (e: Exception) {
            // Any thrown exception becomes ERROR carrying its message.
            NetworkResource(NetworkResource.NetworkState.ERROR, null, e.message)
        }
        resultLiveData.postValue(result)
    }
}
