package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

import kotlin.jvm.internal.Ref

class LottieFailureHandler(
    val owner: V3ImageTextSnippetType34View,
    val failureListenerRef: Ref.ObjectRef<LottieListener<Throwable>?>,
    val composition: LottieTask<*>
) : LottieListener<Throwable> {
    /**
     * A load failure runs onCheckBoxAnimationEnd as if the animation had finished; the failure
     * listener is removed from the task only once the ref holds one.
     */
    override fun onResult(error: Throwable) {
        owner.onCheckBoxAnimationEnd()
        owner.checkBoxLottie.removeAllLottieOnCompositionLoadedListener()
        failureListenerRef.element?.let { composition.removeFailureListener(it) }
    }
}
