package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.databinding.LottieImageBinding

/** LottieImageVR's fallback when a row has no lottie url: the lottie view is hidden. */
class LottieFallbackHandler(binding: LottieImageBinding) {
    init {
        binding.lottie.visibility = View.GONE
    }
}

/** LottieImageVR's fallback when a row has no image url: the image view is hidden. */
class ImageFallbackHandler(binding: LottieImageBinding) {
    init {
        binding.image.visibility = View.GONE
    }
}
