package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

/** The kit's Lottie view. */
open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /** Plays the server animation from its url (hidden when it has none), repeating as it says. */
    fun setAnimationData(data: AnimationData?) {
        val url = data?.url
        if (url.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        repeatCount = data.repeatCount ?: 0
        setAnimationFromUrl(url)
        playAnimation()
    }

    /** Plays the loaded animation from where it stands. */
    fun playLottie() = playAnimation()

    companion object {
        /** setAnimationData on view, when there is one. */
        @JvmStatic
        fun setAnimationData(view: ZLottieAnimationView?, data: AnimationData?) {
            view?.setAnimationData(data)
        }
    }
}
