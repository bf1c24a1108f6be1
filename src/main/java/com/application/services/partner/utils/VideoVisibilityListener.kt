package com.application.services.partner.utils

import androidx.media3.ui.PlayerView

class VideoVisibilityListener(
    private val fragment: VideoFragment
): PlayerView.ControllerVisibilityListener {

    override fun onVisibilityChanged(visibility: Int) {
        fragment.binding?.run {
            // Copies the controller's visibility constant onto the top gradient, the back arrow and the buttons' footer so
            // they show and hide together with the playback controls. A null binding, after the
            // view is gone, is ignored.
            gradientContainer.visibility = visibility
            back.visibility = visibility
            createOfferButton.visibility = visibility
        }
    }
}
