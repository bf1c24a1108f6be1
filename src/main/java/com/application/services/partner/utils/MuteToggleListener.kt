/*
 * Click handler that flips the fragment player's volume between 0 and 1 and sets the sound icon to
 * match.
 */
package com.application.services.partner.utils

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.databinding.PlayerControllerBinding
import com.application.services.uikit.utils.ResourceUtils

class MuteToggleListener(
    private val fragment: VideoFragment,
    private val binding: PlayerControllerBinding
) : (View) -> Unit {

    override fun invoke(v: View) {
        val player = fragment.player
        // Only exactly 0f counts as muted, so a volume of 0.5 gets muted; with no player, the icon
        // still switches to mute.
        val isMuted = player?.volume == 0f
        if (isMuted) {
            player?.setVolume(1f)
            binding.soundIcon.text = ResourceUtils.mContext.resources.getString(R.string.iconfont_unmute)
        } else {
            player?.setVolume(0f)
            binding.soundIcon.text = ResourceUtils.mContext.resources.getString(R.string.iconfont_mute)
        }
    }
}
