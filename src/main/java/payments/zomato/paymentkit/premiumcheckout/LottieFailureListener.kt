/*
 * Handles a failed Lottie composition load: sets the shared loaded flag so the fragment's timeout
 * won't report the failure again, detaches itself from the task, and reports the error.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.airbnb.lottie.LottieListener

import kotlin.jvm.internal.Ref

internal class LottieFailureListener(
    private val isLottieLoaded: Ref.BooleanRef,
    private val fragment: PremiumCheckoutFragment,
    private val onAnimationEndLambda: (() -> Unit)?,
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        isLottieLoaded.element = true

        fragment.compositionTask?.removeFailureListener(this)
        fragment.onAnimationFailure(
            e = result,
            onEnd = onAnimationEndLambda,
        )
    }
}
