/*
 * Shows one campaign's stories as a ViewPager2 page driven by a segmented progress bar. The
 * campaign index comes from the arguments, and state is shared through a view model owned by the
 * parent fragment when there is one. When stories load, the pager adapter and segment durations
 * are set up. One PagerCallback feeds pager and progress-bar events into a single callback, which
 * syncs both widgets, updates the shared StoryUiState and logs analytics. Collecting that state
 * lets each page pause, skip ahead or resume when the campaign or story changes. Going past the
 * last story moves to the next campaign or closes the screen.
 */
package com.application.services.partner.ui.fragments.stories

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource.ResourceStatus
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.databinding.FragmentStoriesBinding
import com.application.services.partner.ui.customviews.segmentedprogressbar.SegmentedProgressBar
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.StoriesViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.uikit.utils.setOnSingleClickListener
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StoriesFragment : BaseFragment(R.layout.fragment_mx_stories), StoryPlaybackControl {
    /**
     * The playback controls delegate to the progress bar and do nothing once the binding has been
     * cleared.
     */
    override fun pause() {
        binding?.progressBar?.pause()
    }

    override fun next() {
        binding?.progressBar?.next()
    }

    override fun play() {
        binding?.progressBar?.play()
    }

    companion object {
        /**
         * Moves to the next campaign, or leaves the screen from the last one. The size is
         * pre-decremented to the last index: with 3 campaigns, page 2 presses back while page 1
         * asks for campaign 2, story 0. With no campaigns the index becomes -1, so every page
         * takes the else branch.
         */
        internal fun advanceOrClose(fragment: StoriesFragment) {
            val stories = fragment.viewModel.storiesAssets.value?.data
            var numStories = stories?.campaigns?.size ?: 0
            if (fragment.itemPosition == --numStories) { // Last item
                fragment.activity?.onBackPressed()
            } else {
                val newItemPosition = fragment.itemPosition + 1
                // TYPE_CAMPAIGN hands the move to the state collectors of the pages sharing this
                // view model rather than moving a page directly.
                fragment.viewModel.uiState.update {
                    StoryUiState(0, newItemPosition, ChangeType.TYPE_CAMPAIGN)
                }
                // Half a second later this page is paused; the runnable keeps a reference to the
                // fragment, and pause does nothing if its view is gone by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment.pause()
                }, 500)
                // This logs the time spent on the story being left and restarts the clock. The
                // position passed here is story 0, where the next campaign starts.
                fragment.trackStoryView(0)
            }
        }
    }

    override fun onDestroyView() {
        // Pausing has to happen before the binding is cleared, since every playback call goes
        // through the binding and silently stops once it is null.
        binding?.progressBar?.pause()
        binding = null
        super.onDestroyView()
    }

    /**
     * Scoped to the parent fragment when there is one, so sibling pages under one parent share the
     * same assets, mute flag and UI state.
     */
    val viewModel: StoriesViewModel by viewModels(
        ownerProducer = { parentFragment ?: this },
        factoryProducer = { ViewModelFactory(requireContext()) }
    )

    val sourceScreen by lazy {
        arguments?.getString("arg_source_screen")
    }
    /**
     * Together with currentStoryIndex, this marks the story whose viewing time is being measured;
     * an index of -1 or a time of 0 means the next trackStoryView call logs nothing.
     */
    private var startTimeMillis = 0L
    private var currentStoryIndex = -1

    /**
     * Campaign index of this page, compared with uiState.currentCampaign to decide whether this
     * page is the one being shown.
     */
    val itemPosition by lazy {
        arguments?.getInt("item_pos", 0) ?: 0
    }

    var binding: FragmentStoriesBinding ? = null

    /**
     * Logs how long the previously timed story was shown, in whole seconds by integer division
     * (2,900 ms gives 2), then starts timing positionStory. The story fields come from the old
     * index, while the logged position is the new one. Passing -1 restarts the clock but makes the
     * next call log nothing.
     */
    private fun trackStoryView(positionStory: Int) {
        if (currentStoryIndex != -1 && startTimeMillis != 0L) {
            val camp = viewModel.getCampaign(itemPosition)
            val story = camp?.stories?.result?.storyCollection?.stories?.getOrNull(currentStoryIndex)
            AnalyticsEvent(
                "screen_impression",
                arrayOf(
                    "stories_view_duration",
                    AppPreferences.getResId(),
                    camp?.assetID.toString(),
                    story?.storyDuration.toString(),
                    ((System.currentTimeMillis() - startTimeMillis) / 1000).toString(),
                    sourceScreen,
                    positionStory.toString(),
                    story?.currentPageData?.id
                )
            ).track()
        }
        startTimeMillis = System.currentTimeMillis()
        currentStoryIndex = positionStory
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onResume() {
        super.onResume()

        // Only the page whose campaign is current resumes; other pages stay paused.
        if (itemPosition == viewModel.uiState.value.currentCampaign) {
            play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.statusBarColor
        // Last story index reached in each campaign, recorded on TYPE_STORY changes and used to
        // skip a page forward when its campaign is requested again.
        val remainingStories = mutableMapOf<Int, Int>()

        fun changeMuteLabel(isMuted: Boolean) {
            val res = if (isMuted) com.zomato.sushilib.R.string.sush_icon_volume_mute else com.zomato.sushilib.R.string.sush_icon_volume_up
            binding?.icSound?.text = context?.resources?.getString(res)
        }

        // Single entry point for pager selections, progress-bar events and the resync in
        // setupStoryViewPager. A position of -1 steps back to the previous campaign. A position
        // past this page's stories advances via advanceOrClose, which also happens for any
        // position when the list is null.
        val storyProgressChangeCallback: (Int, Int, Boolean) -> Unit = { position, prevPosition, canGoBack ->
            if (position == -1) {
                viewModel.uiState.update {
                    StoryUiState(0, it.currentCampaign - 1, ChangeType.TYPE_CAMPAIGN)
                }// Trigger previous campaign
            } else {
                val storyList = viewModel.getStories(itemPosition)
                if (position >= (storyList ?: emptyList()).size) {
                    advanceOrClose(this)
                } else {
                    // When canGoBack is true, only the pager moves and the progress bar is left
                    // where it is.
                    if (!canGoBack) {
                        binding?.progressBar?.setPosition(position)
                    }
                    binding?.viewPager?.setCurrentItem(position, false)
                    // A real change on the current page restarts the view timer and publishes the
                    // story as TYPE_STORY. The resync in setupStoryViewPager passes equal
                    // positions, so it skips this block.
                    if (prevPosition != position && itemPosition == viewModel.uiState.value.currentCampaign) {
                        trackStoryView(position)
                        viewModel.uiState.update {
                            StoryUiState(position, it.currentCampaign, ChangeType.TYPE_STORY)
                        }
                        val currentStory = viewModel.getStories(itemPosition)?.getOrNull(position)
                        AnalyticsEvent(
                            "screen_impression",
                            arrayOf(
                                AppPreferences.getResId(),
                                "screen_single_story",
                                position.toString(),
                                currentStory?.storyPageType,
                                currentStory?.currentPageData?.duration.toString(),
                                currentStory?.storyPageType2?.media?.mediaType,
                                sourceScreen,
                                (currentStory?.currentPageData?.bottomButton == null).toString(),
                                currentStory?.currentPageData?.id,
                            )
                        ).track()
                    }
                }
            }
        }

        // Given to the gallery adapter and to PagerCallback; both paths end in advanceOrClose.
        val endOfStorycallback: (() -> Unit) = {
            advanceOrClose(this)
        }

        val pagerCallback = PagerCallback(storyProgressChangeCallback, endOfStorycallback)
        // Local to this view, so a recreated view registers the listener again on its new progress
        // bar.
        var progressListenerAdded = false

        // Runs on every successful load. The segment count is set only before the first adapter
        // exists, and each load builds a new adapter that takes over the old adapter's list via
        // setList.
        fun setupStoryViewPager(storyList: List<Story>?) {
            if (binding?.viewPager?.adapter == null) {
                binding?.progressBar?.setSegmentCount(storyList?.size ?: 0)
            }
            if (storyList?.isNotEmpty() == true) {
                val storiesGalleryAdapter = StoriesGalleryAdapter(
                    storyList,
                    viewModel,
                    this,
                    endOfStorycallback
                )
                viewModel.storiesGalleryAdapter = storiesGalleryAdapter
                // Before the swap, the story on screen is logged and re-timed; if the new list no
                // longer has that index, -1 is passed so the next call logs nothing.
                binding?.viewPager?.detachAdapter()?.run {
                    if (currentStoryIndex != -1) {
                        trackStoryView(if (storyList.getOrNull(currentStoryIndex) != null) currentStoryIndex else -1)
                    }
                    list
                }?.let { storiesGalleryAdapter.setList(it) }
                binding?.viewPager?.attachAdapter(storiesGalleryAdapter)
                // A pending TYPE_CALLBACK state is republished as TYPE_STORY with the same
                // indices.
                viewModel.uiState.value.takeIf { it.changeType == ChangeType.TYPE_CALLBACK }?.run {
                    viewModel.uiState.update {
                        StoryUiState(currentStory, currentCampaign, ChangeType.TYPE_STORY)
                    }
                }
                // If a campaign change targets this page, the new adapter is refreshed.
                viewModel.uiState.value.takeIf { it.changeType == ChangeType.TYPE_CAMPAIGN && it.currentCampaign == itemPosition }?.run {
                    (binding?.viewPager?.adapter as? StoriesGalleryAdapter)?.refresh()
                }
            }
            // Replays the current item with equal positions, so the pager and progress bar are
            // synced without new tracking. With an empty list, item 0 is past the end, so this
            // calls advanceOrClose.
            binding?.viewPager?.currentItem?.run {
                storyProgressChangeCallback(this, this, false)
            }

            // Unregistering first keeps repeated loads from registering the same callback twice.
            binding?.viewPager?.unregisterOnPageChangeCallback(pagerCallback)
            binding?.viewPager?.registerOnPageChangeCallback(pagerCallback)
        }

        // The listener is added once per view. Each segment gets its duration from the view model
        // for videos and from page data otherwise; a null duration leaves that segment unchanged.
        fun setupProgress(storyList: List<Story>?) {
            if (!progressListenerAdded) {
                binding?.progressBar?.addPageChangeListener(pagerCallback)
                progressListenerAdded = true
            }

            storyList?.forEachIndexed { index, story ->
                story.let { currentStory ->
                    val currentStoryDuration = if (currentStory.storyPageType2?.media?.mediaType == StoriesThumbnailType.VIDEO_TYPE) {
                        viewModel.getVideoDuration(currentStory.storyPageType2.media.mediaUrl)
                    } else {
                        currentStory.currentPageData?.duration
                    }
                    currentStoryDuration?.let { duration ->
                        binding?.progressBar?.setDurationAtPosition(duration, index)
                    }
                }
            }
        }

        // Throws with the resource name of a view the layout lacks.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The guideline is only checked for presence, not kept.
        view.findViewById<Guideline>(R.id.guideline) ?: missingView(R.id.guideline)
        val icSound = view.findViewById<SushiIconTextView>(R.id.icSound) ?: missingView(R.id.icSound)
        val left = view.findViewById<View>(R.id.left) ?: missingView(R.id.left)
        val progressBar = view.findViewById<SegmentedProgressBar>(R.id.progress_bar) ?: missingView(R.id.progress_bar)
        val progressBarMain = view.findViewById<ProgressBar>(R.id.progress_bar_main) ?: missingView(R.id.progress_bar_main)
        val right = view.findViewById<View>(R.id.right) ?: missingView(R.id.right)
        val tv_close = view.findViewById<ImageView>(R.id.tv_close) ?: missingView(R.id.tv_close)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager) ?: missingView(R.id.viewPager)
        // Throws ClassCastException unless the root is a ConstraintLayout, which the binding
        // constructor needs.
        view as ConstraintLayout
        binding = FragmentStoriesBinding(
            view,
            icSound,
            left,
            progressBar,
            progressBarMain,
            right,
            tv_close,
            viewPager
        )
        // A lambda a page: references to the local function of two pages are equal, and LiveData refuses the second.
        viewModel.isMuted.observe(viewLifecycleOwner) { changeMuteLabel(it) }

        // Each successful load with data rebuilds the pager and segment durations for this page's
        // campaign; error and loading states leave the page as it is.
        viewModel.storiesAssets.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    it.data?.run {
                        setupStoryViewPager(viewModel.getStories(itemPosition))
                        setupProgress(viewModel.getStories(itemPosition))
                    }
                }
                ResourceStatus.ERROR -> {}
                ResourceStatus.LOADING -> {}
            }
        }

        // Reacts to each distinct value of the shared state for the view's lifetime, gated at
        // Lifecycle.State.STARTED.
        viewModel.uiState.asStateFlow().collectWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
        ) {
            // A campaign never reached counts as story 0.
            val remainingStory = remainingStories.getOrPut(it.currentCampaign) { 0 }
            if (it.changeType != ChangeType.TYPE_STORY) {
                // Example: saved story 3 and requested story 0 means the target campaign's page
                // pauses, skips three segments, then resumes only if this campaign is current.
                if (remainingStory > it.currentStory) {
                    if (itemPosition == it.currentCampaign) {
                        pause()
                        val diff = remainingStory - it.currentStory
                        repeat(diff) { _ ->
                            next()
                        }
                        if (itemPosition == viewModel.uiState.value.currentCampaign) {
                            play()
                        }
                    }
                } else if (it.currentStory != 0) {
                    viewModel.uiState.update { state ->
                        StoryUiState(0, state.currentCampaign, state.changeType)
                    }
                }
            }
            if (it.changeType == ChangeType.TYPE_STORY) {
                // Story changes record progress for their campaign and redraw the adapter.
                remainingStories[it.currentCampaign] = it.currentStory
                (binding?.viewPager?.adapter as? StoriesGalleryAdapter)?.refresh()
            }
        }

        binding?.icSound?.setOnSingleClickListener {
            // Toggles mute; a null value stays null.
            viewModel.isMuted.value = viewModel.isMuted.value?.not()
        }

        // One screen impression is logged per created view.
        AnalyticsEvent(
            "screen_impression", arrayOf(
                AppPreferences.getResId(),
                "screen_stories",
                sourceScreen
            )
        ).track()
    }

    /**
     * Registered on both the pager and the progress bar, turning their events into the two
     * callbacks it holds.
     */
    private class PagerCallback(private val storyProgressChangeCallback: (Int, Int, Boolean) -> Unit, private val endOfStorycallback: (() -> Unit)): ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // prevPosition -1 never equals a real position, so a selection on the current page is
            // always tracked.
            storyProgressChangeCallback(position, -1, false)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // ViewPager2 reports only scroll states 0, 1 and 2, so this branch runs only when
            // another caller passes -1.
            if (state == -1) {
                // early handling when at end of story reaching end fast
                endOfStorycallback()
            }
        }
    }
}
