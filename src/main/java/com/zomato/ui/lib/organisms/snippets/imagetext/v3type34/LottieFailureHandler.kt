package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.airbnb.lottie.b0
import com.airbnb.lottie.f0

import kotlin.jvm.internal.Ref

class LottieFailureHandler(
    val owner: V3ImageTextSnippetType34View,
    val failureListenerRef: Ref.ObjectRef<b0<Throwable>?>,
    val composition: f0<*>
) : b0<Throwable> {
    /**
     * A load failure runs onCheckBoxAnimationEnd as if the animation had finished; composition.e
     * is called only once the ref holds a listener.
     */
    override fun onResult(error: Throwable) {
        owner.onCheckBoxAnimationEnd()
        owner.checkBoxLottie.i()
        failureListenerRef.element?.let { composition.e(it) }
    }
}
