package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The rewards calls of the scratch card pages, made on a module's network tag. */
interface RewardsAPIService {
    /** One loyalty reward's scratch card page. */
    @GET("v2/rewards/loyalty-reward")
    suspend fun fetchLoyaltyReward(
        @Query("reward_id") rewardId: Int,
        @Query("referral_id") referralId: String?
    ): Response<DetailedScratchCardData>

    /** The scratch card page (path guessed): a reward's [params] and the page's own [pageParams], as given. */
    @GET("v2/rewards/scratch-card-page")
    suspend fun fetchScratchCardPage(
        @Query("params") params: String?,
        @Query("page_params") pageParams: String?
    ): Response<ReferralScratchCardData>
}
