package com.zomato.chatsdk.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Follows the chat window's view lifecycle, which it holds weakly ([lifecycleReference]) for the window's rows to
 * read; the reference is dropped when the view is destroyed.
 */
class ZChatFragmentLifecycleObserver : DefaultLifecycleObserver {
    var lifecycleReference: WeakReference<Lifecycle>? = null

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleReference = null
    }
}
