package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A v2 type 44 card in a list, with its container's colour switch: the card takes the switch's colour under an
 * overlay of its old one, which the ripple ([rippleAnimator], from [rippleStartValue] down to 0) fades out.
 */
class V2ImageTextSnippetType44Holder(val snippetView: V2ImageTextSnippetType44View) :
    RecyclerView.ViewHolder(snippetView), Callback {

    /** The running ripple; null when none runs. */
    var rippleAnimator: ValueAnimator? = null

    /** The old colour's overlay alpha as the ripple starts: opaque. */
    val rippleStartValue: Int = 255

    /** Switches the card (and its data) to [data]'s colour, its old colour laid over it for the ripple to fade. */
    fun applyColorSwitch(data: ColorSwitchData) {
        val context = snippetView.context
        val oldColor = ViewUtils2.getColorFromData(context, snippetView.currentData?.bgColor) ?: Color.TRANSPARENT
        snippetView.currentData?.let {
            it.bgColor = data.bgColor
            it.shownViewBgAnimation = true
        }
        snippetView.foreground = ColorDrawable(oldColor)
        snippetView.setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: Color.TRANSPARENT)
    }

    /** One step of the ripple: the overlay's alpha. */
    fun updateRipple(alpha: Int) {
        snippetView.foreground?.alpha = alpha
    }

    /** Stops the ripple and drops its overlay. */
    fun resetAnimation() {
        rippleAnimator?.cancel()
        rippleAnimator = null
        snippetView.foreground = null
    }

    override fun onAnimationFinished() {
        rippleAnimator = null
        snippetView.foreground = null
    }
}
