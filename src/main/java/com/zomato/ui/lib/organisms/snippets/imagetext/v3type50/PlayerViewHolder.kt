/*
 * Recycler view holder that adapts a ZV3ImageTextSnippetType50 to the playback interfaces a video
 * container drives. It reaches the snippet through the same Ref that V3PlayerStateVM holds. Window
 * attach and detach go to the snippet, while play, pause, release, readiness and ordering go to
 * the LifecyclePlayerHelper and its view model. The renderer builds it only after filling
 * viewRef.element, which the constructor casts to View and DataBindable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.PlaybackControllable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ContainerPlayer
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayableHolder
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class PlayerViewHolder(
    val helper: LifecyclePlayerHelper,
    val viewRef: Ref.ObjectRef<ZV3ImageTextSnippetType50?>
) : BaseViewHolder<V3ImageTextSnippetDataType50>(viewRef.element as View, viewRef.element as DataBindable<V3ImageTextSnippetDataType50>), PlaybackControllable, WindowAwareRenderer, VideoPlayableHolder, ContainerPlayer {
    override fun isPlaybackEnabled(): Boolean {
        return helper.viewModel.isPlaybackEnabled()
    }

    override fun attachContainer(toroContainer: Container?) {
        // No-op.
    }

    override fun onAttachToWindow() {
        // The !! relies on viewRef.element being set before construction, and every call below
        // that dereferences it relies on the same thing.
        viewRef.element!!.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewRef.element!!.onDetachFromWindow()
    }

    override fun getPlayerView(): View {
        return helper.playerView
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return helper.viewModel.getPlaybackInfo()
    }

    override fun initialize(container: WeakReference<Container>?, savedPlaybackInfo: PlaybackInfo?) {
        helper.initialize(container, savedPlaybackInfo)
    }

    /**
     * Returns false when itemData or media is null, because the safe call yields null and null is
     * not a NetworkVideoData.
     */
    override fun hasNetworkVideo(): Boolean {
        return viewRef.element!!.itemData?.media?.mediaData is NetworkVideoData
    }

    override fun getVideoData(): BaseVideoData? {
        return helper.viewModel.videoData
    }

    override fun play() {
        helper.play()
    }

    override fun pause() {
        helper.pause()
    }

    override fun release() {
        helper.release()
    }

    override fun isPlaying(): Boolean {
        return helper.isPlaying()
    }

    /**
     * Routes through the LifecyclePlayerHelper override, so the lifecycle gate applies to the
     * container's play decisions too.
     */
    override fun wantsToPlay(): Boolean {
        return helper.wantsToPlay()
    }

    override fun getPlayerOrder(): Int {
        return helper.getPlayerOrder()
    }
}
