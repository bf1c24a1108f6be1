/*
 * Handles stories resource updates for the campaigns screen. It toggles the secondary loading view
 * for every status. On success it picks a starting campaign and story, publishes them to the view
 * model's uiState, and fills the tertiary ViewPager2 with one StoriesFragment per campaign, using
 * a cube page transformer. On error it shows the resource message. The campaign is chosen from
 * resource.data, but the story position comes from the view model's getCampaign and getStories.
 */
package com.application.services.partner.ui.fragments.stories

import android.os.Bundle
import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.stories.StoriesAssets
import com.application.services.partner.utils.FragmentListAdapter
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.UriUtils
import androidx.viewpager2.widget.ViewPager2
import com.application.services.uikit.animations.CubeOutTransformer
import com.application.services.uikit.utils.ViewUtils2
import kotlinx.coroutines.flow.update

class StoriesStateObserver(private val fragment: CampaignsFragment) : (Resource<StoriesAssets>) -> Unit {
    override fun invoke(resource: Resource<StoriesAssets>) {
        val secondaryView = fragment.binding?.secondaryView
        secondaryView?.visibility = if (UriUtils.isLoading(resource)) View.VISIBLE else View.GONE
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A null campaignId skips both searches and selects 0. The unread fallback
                    // runs only when a non-null id matches no campaign, and 0 is used if neither
                    // search finds one.
                    val assets = resource.data
                    // Prefer the requested campaign, else the first one that still has unread stories
                    val selIdx = fragment.campaignId?.let { id ->
                        assets?.campaigns?.indexOfFirst { it?.assetID == id }?.takeIf { it != -1 }
                            ?: assets?.campaigns?.indexOfFirst { c ->
                                val rawIdx = c?.readIndex ?: 0
                                // A campaign counts as unread when readIndex minus one, floored at
                                // 0, is below its story count. With 5 stories, readIndex 3 gives
                                // 2, which qualifies, and readIndex 6 gives 5, which does not.
                                // Zero stories never qualify.
                                val pos = (rawIdx - 1).coerceAtLeast(0)
                                val total = c?.stories?.result?.storyCollection?.stories?.size ?: 0
                                pos < total
                            }?.takeIf { it >= 0 }
                    } ?: 0

                    // selIdx, found in resource.data, is used here against the view model's data,
                    // so both must list campaigns in the same order.
                    val currentCampaign = fragment.viewModel.getCampaign(selIdx)
                    val rawRead = currentCampaign?.readIndex ?: 0
                    // itemPos is readIndex minus one when that is 0 or more and below the story
                    // count, otherwise 0. With 3 stories, readIndex 2 gives 1, and readIndex 0 or
                    // 4 gives 0. A null story list also gives 0.
                    val itemPos = (rawRead - 1).takeIf { it >= 0 }?.let { fragment.viewModel.getStories(selIdx) }?.let { s ->
                        if (rawRead - 1 < s.size) rawRead - 1 else 0
                    } ?: 0

                    // The state flow is replaced with the chosen story, the chosen campaign and
                    // TYPE_STORY.
                    fragment.viewModel.uiState.update { StoryUiState(itemPos, selIdx, ChangeType.TYPE_STORY) }

                    (fragment.binding?.tertiaryView as? ViewPager2)?.let { viewPager ->
                        val adapter = FragmentListAdapter(
                            fragment.childFragmentManager, fragment.lifecycle,
                            fixedItemCount = assets?.campaigns?.size,
                            onCreateFragment =  { i ->
                                val source = StringUtils.normalizeKey(fragment.sourceScreen)
                                StoriesFragment().apply {
                                    // Each page fragment receives the normalized source screen and
                                    // its own campaign index under these keys.
                                    arguments = Bundle().apply {
                                        putString("arg_source_screen", source)
                                        putInt("item_pos", i)
                                    }
                                }
                            }
                        )
                        // The adapter is set before the jump below, so selIdx refers to a page
                        // that exists in the new adapter.
                        viewPager.adapter = adapter
                    }
                    (fragment.binding?.tertiaryView as? ViewPager2)?.setCurrentItem(selIdx, false)
                    (fragment.binding?.tertiaryView as? ViewPager2)?.setPageTransformer(CubeOutTransformer())
                }

                // Error shows the resource message. Any other status only changes the secondary
                // view's visibility.
                Resource.Status.ERROR -> fragment.context?.let { context ->
                    ViewUtils2.showError(context, resource.message)
                }

                else -> Unit
            }
        }
}
