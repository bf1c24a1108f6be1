/*
 * Shows a full-screen Lottie animation from intent data and closes itself when done. onCreate
 * reads FullPageAnimationData, paints the window background and picks a source: a URL composition
 * loaded over the network, or else a bundled asset guarded by a timeout. LottieTriggerListener
 * starts playback once a composition loads. Closing normally goes through fadeOutAndFinish, a 100
 * ms alpha fade whose listener calls finish, and finish always applies a fade transition. Dismiss
 * actions from the data go through handleDismissAction, either to the event bus or to the tag's
 * click handler.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.application.services.partner.R
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.DismissEventType
import com.zomato.android.zcommons.utils.UpdateThemeEventType
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.Ref

class FullPageAnimationActivity : BaseAppCompactActivity() {
    private companion object {
        const val DEFAULT_VALUE = 0
    }

    var lottieView: ZLottieAnimationView? = null
    var animationData: FullPageAnimationData? = null

    val mainHandler = Handler(Looper.getMainLooper())
    private val secondaryHandler = Handler(Looper.getMainLooper())
    /**
     * On the asset path, after 8000 ms without the animation ending, the dismiss actions run and
     * the page finishes without the alpha fade.
     */
    private val timeoutMillis: Long = 8000
    private val transparentColor: Int = ResourceUtils.getColor(R.color.color_transparent)

    /** The page's background: the data's colour, else transparent. */
    val backgroundColor: Int
        get() = ViewUtils2.getColorFromData(this, animationData?.bgColorData) ?: transparentColor

    override var disableThemeSwitcher = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_full_page_animation_activity)
        lottieView = findViewById(R.id.lottie_view)

        parseIntentData(intent)

        try {
            // Lets content draw behind the system bars; a failure is logged instead of aborting
            // the page.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } catch (e: Throwable) {
            AtomicInitHolder.logException(e)
        }

        window.decorView.setBackgroundColor(
            ViewUtils2.getColorFromData(this, animationData?.bgColorData) ?: transparentColor,
        )

        if (lottieView != null) {
            var shouldDismiss = true

            // parseIntentData has already requested finish in this case; this also hides the view
            // and goes through the fade path.
            if (animationData?.animation == null) {
                lottieView?.visibility = View.GONE
                fadeOutAndFinish()
            } else {
                // A missing repeat count falls back to 0, so the animation plays once.
                lottieView?.repeatCount = animationData?.animation?.repeatCount ?: DEFAULT_VALUE
                lottieView?.visibility = View.VISIBLE

                // Clears listeners from any earlier setup so callbacks are not stacked on the same
                // view.
                lottieView?.removeAllAnimatorListeners()
                lottieView?.removeAllLottieOnCompositionLoadedListener()
                lottieView?.addLottieOnCompositionLoadedListener(LottieTriggerListener(this))

                // Try to fetch the Lottie from network
                var compositionTask: LottieTask<LottieComposition>? = null
                val lottieUrl = animationData?.animation?.url
                // A non-blank URL takes precedence; the asset name is then ignored even if it is
                // set.
                if (!lottieUrl.isNullOrBlank()) {
                    compositionTask = LottieCompositionFactory.fromUrl(this, lottieUrl)
                    compositionTask.addListener { composition -> lottieView?.setComposition(composition) }
                    // The played animation closes the page (its start runs the restart event's actions).
                    lottieView?.addAnimatorListener(FullPageAnimatorListener(this, Ref.BooleanRef().apply { element = true }))
                }

                // Without a URL, set the Lottie from the local asset
                if (compositionTask == null) {
                    val lottieJson = animationData?.animation?.assetName
                    if (!lottieJson.isNullOrBlank()) {
                        try {
                            // shouldDismiss is shared by both lambdas: the timeout acts only while
                            // it is true, and the animation's end sets it false and cancels
                            // pending posts. With a repeat count of -1 the end callback does not
                            // fire, so the 8000 ms timeout closes the page.
                            mainHandler.postDelayed({
                                if (shouldDismiss) {

                                    animationData?.dismissActionList?.forEach { handleDismissAction(it) }
                                    finish()
                                }
                            }, timeoutMillis)
                            lottieView?.setAnimation(animationData?.animation?.assetName)
                            lottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    shouldDismiss = false
                                    mainHandler.removeCallbacksAndMessages(null)
                                    fadeOutAndFinish()
                                }
                            })
                        } catch (e: Throwable) {
                            // If setting the asset throws, the dismiss actions run at once and the
                            // pending timeout is cancelled so they do not run again.
                            AtomicInitHolder.logMessage(e.message ?: "Unable to start lottie")
                            animationData?.dismissActionList?.forEach { handleDismissAction(it) }
                            mainHandler.removeCallbacksAndMessages(null)
                            fadeOutAndFinish()
                        }
                    }
                }

            }
        }
    }

    /**
     * Two action types map to bus events; any other, including a null item, goes to the handler
     * registered for the current tag.
     */
    fun handleDismissAction(it: ActionItemData?) {
        val actionType = it?.actionType
        if (actionType == "update_app_theme") {
            EventBus.post(EventEnvelope(UpdateThemeEventType))
        } else if (actionType == "dismiss") {
            EventBus.post(EventEnvelope(DismissEventType))
        } else {
            ClickActionHandlerRegistry.getHandler(
                currentTag,
            )?.handleClickAction(action = it, activity = this)
        }
    }

    private fun parseIntentData(intent: Intent?) {
        // A missing or wrongly typed extra gives null, which finishes the page unless it is
        // already closing.
        animationData = intent?.getSerializableExtra("init_model") as? FullPageAnimationData
        if (animationData?.animation == null) {
            AtomicInitHolder.logMessage("Full page animation data is null")
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }
    }

    /**
     * Back closes the page straight away, skipping the alpha fade and any dismiss actions.
     */
    override fun onBackPressed() {
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    /**
     * Only refreshes animationData; the running view is not rebuilt, though a new intent without
     * an animation finishes the page.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntentData(intent)
    }

    override fun finish() {
        super.finish()
        // Applied after every finish call, so each exit path uses the same fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun fadeOutAndFinish() {
        // Without a lottie view there is nothing to fade, so the page finishes directly if it is
        // still open.
        lottieView?.let {
            val runnable = Runnable { finish() }
            ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f).apply {
                addListener(DismissAnimatorListener(it, this@FullPageAnimationActivity, runnable))
                duration = 100L
            }.start()
        } ?: run {
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Drops pending timeout posts so they cannot run dismiss actions or finish after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null)
        secondaryHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
