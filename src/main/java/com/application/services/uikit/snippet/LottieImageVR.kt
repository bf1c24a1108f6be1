/*
 * Binds LottieImageRvData into a layout with a lottie view and an image view. The bind step
 * applies optional background config and layout config to the root, then derives one height from
 * the screen width and the aspect ratio. It fills each view on its own from its own URL and calls
 * a fallback handler for each view whose URL is null or blank. Both views can be visible at once.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LottieImageBinding
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.zimageloader.ZImageLoader

class LottieImageVR :
    ViewRenderer<LottieImageRvData, RecyclerView.ViewHolder>(LottieImageRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LottieImageBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return BindingViewHolder<LottieImageRvData>(binding)
    }

    override fun bindViewHolder(model: LottieImageRvData, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as BindingViewHolder<*>).binding.run {
            // Any other binding type is left untouched.
            if (this is LottieImageBinding) {
                // Apply background from config if enabled
                if (model.applyBgFromConfig) {
                    this.root.applyBgConfig(model.bgConfigData)
                }

                // Apply layout config
                this.root.applyLayoutConfig(model.layoutConfigData)

                // Height is screen width over aspectRatio: a 1080-pixel-wide screen with ratio 2.0
                // gives 540. With no ratio, both views keep their inflated height.
                val targetHeight = model.aspectRatio?.let { aspectRatio ->
                    val screenWidph = ResourceUtils.mContext.resources.displayMetrics.widthPixels
                    val height = (screenWidph / aspectRatio).toInt()

                    height
                }
                var lottieSuccess = false

                model.lottieUrl?.takeIf { it.isNotBlank() }?.let { lottieUrl ->

                    lottie.apply {
                        visibility = View.VISIBLE
                        targetHeight?.let { layoutParams?.height = it }
                        // Stops whatever a recycled holder was playing before the new URL is set.
                        cancelAnimation()
                        setAnimationFromUrl(lottieUrl)
                        playAnimation()

                    }.let {
                        // The flag records that a non-blank URL was handed over, not that the
                        // animation loaded.
                        lottieSuccess = true
                    }

                }

                if (!lottieSuccess) {
                    LottieFallbackHandler(this)
                }

                var imageSuccess = false

                model.imageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
                    image.apply {
                        visibility = View.VISIBLE
                        targetHeight?.let { layoutParams?.height = it }
                        ZImageLoader.o(
                                this,
                                imageUrl,
                                null,
                            )
                    }.let { imageSuccess = true }
                }

                // The same rule holds for the image: only a null or blank imageUrl reaches the
                // fallback.
                if (!imageSuccess) {
                    ImageFallbackHandler(this)
                }
            }
        }
    }
}
