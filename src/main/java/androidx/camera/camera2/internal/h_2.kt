/*
 * Runs one of nineteen deferred task bodies, picked by the integer tag a, with the three untyped
 * slots b, c and d as that task's arguments. The branches come from unrelated code: camera control
 * and zoom, fragment animations and transitions, media DRM and load events, native login results,
 * future completion, scheduled execution, an asset upload and several list and snippet views. No
 * state is shared between branches, and nothing is kept between runs. The only rule callers must
 * keep is that each slot holds the type its branch casts to; a mismatch surfaces as a
 * ClassCastException only when run executes, not when the object is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.camera2.internal

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.core.ZoomState
import androidx.fragment.app.SpecialEffectsController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.zomato.tabbed.fragment.AnimationUpdateHandler
import com.application.zomato.tabbed.fragment.CustomBehavior
import com.application.zomato.tabbed.fragment.HeaderOffsetListener
import com.application.zomato.tabbed.fragment.HiddenStateListener
import com.application.zomato.tabbed.fragment.ShownStateListener
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetView
import com.zomato.commons.network.retrofit.NetworkCallback
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44View
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonSnippet7View
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * a selects the branch in run, while b, c and d carry that branch's arguments in a fixed order;
 * every tag outside 0 to 18, negatives included, falls into the last branch.
 */
public class h_2(
    @JvmField public val a: Int,
    @JvmField public val b: Any?,
    @JvmField public val c: Any?,
    @JvmField public val d: Any?
) : Runnable {
    /**
     * The same instance can be run again, and it then repeats its branch with the same arguments.
     */
    override fun run() {
        when (a) {
            0 -> {
                // Camera2CameraControlImpl.addSessionCameraCaptureCallback's posted body.
                val controlImpl = b as Camera2CameraControlImpl
                val executor = c as Executor
                val callback = d as CameraCaptureCallback
                val callbackSet = controlImpl.mCameraCaptureCallbackSet
                // The callback is kept in both structures of the set, with its executor stored as
                // the value under the callback.
                callbackSet.mCallbacks.add(callback)
                // Both structures on the set are updated in this order, so the callback and its
                // executor are registered together within this single posted step.
                callbackSet.mCallbackExecutors.put(callback, executor)
            }
            1 -> {
                // ZoomControl.setZoomRatio's posted body (its submitCameraZoomRatio).
                val zoomControl = b as ZoomControl
                val completer = c as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void>
                val zoomState = d as ZoomState
                // When inactive, the requested zoomState is dropped: the published state is reset
                // to ratio 1.0, and the caller's future fails with OperationCanceledException
                // instead of completing.
                if (!zoomControl.mIsActive) {
                    // The reset and the snapshot share the lock on the current state, so the
                    // published state is exactly the reset one.
                    val resetState = synchronized(zoomControl.mCurrentZoomState) {
                        zoomControl.mCurrentZoomState.setZoomRatio(1.0f)
                        ImmutableZoomState.create(zoomControl.mCurrentZoomState)
                    }
                    zoomControl.updateLiveData(resetState)
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    // The requested state is published before the zoom implementation applies it,
                    // and the session config is then rebuilt synchronously so the new ratio
                    // reaches the capture request.
                    zoomControl.updateLiveData(zoomState)
                    zoomControl.mZoomImpl.setZoomRatio(zoomState.zoomRatio, completer)
                    zoomControl.mCamera2CameraControlImpl.updateSessionConfigSynchronous()
                }
            }
            2 -> {
                // DefaultSpecialEffectsController.startAnimations' posted end of an animation: the served fragment
                // 1.6.2 completes the effect through its AnimationInfo (its operation's special effect).
                val container = b as ViewGroup
                val view = c as View
                val effect = d as androidx.fragment.app.DefaultSpecialEffectsController.AnimationInfo
                // The container lets go of the view's transition before the effect reports
                // completion.
                container.endViewTransition(view)
                effect.completeSpecialEffect()
            }
            3 -> {
                // DefaultSpecialEffectsController.startTransitions' posted shared-element start: the entering and
                // exiting fragments hear it. The effect's isPop and lastInViews are read by name (fragment 1.7's
                // TransitionEffect; the served 1.6.2 has none).
                val firstOperation = b as SpecialEffectsController.Operation
                val secondOperation = c as SpecialEffectsController.Operation
                val transitionEffect = d!!
                // getDeclaredField searches only the runtime class of the effect, not its
                // superclasses, and throws NoSuchFieldException when either field is missing,
                // which ends this run.
                val isPop = transitionEffect.javaClass.getDeclaredField("isPop").apply { isAccessible = true }
                    .getBoolean(transitionEffect)
                val lastInViews = transitionEffect.javaClass.getDeclaredField("lastInViews").apply { isAccessible = true }
                    .get(transitionEffect) as androidx.collection.ArrayMap<String, View>
                // The first operation's fragment is passed before the second's, together with the
                // pop flag and the entering views keyed by name.
                androidx.fragment.app.FragmentTransition.callSharedElementStartEnd(
                    firstOperation.fragment, secondOperation.fragment, isPop, lastInViews, false
                )
            }
            4 -> {
                // MediaSourceList.ForwardingEventListener.onDrmSessionManagerError's posted body: the
                // list's (javac's this$0, read by reflection) analytics collector hears the error.
                val listener = b as androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener
                val eventParameters = c as Pair<*, *>
                val error = d as Exception
                // The enclosing list is needed because only it holds the event listener; the Pair
                // carries the window index first and a possibly null media period id second.
                val mediaSourceList = listener.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }
                    .get(listener) as androidx.media3.exoplayer.MediaSourceList
                mediaSourceList.eventListener.onDrmSessionManagerError(
                    eventParameters.first as Int,
                    eventParameters.second as androidx.media3.exoplayer.source.MediaSource.MediaPeriodId?,
                    error
                )
            }
            5 -> {
                val behavior = b as CustomBehavior
                val consumed = c as IntArray
                val view = d as View
                val scrollOffset = behavior.scrollOffset
                val headerHeight = behavior.headerHeight
                val animationDuration = behavior.animationDuration
                val animationInterpolator = behavior.animationInterpolator
                // Example with headerHeight 100: an offset of 250 while SHOWN hides the header, an
                // offset of -150 while HIDDEN shows it, and any offset from -100 to 200 does
                // nothing.
                if (scrollOffset > headerHeight * 2 && behavior.headerState == CustomBehavior.State.SHOWN) {
                    // The full header height is written into the second slot of consumed even when
                    // target is null and no animation runs.
                    consumed[1] = headerHeight
                    if (behavior.target != null) {
                        // The hide animation counts from 0 up to headerHeight, and the shown state
                        // is only updated once HiddenStateListener hears the animator.
                        val animator = ValueAnimator.ofInt(0, headerHeight)
                        animator.setInterpolator(animationInterpolator)
                        animator.addUpdateListener(AnimationUpdateHandler(0, view, behavior))
                        animator.addListener(HiddenStateListener(behavior))
                        animator.setDuration(animationDuration)
                        animator.start()
                    }
                } else if (scrollOffset < -headerHeight && behavior.headerState == CustomBehavior.State.HIDDEN) {
                    consumed[1] = headerHeight
                    if (behavior.target != null) {
                        // The show animation runs the other way, from headerHeight down to 0, with
                        // its own update and state listeners.
                        val animator = ValueAnimator.ofInt(headerHeight, 0)
                        animator.setInterpolator(animationInterpolator)
                        animator.addUpdateListener(HeaderOffsetListener(view, behavior))
                        animator.addListener(ShownStateListener(behavior))
                        animator.setDuration(animationDuration)
                        animator.start()
                    }
                }
            }
            6 -> {
                val handler = b as NativeAppLoginMethodHandler
                val request = c as LoginClient.Request
                val extras = d as Bundle
                // NativeAppLoginMethodHandler.handleResultOk's code exchange, run on the SDK's executor.
                try {
                    // The extras returned by the code exchange, not the original bundle, are what
                    // handleResultOk receives.
                    val processedExtras = handler.processCodeExchange(request, extras)
                    handler.handleResultOk(request, processedExtras)
                } catch (e: FacebookServiceException) {
                    val requestError = e.requestError
                    handler.handleResultError(request, requestError.errorType, requestError.errorMessage, requestError.errorCode.toString())
                } catch (e: FacebookException) {
                    // A plain FacebookException reports only its message, with null type and code.
                    handler.handleResultError(request, null, e.message, null)
                }
            }
            7 -> {
                val result = b as Ref.ObjectRef<Any?>
                val block = c as () -> Any?
                val countDownLatch = d as CountDownLatch
                // The block runs on this thread, and its value is stored before countDown, so a
                // thread released from await reads the finished result.
                result.element = block()
                countDownLatch.countDown()
            }
            // exoplayer2's MediaSourceList.ForwardingEventListener.onDrmSessionManagerError's posted body: the
            // list's (javac's this$0, read by reflection) listener hears the error.
            8 -> {
                val forwarding = b as com.google.android.exoplayer2.MediaSourceList.ForwardingEventListener
                val eventParameters = c as Pair<*, *>
                (forwarding.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(forwarding)
                    as com.google.android.exoplayer2.MediaSourceList).eventListener
                    .onDrmSessionManagerError(
                        eventParameters.first as Int,
                        eventParameters.second as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId?,
                        d as Exception
                    )
            }
            9 -> {
                // OfflineLicenseHelper.acquireFirstSessionOnHandlerThread's posted error check: a session in error
                // is released with the manager, and the future gets the session's error (null when none).
                val licenseHelper = b as com.google.android.exoplayer2.drm.OfflineLicenseHelper
                val drmSession = c as DrmSession
                val errorFuture = d as com.google.common.util.concurrent.SettableFuture<DrmSession.DrmSessionException?>
                try {
                    val drmSessionError = drmSession.error
                    // The error is read before the state check, and the future gets it either way;
                    // the session and the manager are released only in the error state, otherwise
                    // the session stays acquired.
                    if (drmSession.state == DrmSession.STATE_ERROR) {
                        drmSession.release(licenseHelper.eventDispatcher)
                        licenseHelper.drmSessionManager.release()
                    }
                    errorFuture.set(drmSessionError)
                } catch (e: Throwable) {
                    // Any throwable from reading the session or releasing it fails the future, and
                    // the session and manager are then released here.
                    errorFuture.setException(e)
                    drmSession.release(licenseHelper.eventDispatcher)
                    licenseHelper.drmSessionManager.release()
                }
            }
            10 -> {
                // MediaSourceEventListener.EventDispatcher.downstreamFormatChanged's posted event.
                val dispatcher = b as MediaSourceEventListener.EventDispatcher
                (c as MediaSourceEventListener).onDownstreamFormatChanged(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    d as com.google.android.exoplayer2.source.MediaLoadData
                )
            }
            11 -> {
                // Util.postOrRunWithCompletion's posted body: a cancelled future skips the runnable; otherwise the
                // future completes with the success value, or with what the runnable threw.
                val outputFuture = b as com.google.common.util.concurrent.SettableFuture<Any?>
                val runnable = c as Runnable
                try {
                    // A cancelled future gets neither the run nor a value; otherwise d, which may
                    // be null, becomes the success value.
                    if (!outputFuture.isCancelled) {
                        runnable.run()
                        outputFuture.set(d)
                    }
                } catch (e: Throwable) {
                    // This also catches a throwable from set itself, not only from the runnable.
                    outputFuture.setException(e)
                }
            }
            12 -> {
                // Firebase's DelegatingScheduledExecutorService: a scheduled run of a repeating task, handed to its
                // delegate executor with the scheduled future's completer (ActionRunnable 12 takes both).
                val executorService = b as com.google.firebase.concurrent.DelegatingScheduledExecutorService
                val command = c as Runnable
                val future = d as com.google.firebase.concurrent.DelegatingScheduledFuture.Completer<*>
                val task = com.google.android.exoplayer2.ActionRunnable(12, command, future)
                // The wrapped task runs on the delegate executor, not on the thread that runs this
                // branch.
                executorService.delegate.execute(task)
            }
            13 -> {
                b as com.google.firebase.inappmessaging.internal.DeveloperListenerManager.DismissExecutorAndListener
                throw NullPointerException()
            }
            14 -> {
                val uploader = b as com.microsoft.clarity.f.r
                val path = c as String
                val content = d as ByteArray
                // The content path joins the project id, a fixed segment and the given path; it is
                // sent as a header on both requests.
                val contentPath = uploader.a.projectId + "/*clarity-playback-token-placeholder*/0/" + path
                val headUrl = Uri.parse("https://www.clarity.ms/").buildUpon().appendPath("api").appendPath("v1")
                    .appendPath("assets").appendPath("web").build().toString()
                // The existence check is a HEAD request whose only header is the content path.
                val headConnection = com.microsoft.clarity.n.f_2.b(
                    headUrl,
                    "HEAD",
                    mapOf("Content-Path" to contentPath)
                )
                // Skip the upload when the asset is already present.
                val exists = try {
                    headConnection.connect()
                    com.microsoft.clarity.n.f_2.f(headConnection)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed check counts as absent, so the upload is still attempted.
                    false
                } finally {
                    // Each connection is disconnected in finally, whether its request succeeded or
                    // threw.
                    headConnection.disconnect()
                }
                if (exists) {
                    return
                }
                val postUrl = Uri.parse("https://www.clarity.ms/").buildUpon().appendPath("api").appendPath("v1")
                    .appendPath("assets").appendPath("web").build().toString()
                val postConnection = com.microsoft.clarity.n.f_2.b(
                    postUrl,
                    "POST",
                    mapOf("Content-Path" to contentPath, "Content-Type" to "application/octet-stream")
                )
                try {
                    // The body is written before connect; upload errors are only printed, with no
                    // retry and nothing returned to the caller.
                    com.microsoft.clarity.n.f_2.e(postConnection, content)
                    postConnection.connect()
                    com.microsoft.clarity.n.f_2.f(postConnection)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    postConnection.disconnect()
                }
            }
            15 -> {
                val snippetView = b as GameSnippetView
                val asset = c as AssetPosition
                val viewNormalLock = d as Ref.ObjectRef<*>
                val interaction = snippetView.interaction
                // With no interaction set, the click is skipped but the touch listener is still
                // removed below.
                if (interaction != null) {
                    interaction.onClickAction(
                        asset.clickAction,
                        (viewNormalLock.element as View).findViewById<View>(R.id.normalLockImage)
                    )
                }
                val touchView = snippetView.touchView
                // Clearing the listener after the click means later touches on this view are no
                // longer routed to it.
                touchView?.setOnTouchListener(null)
            }
            16 -> {
                val callback = b as NetworkCallback
                val call = c as Call<*>
                val response = d as Response<*>
                callback.handleResponse(call, response)
            }
            17 -> {
                val data = b as SnippetContainerData
                val viewHolder = c as HorizontalListViewHolder
                val container: RecyclerView = d as Container
                val scrollData = data.scrollData
                // Example: a stored position of 5 with shouldScrollToTop true discards the 5 and
                // jumps to item 0 instead.
                var position: Number? = scrollData.scrollPosition
                var result: Any? = null
                if (position != null) {
                    // A pending scroll to the top takes precedence over the stored position.
                    if (scrollData.shouldScrollToTop) {
                        position = null
                    }
                    if (position != null) {
                        val index = position.toInt()
                        // A negative index returns early, which also skips the scroll-to-top step
                        // below.
                        if (index <= -1 || index == Int.MIN_VALUE) {
                            return
                        }
                        result = try {
                            val layoutManager = container.layoutManager as? LinearLayoutManager
                            // Without a LinearLayoutManager both bounds are 0, so every index
                            // except 0 triggers a smooth scroll.
                            val first = if (layoutManager != null) layoutManager.findFirstCompletelyVisibleItemPosition() else 0
                            val last = if (layoutManager != null) layoutManager.findLastCompletelyVisibleItemPosition() else 0
                            // Example: with items 2 to 4 fully visible, index 5 scrolls and index
                            // 3 does not.
                            if (index < first || index > last) {
                                container.smoothScrollToPosition(index)
                            }
                            Unit
                        } catch (e: Exception) {
                            // A caught failure still leaves result non-null, so the scroll-to-top
                            // step is skipped.
                            Result.failure<Unit>(e)
                        }
                    }
                }
                // result is null only when there was no position or scroll-to-top discarded it;
                // clearing the flag makes the jump to 0 happen once.
                if (result == null && scrollData.shouldScrollToTop) {
                    viewHolder.recyclerView.scrollToPosition(0)
                    scrollData.shouldScrollToTop = false
                }
            }
            18 -> {
                val holder = b as V2ImageTextSnippetType44View
                val shakeAnimator = c as ObjectAnimator
                val firstBounceAnimator = d as ObjectAnimator
                val animationTarget = holder.animationTarget
                // The shake and the first bounce start together, and only while the target is
                // attached; a detached or missing target starts neither.
                if (animationTarget != null && animationTarget.isAttachedToWindow) {
                    shakeAnimator.start()
                    firstBounceAnimator.start()
                }
            }
            else -> {
                // Reached for every tag not matched above.
                val snippetView = b as RadioButtonSnippet7View
                val selectedPosition = c as Ref.IntRef
                val deSelectedPosition = d as Ref.IntRef
                val recyclerView = snippetView.recyclerView
                // RecyclerView rejects adapter notifications while it computes layout, so the
                // whole update is skipped then; a null recyclerView still lets the adapter be
                // notified.
                if (recyclerView == null || !recyclerView.isComputingLayout()) {
                    val layoutManager = recyclerView?.layoutManager
                    // Only a SpanLayoutConfigGridLayoutManager scrolls to the selection; any other
                    // manager skips the scroll but not the notifications.
                    val gridLayoutManager: LinearLayoutManager? = layoutManager as? SpanLayoutConfigGridLayoutManager
                    if (gridLayoutManager != null) {
                        gridLayoutManager.smoothScrollToPosition(recyclerView, null, selectedPosition.element)
                    }
                    val adapter = snippetView.rendererAdapter
                    if (adapter != null) {
                        // The selected item gets a true payload and the deselected one a false
                        // payload; if both positions are equal, that item receives both, in that
                        // order.
                        adapter.notifyItemChanged(selectedPosition.element, SelectionPayload(true))
                    }
                    val adapter2 = snippetView.rendererAdapter
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(deSelectedPosition.element, SelectionPayload(false))
                    }
                }
            }
        }
    }
}
