/*
 * Shows the post-payment checkout screen for one of two states, filling titles, a center animation
 * or image, and an optional overlay animation from the serialized config passed in the arguments.
 * The center Lottie is loaded from a URL through a LottieTask whose success and failure listeners
 * share loaded and timeout flags with a 3-second main-thread timer. The load, failure and timeout
 * paths all end in handleCenterViewCompletion. In the polling state, completion goes to the SDK
 * communicator only once two things have finished, in either order: the animation half (first
 * loop, end, failure or timeout) and the host's polling call through onPostOrderPollingFinished.
 * Each step is tracked as an analytics event named after the current state.
 */
package payments.zomato.paymentkit.premiumcheckout

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import com.library.zomato.jumbo2.tables.AnimationState
import com.library.zomato.jumbo2.tables.EventName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.sizeImageView

import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.track

class PremiumCheckoutFragment : Fragment() {

    /**
     * Task for the current center Lottie URL. The listener classes and the timeout runnable read
     * it to detach themselves, so each setCenterLottie call that has a URL replaces it.
     */
    internal var compositionTask: LottieTask<LottieComposition>? = null
    /**
     * The state last passed to setData. Only "order_success_state" and "crystal_polling_state"
     * change behaviour; any other value maps to the unspecified tracking event.
     */
    private var currentState: String? = null
    private var initData: PremiumCheckoutConfig? = null
    internal var centerLottie: ZLottieAnimationView? = null

    private var topTitle: ZTextView? = null
    private var topImage: ZRoundedImageView? = null
    private var centerTitle: ZTextView? = null
    private var centerImage: ZRoundedImageView? = null
    private var centerSubtitle1: ZTextView? = null
    private var centerSubtitle2: ZTextView? = null
    private var overlayAnimationView: ZLottieAnimationView? = null
    private var confirmationTitle: ZTextView? = null
    private var confirmationSubtitle: ZTextView? = null
    private var cancelButton: ZButton? = null
    /**
     * Main-looper handler for the 3-second center-view timers. Its callbacks are cleared before
     * each new timer and in onDestroyView, so a timer from an earlier state or from a destroyed
     * view does not fire.
     */
    private var centerViewHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * These two flags are the halves of the polling-state completion gate:
     * checkPostOrderPollingCompletion reports only when both are true. Neither flag is reset when
     * the state changes.
     */
    private var isPostOrderLottieCompleted = false
    private var isPostOrderPollingApiCompleted = false

    /**
     * Computed in setCenterLottie from the width and aspect ratio. setOverlayAnimation reads it
     * afterwards for its offset and uses 0 when no Lottie URL was given.
     */
    private var centerLottieHeight: Int? = null

    val DEFAULT_STATE_ANIM_TRANSLATION = ResourceUtils.getDimension(R.dimen.size_220)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.payments_fragment_premium_checkout, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        topTitle = view.findViewById(R.id.top_title)
        topImage = view.findViewById(R.id.top_image)
        centerTitle = view.findViewById(R.id.center_title)
        centerImage = view.findViewById(R.id.center_image)
        centerLottie = view.findViewById(R.id.center_lottie)
        centerSubtitle1 = view.findViewById(R.id.center_subtitle1)
        centerSubtitle2 = view.findViewById(R.id.center_subtitle2)
        confirmationTitle = view.findViewById(R.id.confirmation_data_title)
        confirmationSubtitle = view.findViewById(R.id.confirmation_data_subtitle)
        overlayAnimationView = view.findViewById(R.id.overlay_animation_view)
        cancelButton = view.findViewById(R.id.cancel_button)

        // Arguments must be unpacked before setData, which reads initData; here setData runs with
        // its default success state.
        unpackArguments()
        setData()
    }

    private fun unpackArguments() {
        initData = arguments?.getSerializable(INIT_DATA) as? PremiumCheckoutConfig
    }

    override fun onDestroyView() {
        super.onDestroyView()
        centerViewHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns true for every call, reporting the back press as handled.
     */
    fun handleBackPress(): Boolean = true

    /**
     * Called by the host when the post-order polling request finishes. It completes the polling
     * state only if the animation half is already done; otherwise it tracks the pending flag
     * values.
     */
    fun onPostOrderPollingFinished() {
        isPostOrderPollingApiCompleted = true
        checkPostOrderPollingCompletion()
    }

    /**
     * Looks up the animation state with the matching type and renders it. Only the success state
     * gets an end callback, which reports completion to the SDK communicator. The polling state
     * completes through the two-flag gate instead, and any other string renders nothing.
     */
    fun setData(currentState: String = "order_success_state") {
        this.currentState = currentState
        val animData = getAnimationStateFromInitData(currentState)

        when (currentState) {
            "order_success_state" -> {
                setUIData(
                    currentState = currentState,
                    data = animData,
                    onAnimationEndLambda = {
                        PaymentsGlobalStore.paymentSdkCommunicator?.onPremiumCheckoutStateCompleted(
                            "order_success_state",
                        )
                    },
                )
            }

            "crystal_polling_state" -> {
                setUIData(
                    currentState = currentState,
                    data = animData,
                )
            }
        }
    }

    /**
     * Returns the data of the first animation state whose type equals the given state, or null
     * when the config, the list, a match or the expected data type is missing.
     */
    private fun getAnimationStateFromInitData(currentState: String?) =
        initData?.animationStates?.find { it.type == currentState }?.data as? PremiumCheckoutAnimationStateData

    /**
     * Null data still sets all three text views, with null text data, and then takes the
     * static-image path in setCenterLottie.
     */
    private fun setUIData(
        currentState: String?,
        data: PremiumCheckoutAnimationStateData?,
        onAnimationEndLambda: (() -> Unit)? = null,
    ) {
        centerTitle?.apply {
            AtomicViewUtils.setTextData(
                this,
                TextDataFactory.create(textData = data?.centerContainerData?.titleData, type = 58, colorResId = R.color.sushi_grey_900),
            )
        }

        centerSubtitle1?.apply {
            AtomicViewUtils.setTextData(
                this,
                TextDataFactory.create(textData = data?.centerContainerData?.subtitle1Data, type = 4, colorResId = R.color.sushi_grey_600),
            )
        }

        centerSubtitle2?.apply {
            AtomicViewUtils.setTextData(
                this,
                TextDataFactory.create(textData = data?.centerContainerData?.subtitle2Data, type = 23, colorResId = R.color.sushi_grey_700),
            )
        }

        // The center Lottie must be sized first, because setOverlayAnimation uses
        // centerLottieHeight for its offset.
        setCenterLottie(data, onAnimationEndLambda)

        setOverlayAnimation(data)
    }

    private fun setOverlayAnimation(data: PremiumCheckoutAnimationStateData?) {
        var shouldHide = true

        // Vertical offset from the screen height bias, minus half of the center lottie height
        val defaultYTranslationForOverlayAnim =
            (AtomicViewUtils.getScreenHeight() * CENTER_LOTTIE_EXTRA_VERTICAL_BIAS -
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)) -
                ((centerLottieHeight ?: 0) / 2)

        data?.overlayAnimationData?.let { overlayAnimationData ->
            if (!overlayAnimationData.url.isNullOrEmpty()) {
                shouldHide = false
                overlayAnimationView?.setAnimationData(overlayAnimationData)
                overlayAnimationView?.translationY = defaultYTranslationForOverlayAnim
            }
        }

        // The overlay stays hidden unless it has a non-empty URL.
        if (shouldHide) overlayAnimationView?.visibility = View.GONE
    }

    /**
     * Chooses between a URL-loaded Lottie with a 3-second timeout and a static image that reports
     * completion after 3 seconds. The image path is taken when the data, image data, animation
     * data or URL is missing, or when centerLottie is null.
     */
    private fun setCenterLottie(
        data: PremiumCheckoutAnimationStateData?,
        onAnimationEndLambda: (() -> Unit)?,
    ) {
        var shouldMoveToAlternateWay = true
        data?.centerContainerData?.imageData?.animationData?.let { animData ->
            if (!animData.url.isNullOrEmpty()) {
                // These flags are captured by both listeners and the timeout runnable. Either
                // listener sets loaded, and the runnable sets timeout, so the timeout reports
                // failure only when neither listener has run first.
                val isLottieLoaded = Ref.BooleanRef()
                val isLottieTimeout = Ref.BooleanRef()
                val lottieFailureListener =
                    LottieFailureListener(
                        isLottieLoaded = isLottieLoaded,
                        fragment = this,
                        onAnimationEndLambda = onAnimationEndLambda,
                    )
                val lottieSuccessListener =
                    LottieSuccessListener(
                        isLottieTimeout = isLottieTimeout,
                        fragment = this,
                        animationData = animData,
                        onAnimationEndLambda = onAnimationEndLambda,
                        isLottieLoaded = isLottieLoaded,
                        lottieFailureListener = lottieFailureListener,
                    )

                // width from the data, else screen width minus side spacing; height from the aspect ratio
                val sushiSpacingLoose =
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                // Example: a width of 300 dp drops its fraction in toInt and is then converted
                // with dpToPx. With no width, a 1080 px screen and 48 px spacing give 1080 - 96 =
                // 984 px.
                val targetWidth = data?.centerContainerData?.imageData?.animationData?.width
                    ?.let { AtomicViewUtils.dpToPx(it.toInt()) }
                    ?: (AtomicViewUtils.getScreenWidth() - (2 * sushiSpacingLoose))

                val aspectRatio = (data?.centerContainerData?.imageData?.animationData?.aspectRatio ?: DEFAULT_ASPECT_RATIO)

                // Example: a 984 px width at aspect ratio 1.5 gives 656 px; the default ratio of 1
                // gives a square view.
                centerLottieHeight = (targetWidth / aspectRatio).roundToInt()
                centerLottie?.apply {
                    shouldMoveToAlternateWay = false

                    AtomicViewUtils.setViewSize(
                        view = this,
                        width = targetWidth,
                        height = centerLottieHeight ?: 0,
                    )

                    // A null repeat count loops forever, so onAnimationEnd is not reached and the
                    // polling state relies on onAnimationRepeat to mark the animation half done.
                    setRepeatCount(animData.repeatCount ?: LottieDrawable.INFINITE)
                    // Clears listeners left by an earlier setCenterLottie call on this same view,
                    // so callbacks from the previous state do not fire again.
                    removeAllAnimatorListeners()
                    removeAllLottieOnCompositionLoadedListener()
                    // The task is stored in compositionTask, which the listener classes read to
                    // detach themselves.
                    val task = LottieCompositionFactory.fromUrl(context, animData.url)
                    task.addListener(lottieSuccessListener)
                    task.addFailureListener(lottieFailureListener)
                    compositionTask = task

                    // This is the view's own failure hook, separate from the task's failure
                    // listener, and it goes through the same failure path.
                    setFailureListener { e ->
                        onAnimationFailure(e, onAnimationEndLambda)
                    }

                    // tracks the animation and marks the polling lottie as done after its first loop
                    addAnimatorListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                                trackAnimationStart()
                            }

                            override fun onAnimationCancel(p0: Animator) {
                                onAnimationEndLambda?.invoke()
                            }

                            // With a finite repeat count, the end of the animation marks the
                            // polling half done if no repeat has already done so; the flag guard
                            // keeps this path from reaching the gate twice.
                            override fun onAnimationEnd(p0: Animator) {
                                onAnimationEndLambda?.invoke()
                                if (currentState == "crystal_polling_state" && !isPostOrderLottieCompleted) {
                                    isPostOrderLottieCompleted = true
                                    checkPostOrderPollingCompletion()
                                }
                                trackAnimationEnd()
                            }

                            // The first repeat of the polling animation counts as completion,
                            // because an infinitely repeating Lottie never ends.
                            override fun onAnimationRepeat(p0: Animator) {
                                currentState?.let {
                                    when (it) {
                                        "crystal_polling_state" -> {
                                            if (!isPostOrderLottieCompleted) {
                                                isPostOrderLottieCompleted = true
                                                checkPostOrderPollingCompletion()
                                            }
                                        }
                                    }
                                }
                            }
                        },
                    )
                    // Hides the fallback image, which may still be visible from an earlier state.
                    centerImage?.visibility = View.GONE

                    // treat the lottie as failed if it hasn't loaded within 3s
                    centerViewHandler.removeCallbacksAndMessages(null)
                    centerViewHandler.postDelayed(
                        {
                            // The flag is set before anything else, so a success result that still
                            // arrives reports failure instead of playing.
                            isLottieTimeout.element = true

                            compositionTask?.removeListener(lottieSuccessListener)
                            compositionTask?.removeFailureListener(lottieFailureListener)
                            removeAllLottieOnCompositionLoadedListener()
                            // If either listener has already run, loaded is set and no second
                            // failure is reported.
                            if (!isLottieLoaded.element) {
                                onAnimationFailure(
                                    e = TimeoutException("Lottie timeout ${animData.url}"),
                                    onEnd = onAnimationEndLambda,
                                )
                            }
                        },
                        3000,
                    )
                }
            }
        }

        // Static-image path: shows the image, passing the size_100 dimension for width and height,
        // and completes the center view after a fixed 3 seconds, because there is no animation end
        // to wait for.
        if (shouldMoveToAlternateWay) {
            centerImage?.visibility = View.VISIBLE
            sizeImageView(
                view = centerImage,
                data = data?.centerContainerData?.imageData,
                imageWidthRes = R.dimen.size_100,
                imageHeightRes = R.dimen.size_100,
            )
            AtomicViewUtils.setImageData(
                centerImage,
                data?.centerContainerData?.imageData,
                null,
            )

            centerLottie?.visibility = View.GONE

            centerViewHandler.removeCallbacksAndMessages(null)
            centerViewHandler.postDelayed(
                {
                    handleCenterViewCompletion(onAnimationEndLambda)
                },
                3000,
            )
        }
    }

    /**
     * Shared failure path for the task's failure listener, the view's failure hook, a late success
     * and the timeout. It tracks the error, then completes the center view so the flow moves on
     * without the animation.
     */
    internal fun onAnimationFailure(
        e: Throwable? = null,
        onEnd: (() -> Unit)?,
    ) {
        trackAnimationFailed(e)
        handleCenterViewCompletion(onEnd)
    }

    /**
     * In the polling state it marks the animation half done and checks the gate before running
     * onEnd; in any other state it only runs onEnd.
     */
    private fun handleCenterViewCompletion(onEnd: (() -> Unit)?) {
        if (currentState != "crystal_polling_state") {
            onEnd?.invoke()
            return
        }

        isPostOrderLottieCompleted = true
        checkPostOrderPollingCompletion()

        onEnd?.invoke()
    }

    /**
     * Completion gate for the polling state: the end event and the SDK callback need both flags
     * true, set in either order. Otherwise it tracks an unspecified-state event that carries both
     * flag values in errorMessage.
     */
    private fun checkPostOrderPollingCompletion() {
        if (isPostOrderLottieCompleted && isPostOrderPollingApiCompleted) {
            trackAnimationEnd()
            PaymentsGlobalStore.paymentSdkCommunicator?.onPremiumCheckoutStateCompleted("crystal_polling_state")
        } else {
            track(
                eventName = getEventFromCurrentState(),
                crystalAnimState = AnimationState.ANIMATION_STATE_UNSPECIFIED,
                orderId = initData?.orderId,
                resId = initData?.resId,
                amount = initData?.amount,
                tapped = true,
                errorMessage = "isPostOrderLottieCompleted = $isPostOrderLottieCompleted\tisPostOrderPollingApiCompleted = $isPostOrderPollingApiCompleted",
            )
        }
    }

    private fun trackAnimationStart() {
        track(
            eventName = getEventFromCurrentState(),
            crystalAnimState = AnimationState.ANIMATION_STATE_STARTED,
            orderId = initData?.orderId,
            resId = initData?.resId,
            amount = initData?.amount,
            tapped = true,
        )
    }

    private fun trackAnimationEnd() {
        track(
            eventName = getEventFromCurrentState(),
            crystalAnimState = AnimationState.ANIMATION_STATE_ENDED,
            orderId = initData?.orderId,
            resId = initData?.resId,
            amount = initData?.amount,
            tapped = true,
        )
    }

    private fun trackAnimationFailed(e: Throwable?) {
        track(
            eventName = getEventFromCurrentState(),
            crystalAnimState = AnimationState.ANIMATION_STATE_FAILED,
            orderId = initData?.orderId,
            resId = initData?.resId,
            amount = initData?.amount,
            tapped = true,
            errorMessage = e?.message,
            exceptionClass = e?.javaClass?.canonicalName,
            exceptionTrace = Log.getStackTraceString(e),
        )
    }

    /**
     * Maps the state string to its analytics event name; a null or unknown state maps to
     * EVENT_NAME_UNSPECIFIED.
     */
    private fun getEventFromCurrentState(): EventName =
        when (currentState) {
            "order_success_state" -> EventName.ORDER_SUCCESS_ANIMATION_STATE
            "crystal_polling_state" -> EventName.CRYSTAL_POLLING_ANIMATION_STATE
            else -> EventName.EVENT_NAME_UNSPECIFIED
        }

    companion object {
        const val TAG = "PremiumCheckoutFragment"
        const val INIT_DATA = "init_data"
        /**
         * Fraction of the screen height used for the overlay's downward offset; on a 2000 px
         * screen this is 100 px.
         */
        const val CENTER_LOTTIE_EXTRA_VERTICAL_BIAS = 0.05f

        /**
         * Stores the config as a Serializable argument under INIT_DATA, which unpackArguments
         * reads back in onViewCreated.
         */
        fun getInstance(initData: PremiumCheckoutConfig): PremiumCheckoutFragment =
            PremiumCheckoutFragment().apply {
                val args = Bundle()
                args.putSerializable(INIT_DATA, initData)
                arguments = args
            }

        const val DEFAULT_ASPECT_RATIO = 1f

        /** The static image's delayed completion, posted as a runnable: reports the center view done. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runPendingAction(fragment: PremiumCheckoutFragment, onEnd: kotlin.jvm.functions.Function0<*>) {
            fragment.handleCenterViewCompletion(onEnd as () -> Unit)
        }
    }
}
