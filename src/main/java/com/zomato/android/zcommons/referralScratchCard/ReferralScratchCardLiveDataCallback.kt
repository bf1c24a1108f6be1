package com.zomato.android.zcommons.referralScratchCard

/** The scratch card page's state updates: each state the page's model posts is kept on [fragment]. */
class ReferralScratchCardLiveDataCallback(private val fragment: ReferralScratchCardFragment) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        fragment.pageState = state
    }
}
