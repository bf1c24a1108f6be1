/*
 * Video player helper for the type 50 snippet that holds playback back by the host lifecycle
 * state, which the renderer writes from payloads. Until that state is set, wantsToPlay stays
 * false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.BaseVideoPlayerHelper

class LifecyclePlayerHelper(
    zPlayerView: PlayerView,
    viewModel: BaseVideoVM,
    isDummy: Boolean? = null,
    codeConfiguration: Boolean? = null
) : BaseVideoPlayerHelper(zPlayerView, viewModel, isDummy, codeConfiguration) {

    /**
     * Null until a Lifecycle.State payload arrives. Only wantsToPlay reads it.
     */
    var lifecycleState: Lifecycle.State? = null

    // Plays only once a lifecycle state is known and it is not merely STARTED.
    override fun wantsToPlay(): Boolean {
        if (lifecycleState != null && lifecycleState != Lifecycle.State.STARTED)
            return super.wantsToPlay()
        return false
    }
}
