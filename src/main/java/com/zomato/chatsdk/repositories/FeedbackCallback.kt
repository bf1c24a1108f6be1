package com.zomato.chatsdk.repositories

import androidx.lifecycle.viewmodel.internal.a_2

/**
 * onClose carries no data, so closing is reported apart from onResult.
 */
interface FeedbackCallback {
    fun onResult(result: a_2)
    fun onClose()
}
