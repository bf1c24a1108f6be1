package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** V2 image-text type 53's animated image: the kit's deferred action widens it to its animation's aspect ratio. */
class ZV2ImageTextSnippetType53(context: Context) : FrameLayout(context) {

    val lottieView = ZLottieAnimationView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }
}
