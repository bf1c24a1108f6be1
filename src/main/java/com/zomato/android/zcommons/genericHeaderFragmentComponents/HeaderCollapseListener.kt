package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.zomato.ui.atomiclib.data.HeaderStateListener

/** The header collapsed: the collapsed bar and its title show; the host hears of it. */
class HeaderCollapseListener(private val fragment: HomeListGenericHeaderFragment) : () -> Unit {
    override fun invoke() {
        fragment.collapsingRoot?.visibility = View.VISIBLE
        fragment.collapsedTitle?.visibility = View.VISIBLE
        fragment.getFromParent(HeaderStateListener::class.java)?.onHeaderStateUpdated()
    }
}
