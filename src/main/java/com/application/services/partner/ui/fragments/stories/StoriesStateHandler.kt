/*
 * Handles each stories resource update for one campaign page. For every status it first shows or
 * hides the loading spinner. On success it builds the story pager, the segmented progress bar, the
 * left and right touch areas and the close button. On error it shows the resource message. The
 * success path reads the campaign from the view model's storiesAssets at the fragment's
 * itemPosition, not from the resource argument. The progress bar listener then moves pages and
 * pauses or resumes playback.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.stories.StoriesAssets
import com.application.services.partner.ui.customviews.segmentedprogressbar.SegmentedProgressListener
import com.application.services.partner.utils.FragmentListAdapter
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.UriUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2

class StoriesStateHandler(private val fragment: StoriesFragment) : (Resource<StoriesAssets>) -> Unit {
    override fun invoke(resource: Resource<StoriesAssets>) {
        val loadingView = fragment.binding?.progressBarMain
        // This runs before the status branch, so the spinner is updated for every status,
        // including loading.
        loadingView?.visibility = if (UriUtils.isLoading(resource)) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val assets =
                    fragment.viewModel.storiesAssets.value?.data
                val campaign =
                    assets?.campaigns?.get(fragment.itemPosition)
                val items = campaign?.stories?.result?.storyCollection?.stories
                // Only an empty list stops here with a toast. A null list, from a missing campaign
                // or missing data, falls through, and the progress bar gets zero segments and no
                // durations.
                if (items?.size == 0) {
                    fragment.context?.let { context ->
                        ViewUtils2.showToast(
                            context,
                            ResourceUtils2.mContext.resources.getString(R.string.no_stories_found)
                        )
                    }
                    return
                }
                // Each duration is storyDuration scaled by 1000, so 7 becomes 7000. A null story
                // or null duration falls back to 5000.
                val durations = items?.map { story ->
                    (story?.storyDuration?.times(1000L))?.toLong() ?: 5_000L
                }
                // currentIndex is readIndex minus one, kept only if it is inside the list. With 5
                // items, readIndex 3 gives 2, while readIndex 0 or 6 gives null.
                val currentIndex = campaign?.readIndex?.minus(1)?.takeIf { idx -> idx in 0 until (items?.size ?: 0) }

                fragment.binding?.viewPager?.let { pager: ViewPager2 ->
                    val adapter =
                        FragmentListAdapter(
                            fragment.childFragmentManager, fragment.lifecycle,
                            fixedItemCount = items?.size,
                            onCreateFragment = StoryPageFactory2(items, fragment)
                        )
                    pager.adapter = adapter
                }

                // User swipes are disabled, so pages change from code, such as the progress bar
                // listener below.
                fragment.binding?.viewPager?.isUserInputEnabled = false
                // A null currentIndex goes to setup unchanged, while the pager below falls back to
                // page 0.
                fragment.binding?.progressBar?.setup(currentIndex, items?.size ?: 0, durations ?: emptyList())
                fragment.binding?.viewPager?.setCurrentItem(currentIndex ?: 0, false)

                // The left and right areas each get three progress actions through
                // StringUtils.setTouchHandlers. Their order in the argument list decides which
                // touch event triggers which action.
                fragment.binding?.left?.let { area ->
                    StringUtils.setTouchHandlers(
                        area,
                        ClearProgressAction(fragment),
                        PauseProgressAction(fragment),
                        ResumeProgressAction(fragment),
                    )
                }
                fragment.binding?.right?.let { area ->
                    StringUtils.setTouchHandlers(
                        area,
                        ResetProgressAction(fragment),
                        StopProgressAction(fragment),
                        StartProgressAction(fragment),
                    )
                }
                // The listener links progress events to the fragment: onNext changes the page,
                // onFinished ends the stories, and pause and resume control playback.
                fragment.binding?.progressBar?.let { progressBar ->
                        progressBar.listener = SegmentedProgressListener(
                                onNext = StoriesPageChangeHandler(fragment),
                                onFinished = StoryEndAction(fragment),
                                onPause = PauseStoryAction(fragment),
                                onResume = ResumeStoryAction(fragment)
                            )
                    }
                // The close button is routed to the fragment's back-pressed handling.
                fragment.binding?.tvClose?.let { closeButton ->
                    ViewUtils2.setClickListener(closeButton, BackPressedAction(fragment))
                }
            }
            // Error shows the resource message. Any other status only affects the spinner above.
            Resource.Status.ERROR -> fragment.context?.let { context ->
                ViewUtils2.showError(context, resource.message)
            }
            else -> Unit
        }
    }
}
