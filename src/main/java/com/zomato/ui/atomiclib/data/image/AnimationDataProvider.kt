package com.zomato.ui.atomiclib.data.image

/** A snippet's data that carries an animation (its aspect ratio sizes the animation's view). */
interface AnimationDataProvider {
    val animationData: AnimationData?
}
