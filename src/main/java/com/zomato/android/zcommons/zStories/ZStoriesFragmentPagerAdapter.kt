/*
 * Builds story pages for a FragmentStatePagerAdapter. The page count and each page's story both
 * come from the ZStoryDataProvider.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ZStoriesFragmentPagerAdapter(
    fm: FragmentManager,
    pagerAdapterCommunicator: ZStoryDataProvider
) : FragmentStatePagerAdapter(fm) {

    val communicator = pagerAdapterCommunicator

    override fun getCount() = communicator.getStoryCount()

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // Each new ZStoriesParentFragment receives its position's story under the
        // lockdown_piggy_back_data key, so that fragment has to read it back under the same key.
        bundle.putSerializable(
            "lockdown_piggy_back_data",
            communicator.getStoryAt(position)
        )
        return ZStoriesParentFragment().apply {
            arguments = bundle
        }
    }
}
