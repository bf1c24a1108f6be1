package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper

/** A chat bubble's body: a vertical column no wider than three quarters of the screen. */
class ChatBubbleBackground @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /** The widest the bubble may be, in pixels; with [includePadding] false, the room left inside its padding. */
    fun getMaxWidth(includePadding: Boolean): Int {
        val max = (ChatFragmentHelper.getScreenWidth(context) * MAX_WIDTH_FRACTION).toInt()
        return if (includePadding) max else max - paddingStart - paddingEnd
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val max = getMaxWidth(true)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        val spec = if (max > 0 && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || size > max)) {
            MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(spec, heightMeasureSpec)
    }

    companion object {
        const val MAX_WIDTH_FRACTION = 0.75f
    }
}
