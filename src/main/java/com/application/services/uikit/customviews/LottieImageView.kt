/*
 * Shows either a Lottie animation or a plain image in the same slot, both stacked in a
 * FrameLayout. setImageData looks for Lottie data in the ImageData, hides the other child, and
 * hands the data to the matching ViewUtils2 helper.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.ViewUtils2

/* renders either Lottie/plain images
 depending on what "data" is sent. */
class LottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Although lazy, both children are created at construction, because init adds them.
     */
    private val imageView by lazy {
        ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )
        }
    }

    private val lottieView by lazy {
        LottieAnimationView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    init {

        addView(imageView)

        // Added second, so the Lottie view is drawn above the image view wherever both are
        // visible.
        addView(lottieView)

    }

    fun setImageData(data: ImageData?) {
        val lottieData = data?.lottieData

        if (lottieData != null) {

            imageView.visibility = View.GONE
            ViewUtils2.setLottieData(lottieView, lottieData)

        } else {
            // A null data also takes this branch, so null is passed on to the image helper.
            lottieView.visibility = View.GONE
            ViewUtils2.setImageData(imageView, data)

        }
    }


}
