package com.zomato.chatsdk.activities.fragments

import androidx.recyclerview.widget.DefaultItemAnimator
import java.lang.ref.WeakReference

/** Run once the chat window has laid out rows taken away without animation: its row animations come back on. */
class FragmentRefresh(fragment: ChatMainWindowFragment) : Runnable {
    private val fragmentRef = WeakReference(fragment)

    override fun run() {
        fragmentRef.get()?.chatWindow?.itemAnimator = DefaultItemAnimator()
    }
}
