/*
 * Builds a SingleStoryFragment for a page index and passes it the story, the index and the
 * fragment's current campaign position as arguments.
 */
package com.application.services.partner.ui.fragments.stories

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.data.model.stories.Story

class StoryPageFactory2(
    private val stories: List<Story>?,
    private val fragment: StoriesFragment
) : (Int) -> Fragment {

    override fun invoke(index: Int): Fragment {
        // A null list or an index outside it gives a null story argument instead of an exception.
        val story = stories?.getOrNull(index)
        val position = fragment.itemPosition

        val f = SingleStoryFragment()
        val args = Bundle().apply {
            putParcelable("story", story)
            putInt("arg_index", index)
            putInt("arg_campaign", position)
        }
        f.arguments = args
        return f
    }
}
