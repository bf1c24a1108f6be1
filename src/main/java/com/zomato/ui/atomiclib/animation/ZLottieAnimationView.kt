package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/** The kit's Lottie view. */
open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr)
