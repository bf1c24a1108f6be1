package com.zomato.android.zcommons.referralScratchCard

import java.io.Serializable

/** Posted when a reward changed: the scratch card page loads again with the reward's [params]. */
class RefreshRewardPageData(val params: String?) : Serializable
