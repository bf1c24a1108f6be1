/*
 * Binds a ZImageViewContainerData to a rounded image inside a frame container. It builds new
 * layout params for the image from its size, fixed size, margins and gravity. It sizes the
 * container from containerWidth or the gravity, then sets padding and the container's background
 * colour, and loads the image last. Each bind replaces the layout params of both views, so values
 * from an earlier bind do not carry over.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewContainerData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.zimageloader.ZImageLoader

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DataBindable<ZImageViewContainerData> {
    val imageView : ZRoundedImageView = itemView.findViewById(R.id.zImage)

    val imageContainer : FrameLayout = itemView.findViewById(R.id.zImageContainer)

    override fun setData(data: ZImageViewContainerData?) {
        // Null data returns early.
        val containerData = data ?: return
        val imageData = containerData.data
        // Painted on the container behind the image, not on the image itself.
        val blurHashColor = imageData.bgColor


        // A null width or height becomes WRAP_CONTENT, and every margin is a dimension resolved to
        // pixels.
        val layoutParams = FrameLayout.LayoutParams(
            /* width = */ imageData.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            /* height = */ imageData.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.bottomMargin = ViewUtils2.getDimenPx(imageData.layoutConfigData.marginBottom, imageView.context)
            this.topMargin = ViewUtils2.getDimenPx(imageData.layoutConfigData.marginTop, imageView.context)
            this.marginStart = ViewUtils2.getDimenPx(imageData.layoutConfigData.marginStart, imageView.context)
            this.marginEnd = ViewUtils2.getDimenPx(imageData.layoutConfigData.marginEnd, imageView.context)
        }

        // The fixed size overrides only when both values are non-zero: for example, fixedWidth 120
        // with fixedHeight 0 keeps the width and height from the line above.
        if (imageData.fixedWidth != 0 && imageData.fixedHeight != 0) {
            layoutParams.width = imageData.fixedWidth
            layoutParams.height = imageData.fixedHeight
        }

        imageView.let {rImageView ->
            val gravity = imageData.layoutConfigData.gravity
            imageContainer?.let { frameLayout ->
                val containerWidth = imageData.containerWidth
                // Container width: containerWidth wins, otherwise CENTER gravity makes the
                // container MATCH_PARENT so the image can centre across the full row, and any
                // other gravity wraps. The height always wraps.
                if (containerWidth != null) {
                    frameLayout.layoutParams = FrameLayout.LayoutParams(
                        containerWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                } else if (gravity == Gravity.CENTER) {
                    frameLayout.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                } else {
                    frameLayout.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
            }

            // A null gravity keeps the params' default gravity.
            layoutParams.gravity = gravity ?: layoutParams.gravity

            rImageView.layoutParams = layoutParams

            rImageView.setPaddingRelative(
                ViewUtils2.getDimenPx(
                    imageData.layoutConfigData.paddingStart,
                    rImageView.context
                ),
                ViewUtils2.getDimenPx(
                    imageData.layoutConfigData.paddingTop,
                    rImageView.context
                ),
                ViewUtils2.getDimenPx(
                    imageData.layoutConfigData.paddingEnd,
                    rImageView.context
                ),
                ViewUtils2.getDimenPx(
                    imageData.layoutConfigData.paddingBottom,
                    rImageView.context
                )
            )

            // The colour is resolved against the item context and fills the whole container,
            // including any margin area around the image.
            imageContainer?.setBackgroundColor(
                ColorResolver.create(blurHashColor).resolve(itemView.context)
            )

            // Loaded after the layout params and padding are in place.
            ZImageLoader.loadImage(
                rImageView,
                imageData.image,
                null
            )
        }
    }
}
