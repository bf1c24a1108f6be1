package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View

/** The page's header collapsed: its collapsed bar (back arrow and title) shows. */
class HeaderCollapseListener(private val fragment: HomeListGenericHeaderFragment) : Runnable {
    override fun run() {
        fragment.collapsingRoot?.visibility = View.VISIBLE
    }
}
