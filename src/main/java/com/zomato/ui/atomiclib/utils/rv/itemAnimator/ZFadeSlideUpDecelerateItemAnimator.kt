package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView

/** Item animator whose added rows fade in while sliding up into place, slowing as they land. */
class ZFadeSlideUpDecelerateItemAnimator : ZBaseItemAnimator() {

    /** Holders whose slide-up addition is running. */
    val pendingSlides = ArrayList<RecyclerView.ViewHolder>()

    override fun prepareAdd(view: View) {
        view.alpha = 0f
        view.translationY = view.height.toFloat()
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        pendingSlides.add(holder)
        animation.alpha(1f).translationY(0f).setInterpolator(DecelerateInterpolator()).setDuration(addDuration)
            .setListener(ZFadeSlideUpEndListener(view, animation, holder, this)).start()
    }

    override val runningLists get() = super.runningLists + listOf(pendingSlides)
}
