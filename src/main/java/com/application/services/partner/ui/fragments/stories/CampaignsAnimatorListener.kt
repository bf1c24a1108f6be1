/*
 * Starts story playback once an animation ends. If the fragment still has a view, it watches the
 * shared stories data. On success it sets the begin guideline, calls play on the view model and
 * refreshes the gallery adapter. Other callbacks and statuses do nothing.
 */
package com.application.services.partner.ui.fragments.stories

import android.animation.Animator
import androidx.constraintlayout.widget.Guideline
import com.application.services.partner.R
import com.application.services.partner.data.Resource.ResourceStatus

class CampaignsAnimatorListener(private val campaignsFragment: CampaignsFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // viewLifecycleOwner throws while the fragment has no view, so this check has to come
        // before observe; the observer is dropped when that view is destroyed.
        if (campaignsFragment.view != null) {
            campaignsFragment.viewModel.storiesAssets.observe(campaignsFragment.viewLifecycleOwner) {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        campaignsFragment.view?.findViewById<Guideline>(R.id.guideline_begin)?.setGuidelinePercent(-1f)
                        campaignsFragment.viewModel.play()
                        campaignsFragment.viewModel.storiesGalleryAdapter?.refresh()
                    }
                    ResourceStatus.ERROR -> {}
                    ResourceStatus.LOADING -> {}
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
