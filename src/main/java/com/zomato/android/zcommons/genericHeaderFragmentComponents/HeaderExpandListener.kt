package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.zomato.ui.atomiclib.data.HeaderStateListener

/** The header expanded again: the collapsed bar and its title hide; the host hears of it. */
class HeaderExpandListener(private val fragment: HomeListGenericHeaderFragment) : () -> Unit {
    override fun invoke() {
        fragment.collapsingRoot?.visibility = View.GONE
        fragment.collapsedTitle?.visibility = View.GONE
        fragment.getFromParent(HeaderStateListener::class.java)?.onHeaderStateUpdated()
    }
}
