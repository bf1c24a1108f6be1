/*
 * Runs one deferred action per instance: run() picks a branch by the integer actionId and casts
 * target and payload to the types that branch expects, so each caller must pair an id with
 * matching argument types or run() fails at the cast. The branches cover several kinds of work:
 * view and binding adjustments, forwarding results and events to SDK listeners and player
 * components, completing Firebase and Play services futures, and starting recycler item
 * animations. No state is kept beyond the three constructor values, and each branch works only on
 * the objects it is handed. Any id not matched by 0 to 28 falls to the else branch, which sizes an
 * icon. The file-level suppression lets the code reach members that are not normally visible from
 * this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.application.services.partner.utils.photoshoot.ui.fragment

import android.animation.ValueAnimator
import android.graphics.SurfaceTexture
import android.util.Pair
import android.view.Surface
import android.view.ViewGroup
import android.view.animation.Animation
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentMultiPhotoPreviewBinding
import com.application.services.uikit.snippet.BackgroundHolder
import com.application.services.uikit.utils.ViewUtils2 as UiKitViewUtils
import com.application.services.uikit.utils.barcodereader.BarcodeReaderFragment
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.appevents.AppEvent
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.MediaSourceList
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.firebase.concurrent.DelegatingScheduledFuture
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.elsavo.app.databinding.FilterOptionsBinding
import com.elsavo.app.databinding.FragmentProductDetailsV2Binding
import com.elsavo.app.v2.popup.filteroptions.HPFilterOptionsBottomSheet
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.widgets.hprewards.HPRewardsWidgetConfig
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.microsoft.clarity.models.display.DisplayFrame
import com.microsoft.clarity.models.ingest.mutation.MutationEvent
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackMoveListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeChangeNewListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeChangeOldListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.AnimatorEndListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextType56Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56

import java.util.ArrayList
import java.util.Base64

import kotlin.jvm.internal.Ref

/**
 * Runs one of several small deferred actions, chosen by [actionId], on [target] with [payload].
 */
class DispatchRunnable(val actionId: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                val fragmentMultiPhotoPreviewBinding = target as FragmentMultiPhotoPreviewBinding
                val fragment = payload as MultiPhotoPreviewFragment
                // Passing false jumps straight to the fragment's initialPosition without smooth
                // scrolling, so the pager opens on that page instead of sliding there from page 0.
                fragmentMultiPhotoPreviewBinding.mainViewPager.setCurrentItem(fragment.initialPosition, false)
            }
            1 -> {
                val holder = payload as BindingViewHolder<*>
                val bg = target as BackgroundHolder
                // Only the Background variant carries bgConfigData; any other BackgroundHolder
                // leaves the item view as it is.
                if (bg is BackgroundHolder.Background) {
                    UiKitViewUtils.applyBgConfig(holder.itemView, bg.bgConfigData)
                }
            }
            2 -> {
                val fragment = target as BarcodeReaderFragment
                val barcode = payload as Barcode
                // The listener is nullable, so with no listener attached the scan completion is
                // dropped silently.
                fragment.listener?.onScanComplete()
            }
            3 -> {
                val commitCallback = target as (List<Any?>) -> Unit
                val newList = payload as List<Any?>
                // The new list is handed to the callback unchanged; this branch only moves the
                // call onto whichever thread runs this Runnable.
                commitCallback(newList)
            }
            4 -> {
                val callbacks = target as ArrayList<Pair<*, *>>
                val requests = payload as GraphRequestBatch
                // Every per-request callback fires first with its own response, and the
                // batch-level callbacks run only afterwards, so batch listeners see a batch whose
                // individual requests have all been reported.
                for (pair in callbacks) {
                    (pair.first as GraphRequest.Callback).onCompleted(pair.second as GraphResponse)
                }
                for (callback2 in requests.callbacks) {
                    callback2.onBatchCompleted(requests)
                }
            }
            5 -> {
                val key = target as String
                val value = payload as String
                // When CrashShieldHandler has marked UserDataStore as crashing, the write is
                // skipped entirely; otherwise any throwable is handed to the handler rather than
                // propagated to the caller of run().
                if (!CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                    try {
                        // initAndWait runs only while the initialized flag is still false, so the
                        // preferences are loaded before the first write and are not reloaded on
                        // later writes.
                        if (!UserDataStore.initialized.get()) {
                            UserDataStore.initAndWait()
                        }
                        // apply() commits asynchronously, so the value may not yet be on disk when
                        // run() returns.
                        UserDataStore.sharedPreferences.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
                    }
                }
            }
            6 -> {
                val applicationId = target as String
                val event = payload as AppEvent
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
                    try {
                        // The single event is wrapped in a one-element list because
                        // sendCustomEvents takes a list of events.
                        val events = listOf(event)
                        // The guards are nested: a failure inside RemoteServiceWrapper is charged
                        // to that class, while anything thrown around it is charged to
                        // OnDeviceProcessingManager.
                        if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.sendCustomEvents(applicationId, events)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, OnDeviceProcessingManager::class.java)
                    }
                }
            }
            7 -> {
                val eventParameters = payload as Pair<*, *>
                // The enclosing MediaSourceList is read by reflection from the inner listener's
                // synthetic this$0 field. The DRM-keys-restored event is then forwarded with the
                // pair's first value as the window index and its second as the period id, which
                // may be null.
                val forwarding = target as MediaSourceList.ForwardingEventListener
                (forwarding.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(forwarding) as MediaSourceList).eventListener
                    .onDrmKeysRestored(eventParameters.first as Int, eventParameters.second as MediaSource.MediaPeriodId?)
            }
            // The dispatcher's listener is force-unwrapped, so this throws if it is null; the
            // payload must be the codec Exception.
            8 -> (target as AudioRendererEventListener.EventDispatcher).listener!!.onAudioCodecError(payload as Exception)
            9 -> {
                val source = target as AdsMediaSource
                // The ads loader starts with the source's own tag spec, id and view provider, and
                // with the payload as the component listener that will receive ad events.
                source.adsLoader.start(
                    source,
                    source.adTagDataSpec,
                    source.adsId,
                    source.adViewProvider,
                    payload as AdsMediaSource.ComponentListener
                )
            }
            // Reports the decoder counters when video is enabled; as in branch 8, a null listener
            // throws.
            10 -> (target as VideoRendererEventListener.EventDispatcher).listener!!.onVideoEnabled(payload as DecoderCounters)
            11 -> {
                val view = target as SphericalGLSurfaceView
                val surfaceTexture = payload as SurfaceTexture
                // The previous texture and surface are kept so they can be released once the swap
                // is complete.
                val oldSurfaceTexture = view.surfaceTexture
                val oldSurface = view.surface
                val newSurface = Surface(surfaceTexture)
                view.surfaceTexture = surfaceTexture
                view.surface = newSurface
                for (listener in view.videoSurfaceListeners) {
                    listener.onVideoSurfaceCreated(newSurface)
                }
                // The old pair is released only after every listener has been given the new
                // surface.
                SphericalGLSurfaceView.releaseSurface(oldSurfaceTexture, oldSurface)
            }
            12 -> {
                val task = target as Runnable
                val tcs = payload as DelegatingScheduledFuture.Completer<Any?>
                // The future completes with null on success or with the thrown exception; only
                // Exception is caught, so an Error escapes to the caller of run().
                try {
                    task.run()
                    tcs.set(null)
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }
            13 -> {
                target as com.google.firebase.inappmessaging.internal.DeveloperListenerManager.ExecutorAndListener<*>
                // This action always fails with a NullPointerException.
                throw NullPointerException()
            }
            14 -> {
                val task = target as ImageDownload
                val tcs = payload as TaskCompletionSource<Any?>
                // The download runs synchronously on the current thread; its result or its
                // Exception settles the TaskCompletionSource.
                try {
                    val result = task.blockingDownload()
                    tcs.setResult(result)
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }
            // Forwards the new rollouts state to a single subscriber.
            15 -> (target as RolloutsStateSubscriber)
                .onRolloutsStateChanged(payload as RolloutsState)
            16 -> {
                val binding = target as FilterOptionsBinding
                val bottomSheet = payload as HPFilterOptionsBottomSheet
                // The container's minimum height is pinned to its current height, so later content
                // changes cannot shrink it, and the sheet records that its height is now locked.
                binding.container.minimumHeight = binding.container.height
                bottomSheet.heightLocked = true
            }
            17 -> {
                val binding = target as FragmentProductDetailsV2Binding
                val fragment = payload as HPProductDetailsV2Fragment
                // A failure to start the animation is only printed, so it never reaches the
                // caller.
                try {
                    binding.cartCountText.startAnimation(fragment.cartAnimation)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            18 -> {
                val recyclerView = target as RecyclerView
                val config = payload as HPRewardsWidgetConfig
                // scrollPosition is force-unwrapped, so a null position throws instead of skipping
                // the scroll.
                recyclerView.smoothScrollToPosition(config.scrollPosition!!)
            }
            19 -> {
                val params = target as AppRequestMetric
                // The api string becomes the event's second argument and the serialised metric its
                // third.
                val api = payload as String
                try {
                    // Serialisation or logging failures are reported through Jumbo.logException
                    // instead of being thrown.
                    Jumbo.sendEvent("app_request_metrics", api, JumboHelper.serialize(params))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            20 -> {
                val frame = target as DisplayFrame
                val webviewManager = payload as com.microsoft.clarity.f.r
                // The frame is serialised to protobuf bytes and Base64-encoded, so it can travel
                // as a string inside a MutationEvent stamped with the frame's own timestamp.
                val strValue = Base64.getEncoder().encodeToString(frame.toProtobufInstance().toByteArray())
                val timestamp = frame.timestamp
                val webViewEvent = MutationEvent(timestamp, true, strValue)
                webviewManager.b.c(webViewEvent, com.microsoft.clarity.l.b_2.Playback)
            }
            21 -> {
                val webView = target as WebView
                val utils = payload as com.microsoft.clarity.g.i_2
                // The script runs with no result callback, so any value it returns is discarded.
                webView.evaluateJavascript(utils.U, null)
            }
            22 -> {
                val moves = target as ArrayList<BounceBackItemAnimatorV2.MoveInfo>
                val bounceBackItemAnimatorV2 = payload as BounceBackItemAnimatorV2
                for (moveInfo in moves) {
                    val holder = moveInfo.holder
                    val view = holder.itemView
                    // Each delta decides which axis is animated back to zero and is also handed to
                    // the end listener. For example, a move from (0, 40) to (0, 0) gives deltaX 0
                    // and deltaY -40, so only translationY is animated.
                    val deltaX = moveInfo.toX - moveInfo.fromX
                    val deltaY = moveInfo.toY - moveInfo.fromY
                    if (deltaX != 0) {
                        view.animate().translationX(0F)
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0F)
                    }
                    val animation = view.animate()
                    // The holder is recorded in moveAnimations before its 200 ms animation starts,
                    // so the animator counts it as running.
                    bounceBackItemAnimatorV2.moveAnimations.add(holder)
                    animation.setDuration(200L)
                        .setListener(BounceBackMoveListener(bounceBackItemAnimatorV2, holder, deltaX, view, deltaY, animation))
                        .start()
                }
                // Emptying the batch and dropping it from movesList keeps the same moves from
                // being replayed by a later pass.
                moves.clear()
                bounceBackItemAnimatorV2.movesList.remove(moves)
            }
            23 -> {
                val changes = target as ArrayList<SqueezeItemAnimator.ChangeInfo>
                val squeezeItemAnimator = payload as SqueezeItemAnimator
                for (change in changes) {
                    val newHolder = change.oldHolder?.itemView
                    val oldHolder = change.newHolder?.itemView
                    val pendingChangeList = squeezeItemAnimator.changeAnimations
                    // One view fades to alpha 0 and the other to alpha 1; both slide back to zero
                    // translation over changeDuration, and each holder is listed in
                    // changeAnimations before its animation starts.
                    if (newHolder != null) {
                        val oldViewAnim = newHolder.animate().setDuration(squeezeItemAnimator.changeDuration)
                        change.oldHolder?.let { pendingChangeList.add(it) }
                        oldViewAnim.translationX(0f).translationY(0f).alpha(0f)
                            .setListener(SqueezeChangeOldListener(squeezeItemAnimator, change, oldViewAnim, newHolder))
                            .start()
                    }
                    if (oldHolder != null) {
                        val newViewAnvimation = oldHolder.animate()
                        change.newHolder?.let { pendingChangeList.add(it) }
                        newViewAnvimation.translationX(0f).translationY(0f).setDuration(squeezeItemAnimator.changeDuration).alpha(1f)
                            .setListener(SqueezeChangeNewListener(squeezeItemAnimator, change, newViewAnvimation, oldHolder))
                            .start()
                    }
                }
                // Clearing the batch and removing it from pendingChangeLists keeps the same changes from
                // being animated a second time.
                changes.clear()
                // The batch is cast to the base change-info list type so that it matches the
                // element type of pendingChangeLists.
                squeezeItemAnimator.pendingChangeLists.remove(changes as ArrayList<ZBaseItemAnimator.ZBaseChangeInfo>)
            }
            24 -> {
                val animator = target as ZBaseItemAnimator
                val additions = payload as ArrayList<RecyclerView.ViewHolder>
                // The batch is animated only if it was still pending. remove returns false when
                // the list is already gone, which keeps the same additions from running twice.
                if (animator.additionsList.remove(additions)) {
                    for (item in additions) {
                        // Each holder's add animation is started, and the holder is then tracked
                        // in addAnimations.
                        animator.animateAddImpl(item)
                        animator.addAnimations.add(item)
                    }
                    additions.clear()
                }
            }
            25 -> {
                val data2type10 = target as ZImageTextSnippetType10
                val imageContainerMargin = payload as Ref.IntRef
                val imageContainer = data2type10.imageContainer
                val startMarginLayout = imageContainer?.getLayoutParams()
                // Only margin-capable layout params can take a start margin; any other kind leaves
                // the container unchanged.
                val startGuidelineParam = if (startMarginLayout is ViewGroup.MarginLayoutParams) {
                    startMarginLayout
                } else {
                    null
                }
                if (startGuidelineParam != null) {
                    // Only the left margin is replaced, taking the IntRef's value; the top, bottom
                    // and right margins (the right taken from marginEnd) are kept.
                    startGuidelineParam.setMargins(
                        imageContainerMargin.element,
                        startGuidelineParam.topMargin,
                        startGuidelineParam.marginEnd,
                        startGuidelineParam.bottomMargin
                    )
                    // Assigning the params again makes the view lay out with the new margin.
                    imageContainer?.setLayoutParams(startGuidelineParam)
                }
            }
            26 -> {
                val viewHolder = target as ImageTextSnippetType12View.SnippetViewHolder
                val snippetData = payload as ImageData2?
                val parentWidth = viewHolder.rootView.width.toFloat()
                // Missing ratios default to 1. For example, a root 1000 px wide with widthRatio
                // 0.5 and aspectRatio 2 gives a width of 500 and a height of 250, while both
                // ratios absent give a 1000 by 1000 square.
                val aspectRatio = snippetData?.animationData?.widthRatio?.toFloat() ?: 1f
                val width = (parentWidth * aspectRatio).toInt()
                val divideFactor = snippetData?.animationData?.aspectRatio?.toFloat() ?: 1f
                val height = (width.toFloat() / divideFactor).toInt()
                val animView = viewHolder.animationView
                val imgLayoutParams = animView?.layoutParams as? ConstraintLayout.LayoutParams
                imgLayoutParams?.width = width
                imgLayoutParams?.height = height
                animView?.layoutParams = imgLayoutParams
                // The size is applied before the animation starts, so playback begins at its final
                // dimensions.
                animView?.playAnimation()
            }
            27 -> {
                val viewHolder = target as V2ImageTextSnippetType44Holder
                val containerAnimationData = payload as ContainerAnimationData
                val data = containerAnimationData.data as? ColorSwitchData
                // Animation data that is not a ColorSwitchData resets the holder instead of
                // running a ripple.
                if (data == null) {
                    viewHolder.resetAnimation()
                } else {
                    // A ripple that is still running is cancelled before the colours switch, so
                    // two ripples never overlap.
                    if (viewHolder.rippleAnimator != null && viewHolder.rippleAnimator!!.isRunning) {
                        viewHolder.rippleAnimator?.cancel()
                    }
                    viewHolder.applyColorSwitch(data)
                    // The ripple counts down from rippleStartValue to 0 with fast-out-slow-in
                    // easing, starting after 500 ms and lasting 1500 ms.
                    viewHolder.rippleAnimator = ValueAnimator.ofInt(viewHolder.rippleStartValue, 0)
                    viewHolder.rippleAnimator?.interpolator = FastOutSlowInInterpolator()
                    viewHolder.rippleAnimator?.addUpdateListener(com.google.android.material.search.i_2(viewHolder, 10))
                    viewHolder.rippleAnimator?.addListener(AnimatorEndListener(viewHolder))
                    viewHolder.rippleAnimator?.startDelay = 500L
                    viewHolder.rippleAnimator?.duration = 1500L
                    viewHolder.rippleAnimator?.start()
                }
            }
            28 -> {
                val viewHolder = target as V2ImageTextType56Holder
                val snippetData = payload as V2ImageTextSnippetDataType56?
                val context = viewHolder.context
                val tagData = snippetData?.tagData
                // When the tag data yields no colour, the theme's themeColor500 is used instead.
                var colorInt = ViewUtils2.getColorFromData(context, tagData?.tagColorData)
                if (colorInt == null) {
                    val context = viewHolder.context
                    colorInt = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                }
                // A radius of half the height gives fully rounded ends. A holder 48 px tall gets
                // radius 24, and integer division turns 49 px into 24 as well.
                val radius = viewHolder.getHeight() / 2
                ViewUtils2.setRoundedBackground(radius.toFloat(), colorInt, viewHolder.backgroundView)
            }
            else -> {
                val icon = target as ZIconFontTextView
                val image = payload as ZRoundedImageView
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the icon text is set to a fifth of the
                // image height in pixels. A 100 px image gives 20 px, and a 104 px image also
                // gives 20 px because integer division drops the remainder.
                icon.setTextSize(0, (image.getHeight() / 5).toFloat())
            }
        }
    }
}
