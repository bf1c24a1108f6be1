/*
 * Handles a loaded Lottie composition: sets it on the fragment's center view, then either reports
 * a timeout failure if the fragment's timer already fired, or marks the load done, starts playback
 * if idle and detaches both task listeners.
 */
package payments.zomato.paymentkit.premiumcheckout

import android.view.View

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.data.image.AnimationData

import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.Ref

internal class LottieSuccessListener(
    private val isLottieTimeout: Ref.BooleanRef,
    private val fragment: PremiumCheckoutFragment,
    private val animationData: AnimationData,
    private val onAnimationEndLambda: (() -> Unit)?,
    private val isLottieLoaded: Ref.BooleanRef,
    private val lottieFailureListener: LottieFailureListener,
) : LottieListener<LottieComposition> {
    override fun onResult(t: LottieComposition?) {
        t?.let { fragment.centerLottie?.setComposition(it) }

        // The fragment's 3-second timeout runnable sets this flag; once it is true, a late
        // composition counts as a failure and is not played.
        if (isLottieTimeout.element) {
            fragment.onAnimationFailure(
                e = TimeoutException("Lottie timeout ${animationData.url}"),
                onEnd = onAnimationEndLambda,
            )
            return
        }

        // Setting this flag stops the pending timeout runnable from reporting a failure.
        isLottieLoaded.element = true

        // Show and play only if the lottie isn't already running
        if (fragment.centerLottie?.isAnimating == false) {
            fragment.centerLottie?.visibility = View.VISIBLE
            fragment.centerLottie?.playAnimation()
        }

        fragment.compositionTask?.removeFailureListener(lottieFailureListener)
        fragment.compositionTask?.removeListener(this)
    }
}
