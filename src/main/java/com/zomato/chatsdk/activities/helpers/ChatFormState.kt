package com.zomato.chatsdk.activities.helpers

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

/**
 * The chat window's form panel [formLayout] and its state: whether the server enabled the form and its input,
 * and the drag between the collapsed header (its first child) and the open form, which the window's touch
 * handler measures on the first touch, moves with the finger and snaps open or shut at [snapThreshold].
 */
class ChatFormState(val formLayout: LinearLayout, val host: Fragment) {

    var formEnabled = false
    var isInputEnabled = true

    /** The part that stays when the form is shut. */
    val collapsedView: View
        get() = formLayout.getChildAt(0) ?: formLayout

    /** The panel whose height the drag changes. */
    val expandableView: View
        get() = formLayout

    /** The open form's tallest height: most of the screen. */
    val maxHeight: Int
        get() = (host.resources.displayMetrics.heightPixels * MAX_HEIGHT_FRACTION).toInt()

    var collapsedHeight: Int? = null
    var expandedHeight: Int? = null
    var snapThreshold: Int? = null

    /** The snap point before the heights are measured: half the tallest height. */
    val defaultSnapThreshold: Int
        get() = maxHeight / 2

    /** Applies a snap animation's height to the panel. */
    val heightAnimatorListener = ValueAnimator.AnimatorUpdateListener { animator ->
        expandableView.layoutParams = expandableView.layoutParams.apply { height = animator.animatedValue as Int }
    }

    /** The server took the form away: it is disabled, its heights forgotten and its panel back to its own size. */
    fun reset() {
        formEnabled = false
        isInputEnabled = true
        collapsedHeight = null
        expandedHeight = null
        snapThreshold = null
        expandableView.layoutParams = expandableView.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        formLayout.visibility = View.GONE
    }

    private companion object {
        const val MAX_HEIGHT_FRACTION = 0.8f
    }
}
