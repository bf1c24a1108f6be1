/*
 * Runs one of sixteen small posted or scheduled bodies, picked by kind, over media playback
 * queues, DRM callbacks, performance gauges, analytics logging and form or popup views. The
 * constructor only stores the kind and three untyped slots. Each branch of run casts those slots
 * to the types it expects, so a wrong type in any slot surfaces as a ClassCastException when the
 * task runs, not when it is built. Any kind outside 0 to 15, such as 16 or -1, falls to the last
 * branch, which updates a chat form row. No state outlives one call except what the slots
 * themselves point to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.media3.exoplayer

import android.app.Application
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.common.Format
import com.amazon.apay.instrumentation.logger.KuberMetricEventsLogger
import com.application.services.partner.R
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.session.gauges.GaugeManager
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.`e$b`
import com.zomato.android.zcommons.aerobar.AeroBarItemData
import com.zomato.android.zcommons.aerobar.V2AeroBarItemView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.popups.ConfettiAnimationListener
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.chatsdk.chatuikit.atoms.data.FormAtomData
import com.zomato.chatsdk.chatuikit.molecules.data.FormMoleculeData
import com.zomato.chatsdk.chatuikit.rv.data.FormFieldData
import com.zomato.chatsdk.chatuikit.rv.renderers.FormAtomRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.FormFieldRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.FormMoleculeRenderer
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import kotlin.jvm.internal.Ref

/**
 * Slots are read positionally and their meaning differs per kind: for kind 3 the receiver is
 * third, while most other kinds take their receiver from first. Nullable slots are cast with
 * nullable types only where a branch can accept null.
 */
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {
    override fun run() {
        // Only kind 15 uses this flag, to make sure exactly one rounded background is set on each
        // of its paths.
        var applied: Any? = null
        when (this.kind) {
            0 -> {
                // MediaPeriodQueue.notifyQueueUpdate's posted body: the analytics collector hears the new queue.
                val queue = first as MediaPeriodQueue
                // The list is built when the task runs, so it holds whatever the builder contains
                // at that moment; the cast is unchecked, so the element type is not verified here.
                val builder = second as ImmutableList.Builder<androidx.media3.exoplayer.source.MediaSource.MediaPeriodId>
                val mediaPeriodId = third as androidx.media3.exoplayer.source.MediaSource.MediaPeriodId?
                queue.analyticsCollector.updateMediaPeriodQueueInfo(builder.build(), mediaPeriodId)
                return
            }
            1 -> {
                // VideoRendererEventListener.EventDispatcher.inputFormatChanged's posted body (1.8.0 has only the
                // two-argument callback; the one-argument one it called first is gone).
                val dispatcher = first as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                val format = second as Format
                val evaluation = third as DecoderReuseEvaluation?
                val listener = dispatcher.listener!!
                listener.onVideoInputFormatChanged(format, evaluation)
                return
            }
            2 -> {
                first as androidx.room.QueryInterceptorDatabase
                second as String
                third as List<*>
                // The captured statement is missing, so this task always fails.
                throw NullPointerException()
            }
            3 -> {
                // The logger's posted event (stand-in: operation name, then data).
                (third as KuberMetricEventsLogger).logEvent(first as String, second as String)
                return
            }
            4 -> {
                // exoplayer2 MediaPeriodQueue.notifyQueueUpdate's posted body.
                (first as com.google.android.exoplayer2.MediaPeriodQueue).analyticsCollector.updateMediaPeriodQueueInfo(
                    (second as ImmutableList.Builder<com.google.android.exoplayer2.source.MediaSource.MediaPeriodId>).build(),
                    third as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId?
                )
                return
            }
            5 -> {
                // DrmSessionEventListener.EventDispatcher.drmSessionManagerError's body for one listener.
                val dispatcher = first as DrmSessionEventListener.EventDispatcher
                (second as DrmSessionEventListener).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, third as Exception)
                return
            }
            6 -> {
                // OfflineLicenseHelper.acquireSessionAndGetOfflineLicenseKeySetIdOnHandlerThread's posted body (guessed
                // among its three (session, future) lambdas): the future gets the key set id, the session is released.
                val drmHelper = first as com.google.android.exoplayer2.drm.OfflineLicenseHelper
                val future = second as com.google.common.util.concurrent.SettableFuture<ByteArray?>
                val drmSession = third as DrmSession
                // Any failure while reading the key set id goes into the future rather than
                // escaping run, so a waiting caller sees the exception.
                try {
                    future.set(drmSession.offlineLicenseKeySetId)
                } catch (e: Throwable) {
                    future.setException(e)
                } finally {
                    // In the finally block the session is released with the helper's dispatcher on
                    // every path, whether the future got a value or an exception.
                    drmSession.release(drmHelper.eventDispatcher)
                }
                return
            }
            7 -> {
                // exoplayer2 VideoRendererEventListener.EventDispatcher.inputFormatChanged's posted body.
                val listener = (first as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher).listener!!
                val format = second as com.google.android.exoplayer2.Format
                // Both callbacks fire in this order, first the one-argument form and then the form
                // that also takes the reuse evaluation.
                listener.onVideoInputFormatChanged(format)
                listener.onVideoInputFormatChanged(format, third as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation?)
                return
            }
            8 -> {
                // SessionManager.setApplicationContext's submitted body.
                val sessionManager = first as SessionManager
                val perfSession = third as PerfSession
                // The metadata manager is initialized with the context before any metadata is
                // logged.
                sessionManager.gaugeManager.initializeGaugeMetadataManager(second as Context)
                // Metadata is logged only for sessions with gauge and event collection enabled,
                // and the process state is always FOREGROUND here.
                if (perfSession.isGaugeAndEventCollectionEnabled) {
                    sessionManager.gaugeManager.logGaugeMetadata(perfSession.sessionId(), com.google.firebase.perf.v1.ApplicationProcessState.FOREGROUND)
                }
                return
            }
            9 -> {
                // GaugeManager's scheduled flush (start/stop collecting gauges: both bodies are syncFlush).
                (first as GaugeManager).syncFlush(second as String, third as com.google.firebase.perf.v1.ApplicationProcessState)
                return
            }
            10 -> {
                val application = first as Application
                val clarityConfig = second as ClarityConfig
                val lifecycleObserver = third as com.microsoft.clarity.g.b_2
                com.microsoft.clarity.n.d_2.a(
                    com.microsoft.clarity.a.f_2(application, clarityConfig, lifecycleObserver),
                    `e$b`.a,
                    null,
                    10
                )
                return
            }
            11 -> {
                first as V2AeroBarItemView
                second as AeroBarItemData
                third
                // The captured click listener is missing, so this task always fails.
                throw NullPointerException()
            }
            12 -> {
                val genericFormBottomSheet = first as GenericFormBottomSheet
                val position = second as Int
                val updateSnippetActionData = third as UpdateSnippetActionData?
                val fragment: Fragment? = if (genericFormBottomSheet.isAdded) genericFormBottomSheet else null
                if (fragment != null) {
                    val activity = fragment.activity
                    // The nested null check is true exactly when the activity is neither finishing
                    // nor destroyed.
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null &&
                        !genericFormBottomSheet.getRecyclerView().isComputingLayout
                    ) {
                        genericFormBottomSheet.adapter?.notifyItemChanged(position, updateSnippetActionData)
                    }
                }
                return
            }
            13 -> {
                val genericFormBottomSheet2 = first as GenericFormBottomSheet
                // The refs are read when the task runs, not when it was posted, so later writes to
                // them are honoured.
                val intRef = second as Ref.IntRef
                val intRef2 = third as Ref.IntRef
                val fragment: Fragment? = if (genericFormBottomSheet2.isAdded) genericFormBottomSheet2 else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null &&
                        !genericFormBottomSheet2.getRecyclerView().isComputingLayout
                    ) {
                        // With intRef at 3 and intRef2 at 1, item 3 gets the payload carrying true
                        // and item 1 the one carrying false.
                        genericFormBottomSheet2.adapter?.notifyItemChanged(intRef.element, SelectionPayload(true))
                        genericFormBottomSheet2.adapter?.notifyItemChanged(intRef2.element, SelectionPayload(false))
                    }
                }
                return
            }
            14 -> {
                val successConfetti = first as Ref.ObjectRef<ZLottieAnimationView?>
                val dialogView = second as View
                val customAlertPopupData = third as CustomAlertPopupData
                // The view is looked up once and kept in the ref, so later runs and the animation
                // listener share the same instance.
                if (successConfetti.element == null) {
                    successConfetti.element = dialogView.findViewById(R.id.success_confetti)
                }
                // 0 is View.VISIBLE; the view is shown before the code knows whether there is
                // anything to play.
                successConfetti.element?.setVisibility(0)
                val animationData = customAlertPopupData.animationData
                if (animationData != null) {
                    val url = animationData.url
                    // An animation is played only for a non-null, non-empty URL; a missing
                    // animation data, a null URL or an empty URL all reach the hide step below.
                    if (url != null && url.length > 0) {
                        successConfetti.element?.setAnimationFromUrl(customAlertPopupData.animationData?.url)
                        successConfetti.element?.playAnimation()
                        successConfetti.element?.addAnimatorListener(ConfettiAnimationListener(successConfetti))
                        return
                    }
                }
                // 8 is View.GONE, so the confetti view takes no space when nothing plays.
                successConfetti.element?.setVisibility(8)
                return
            }
            15 -> {
                val storyFragment = first as ZStoryFragmentType4
                val zTextView: View = second as ZTextView
                val colorData = third as ColorData?
                val layout = storyFragment.binding!!.flAnimationContainer
                val textWidth = zTextView.width.toFloat()
                val widthWithIcon = ResourceUtils.getDimension(R.dimen.size_38) + textWidth
                // Container width is text width plus size_38 plus dimen_10; if those resolved to
                // 76 px and 20 px, a 200 px text gives 296 px.
                ViewUtils2.setWidth(layout, ResourceUtils.getDimension(R.dimen.dimen_10) + widthWithIcon)
                // 4 is View.INVISIBLE, which hides the placeholder but keeps its layout space.
                storyFragment.binding!!.placeholderView.setVisibility(4)
                // The offset leaves out size_38, so in the same example it is 220 px, not 296 px.
                storyFragment.animationOffset = ResourceUtils.getDimension(R.dimen.dimen_10) + zTextView.width.toFloat()
                storyFragment.binding!!.flAnimationContainer.setVisibility(0)
                val gradientBackgroundContainer = storyFragment.binding!!.gradientBackgroundContainer
                val backgroundColor = storyFragment.backgroundColor
                ViewUtils2.setBackgroundColor(gradientBackgroundContainer, ResourceUtils.getColor(backgroundColor), null, null)
                // When colorData is given, the resolved color is used; if the context is null or
                // the color cannot be resolved, the fragment's background color is the fallback.
                if (colorData != null) {
                    val context = storyFragment.context
                    if (context != null) {
                        val color = ViewUtils2.resolveColor(context, colorData)
                        if (color != null) {
                            val intValue = color.toInt()
                            ViewUtils.setRoundedBackground(
                                ResourceUtils.getDimension(R.dimen.size_38),
                                intValue,
                                intValue,
                                storyFragment.binding!!.animationBackground
                            )
                            applied = Unit
                        }
                    }
                    if (applied == null) {
                        val animationBackground = storyFragment.binding!!.animationBackground
                        ViewUtils.setRoundedBackground(
                            ResourceUtils.getDimension(R.dimen.size_38),
                            ResourceUtils.getColor(backgroundColor),
                            ResourceUtils.getColor(backgroundColor),
                            animationBackground
                        )
                    }
                    // Setting the flag here keeps the outer fallback from running a second time
                    // once a color was passed.
                    applied = Unit
                }
                // Reached with the flag still null only when colorData was null, which also falls
                // back to the background color.
                if (applied == null) {
                    val animationBackground = storyFragment.binding!!.animationBackground
                    ViewUtils.setRoundedBackground(
                        ResourceUtils.getDimension(R.dimen.size_38),
                        ResourceUtils.getColor(backgroundColor),
                        ResourceUtils.getColor(backgroundColor),
                        animationBackground
                    )
                }
                return
            }
            else -> {
                val chatDynamicFormView = first as ChatDynamicFormView
                val pair = second as Pair<*, *>
                val textData = third as TextData?
                val recyclerView = chatDynamicFormView.recyclerView
                // Without a recycler view the text data is not stored either, so the whole update
                // is skipped.
                if (recyclerView != null) {
                    // The pair holds the adapter position in first and the row item in second; a
                    // non-numeric first fails its cast.
                    val item = pair.second
                    // Each of the three item types is tested on its own, so the item's type
                    // decides which renderer payload is sent.
                    val fieldData = item as? FormFieldData
                    val position = pair.first
                    if (fieldData != null) {
                        fieldData.textData = textData
                        // Only this branch checks isComputingLayout; when layout is in progress
                        // the text is stored but no notify is sent.
                        if (!recyclerView.isComputingLayout) {
                            chatDynamicFormView.adapter?.notifyItemChanged(
                                (position as Number).toInt(),
                                FormFieldRenderer.Payload.TextUpdate
                            )
                        }
                    }
                    val atomData = item as? FormAtomData
                    if (atomData != null) {
                        atomData.textData = textData
                        chatDynamicFormView.adapter?.notifyItemChanged(
                            (position as Number).toInt(),
                            FormAtomRenderer.Payload.TextUpdate
                        )
                    }
                    val moleculeData = item as? FormMoleculeData
                    if (moleculeData != null) {
                        moleculeData.textData = textData
                        chatDynamicFormView.adapter?.notifyItemChanged(
                            (position as Number).toInt(),
                            FormMoleculeRenderer.Payload.TextUpdate
                        )
                    }
                }
                return
            }
        }
    }
}
