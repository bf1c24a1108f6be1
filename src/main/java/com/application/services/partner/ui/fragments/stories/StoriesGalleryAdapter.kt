package com.application.services.partner.ui.fragments.stories

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.ui.viewmodels.StoriesViewModel

/** One campaign's story pages: a [SingleStoryFragment] a story, told its index and its campaign's. */
class StoriesGalleryAdapter(
    private var stories: List<Story>,
    private val viewModel: StoriesViewModel,
    private val fragment: StoriesFragment,
    private val onStoriesEnd: () -> Unit,
) : FragmentStateAdapter(fragment) {
    private val handler = Handler(Looper.getMainLooper())

    val list: List<Story> get() = stories

    fun setList(list: List<Story>) {
        stories = list
        notifyDataSetChanged()
    }

    /**
     * Binds the pages again, after the showing story or campaign changed. Posted, since the change
     * can arrive while the pager lays its pages out; item changes, since a whole data-set change
     * makes the pager rebind pages that are still in place, which it refuses.
     */
    fun refresh() {
        handler.post { notifyItemRangeChanged(0, itemCount) }
    }

    override fun getItemCount(): Int = stories.size

    override fun createFragment(position: Int): Fragment = SingleStoryFragment().apply {
        arguments = bundleOf("story" to stories[position], "arg_index" to position, "arg_campaign" to fragment.itemPosition)
    }
}

/** Takes the stories adapter off the pager, handing it back. */
fun ViewPager2.detachAdapter(): StoriesGalleryAdapter? = (adapter as? StoriesGalleryAdapter).also { adapter = null }

fun ViewPager2.attachAdapter(storiesAdapter: StoriesGalleryAdapter) {
    adapter = storiesAdapter
}
