package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.ZStoryFragmentData
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

/**
 * One page of the stories pager: it shows the story in its "lockdown_piggy_back_data" argument
 * (a StoryItemData) in the page fragment of the story's type, which gets the same arguments.
 */
class ZStoriesParentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored page keeps the child the fragment manager brings back.
        if (savedInstanceState != null) return
        val item = arguments?.getSerializable("lockdown_piggy_back_data") as? StoryItemData
        val page: Fragment = when (item?.data) {
            is ZStoryType2Data -> ZStoryFragmentType2()
            is ZStoryType4Data -> ZStoryFragmentType4().also {
                arguments?.putSerializable("z_story_type_4_data", ZStoryFragmentData(listOf(item)))
            }
            else -> ZStoryFragmentType1()
        }
        page.arguments = arguments?.let { Bundle(it) }
        childFragmentManager.beginTransaction().replace(R.id.container, page).commit()
    }

    /** Closes the stories screen. */
    fun closeStories() {
        activity?.finish()
    }
}
