package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** A list row holding one Lottie animation, shown and played by the kit's deferred action. */
class LottieAnimationViewHolder(val lottieView: ZLottieAnimationView) : RecyclerView.ViewHolder(lottieView)
