/*
 * Feeds a ViewPager2 from a fragment list or a factory callback. The page count is fixedItemCount
 * when given, otherwise the list size, and each page comes from the callback before falling back
 * to the list.
 */
package com.application.services.partner.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter<T : Fragment>(
    fragmentManager: FragmentManager, 
    lifecycle: Lifecycle,
    var fragments: List<T> = emptyList(),
    val fixedItemCount : Int? = null,
    val onCreateFragment: (Int) -> T? = { null }
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = fixedItemCount ?: fragments.size
    // The fallback order is callback result, then the fragment at position, then the first
    // fragment, then an empty Fragment. For example, with fixedItemCount 3, a one-item list and a
    // callback that returns null, positions 1 and 2 get that same first instance.
    override fun createFragment(position: Int): Fragment = onCreateFragment(position) ?: fragments.getOrNull(position) ?: fragments.firstOrNull() ?: Fragment()
    fun fragmentAt(position: Int): T? = fragments.getOrNull(position)
}
