/*
 * Builds one ZStoriesParentFragment per story in onCreate, before any view exists, and hands the
 * list to a ViewPager2 whose adapter asks this fragment, as its communicator, for the count and
 * the fragment at each position. A ZStoryPageChangeListener is given this fragment.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/**
 * A collection of stories (argument "zstory_type_3_data", a ZStoriesCollectionData) paged
 * sideways, one ZStoriesParentFragment a story, opening at the collection's start position.
 * It tracks the page shown and whether the last move went back.
 */
class ZStoryParentFragmentWithViewPager : Fragment(), ZStoriesPagerAdapterCommunicator {

    /** The page fragments, by position. */
    val stories = ArrayList<Fragment>()
    var currentPage: Int = 0
    var isBackward: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val collection = arguments?.getSerializable("zstory_type_3_data") as? ZStoriesCollectionData
        collection?.stories?.forEach { story ->
            stories.add(ZStoriesParentFragment().apply {
                // Each child gets a fresh copy of this fragment's arguments, so the story put into
                // one copy never reaches another child or the parent.
                arguments = Bundle(this@ZStoryParentFragmentWithViewPager.arguments ?: Bundle()).apply {
                    putSerializable("lockdown_piggy_back_data", story)
                }
            })
        }
        // Clamped to the pages: a start of 7 with 3 stories gives 2, and -1 gives 0. With no
        // stories the range is 0 to 0, and a missing start gives 0.
        currentPage = collection?.startPosition?.coerceIn(0, (stories.size - 1).coerceAtLeast(0)) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view as ViewPager2
        pager.adapter = ZStoryPagerStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, this)
        pager.registerOnPageChangeCallback(ZStoryPageChangeListener(this))
        pager.setCurrentItem(currentPage, false)
    }

    override fun getStoryCount(): Int = stories.size

    override fun getFragmentAt(position: Int): Fragment = stories[position]
}
