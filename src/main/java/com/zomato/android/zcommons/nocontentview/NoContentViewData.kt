package com.zomato.android.zcommons.nocontentview

/** Which failure a no-content view tells of: 0 no network, 1 the server's answer failed. */
class NoContentViewData {
    var type: Int = TYPE_NO_NETWORK

    companion object {
        const val TYPE_NO_NETWORK = 0
        const val TYPE_ERROR = 1
    }
}
