/*
 * Runnable that runs its callback directly for types 0 and 1 and hands it to
 * ZImageTextSnippetHost.runAction for any other type.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZImageTextSnippetHost

class LambdaRunnable(private val callback: () -> Unit, private val callbackType: Int) : Runnable {
    override fun run() {
        when (callbackType) {
            0 -> callback.invoke()
            1 -> callback.invoke()
            else -> ZImageTextSnippetHost.runAction(callback)
        }
    }
}
