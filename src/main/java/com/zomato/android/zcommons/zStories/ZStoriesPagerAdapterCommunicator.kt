/*
 * Supplies a ViewPager2 story adapter with its page count and the fragment for each page.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

interface ZStoriesPagerAdapterCommunicator{
    fun getStoryCount(): Int
    fun getFragmentAt(position: Int): Fragment
}
