/*
 * Renders an optional media banner from view model data: null hides the container, otherwise
 * images, title, subtitle and a click handler are applied. Image loading depends on the fragment's
 * state, while the text and click wiring run for every non-null value.
 */
package com.elsavo.app.v2.listing

import android.view.View
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.MediaBannerData

internal class MediaBannerObserver(private val fragment: HPListingFragment) :
    Function1<MediaBannerData?, Unit> {
    override fun invoke(data: MediaBannerData?) {
        if (data == null) {
            fragment.binding.mediaBannerContainer.visibility = View.GONE
        } else {
            val binding = fragment.binding
            binding.mediaBannerContainer.visibility = View.VISIBLE
            // Images load only when the fragment is added and isUiReady passes; otherwise the
            // image views keep whatever they last showed, and their visibility is left as it was.
            if (fragment.isAdded) {
                if (fragment.isUiReady()) {
                    Glide.with(fragment.requireContext()).load(data.imageUrl)
                        .into(binding.mediaBannerImage)
                    binding.mediaBannerImage.visibility =
                        (!data.imageUrl.isNullOrBlank()).toVisibility()
                    Glide.with(fragment.requireContext()).load(data.secondaryImageUrl)
                        .into(binding.mediaBannerSecondaryImage)
                    binding.mediaBannerSecondaryImage.visibility =
                        (!data.secondaryImageUrl.isNullOrBlank()).toVisibility()
                }
            }

            binding.mediaBannerTitle.applyFields(
                text = data.title,
                pIsVisible = !data.title.isNullOrBlank()
            )

            binding.mediaBannerSubtitle.applyFields(
                text = data.subtitle,
                pIsVisible = !data.subtitle.isNullOrBlank()
            )
            // Each non-null banner replaces the container's click listener, passing the data and
            // the fragment.
            binding.mediaBannerContainer.setOnClickListener(ClickDispatcher(6, data, fragment))
        }
    }
}
