package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image-text v3 type 27's card's container: its image, and the animation a tap swaps it for (the
 * merged v2 type 18 and v2 type 72 click groups cast to it).
 */
class V3ImageTextSnippetType27Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType27> {

    var currentData: V3ImageTextSnippetDataType27? = null
        private set

    val imageView: ImageView = ImageView(context).also { addView(it) }

    val lottieView: LottieAnimationView = LottieAnimationView(context).also {
        it.visibility = View.GONE
        addView(it)
    }

    override fun setData(t: V3ImageTextSnippetDataType27?) {
        currentData = t
    }
}
