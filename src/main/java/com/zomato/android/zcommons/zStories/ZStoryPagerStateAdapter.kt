/*
 * A ViewPager2 FragmentStateAdapter bound to the given fragment manager and lifecycle, which hands
 * the page count and fragment creation to a ZStoriesPagerAdapterCommunicator.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ZStoryPagerStateAdapter(
    fm: FragmentManager,
    lifeCycle: Lifecycle,
    zStoriesPagerAdapterCommunicator: ZStoriesPagerAdapterCommunicator

) : FragmentStateAdapter(fm, lifeCycle) {

    val communicator = zStoriesPagerAdapterCommunicator

    override fun getItemCount() = communicator.getStoryCount()

    override fun createFragment(position: Int) = communicator.getFragmentAt(position)
}
