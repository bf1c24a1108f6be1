package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View

/** The page's header expanded again: its collapsed bar hides, as it starts. */
class HeaderExpandListener(private val fragment: HomeListGenericHeaderFragment) : Runnable {
    override fun run() {
        fragment.collapsingRoot?.visibility = View.GONE
    }
}
