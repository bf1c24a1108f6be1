package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZDataInterface
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.updateMargins

/** An image slot that shows either a server image or its Lottie animation, one at a time. */
class ZLottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val imageView = ZRoundedImageView(context)
    val lottieAnimationView = ZLottieAnimationView(context)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lottieAnimationView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

/** A row of the kit: an image or animation (ZLottieImageView) followed by a title, from a ZDataInterface. */
class ZLottieImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val lottieImageView = ZLottieImageView(context)
    val titleView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(lottieImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Null data hides the row; an image whose animation has a url plays that instead of the picture. */
    fun setData(data: ZDataInterface?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        titleView.setTextData(data.getZTitle())
        val image = data.getZImage()?.imageData
        val animation = image?.animationData?.takeIf { !it.url.isNullOrEmpty() }
        if (animation != null) {
            lottieImageView.imageView.visibility = View.GONE
            lottieImageView.lottieAnimationView.setAnimationData(animation)
        } else {
            lottieImageView.lottieAnimationView.visibility = View.GONE
            lottieImageView.imageView.visibility = if (image?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
            ViewUtils2.setImageData(lottieImageView.imageView, image)
        }
        lottieImageView.visibility =
            if (lottieImageView.imageView.visibility == View.VISIBLE || animation != null) View.VISIBLE else View.GONE
    }

    /**
     * Sizes the image slot (px), rounds the picture by cornerRadius (px, none when null) and puts
     * the gap spacingRes (a dimen) between the slot and the title; an animation (isLottie) is not rounded.
     */
    fun setImageDimensions(width: Int, height: Int, cornerRadius: Float?, spacingRes: Int, isLottie: Boolean) {
        ViewUtils2.setViewSize(lottieImageView, width, height)
        if (!isLottie) lottieImageView.imageView.setCornerRadius(cornerRadius ?: 0f)
        titleView.updateMargins(left = resources.getDimensionPixelOffset(spacingRes))
    }
}
