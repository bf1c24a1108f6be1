/*
 * Stand-in for the list-video library (toro) that the UI kit embeds under its own package; no registry serves it.
 * Own small code over media3 and RecyclerView, only the members the kit calls.
 */
package com.application.services.uikit.video.toro.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.video.toro.CacheManager
import com.application.services.uikit.video.toro.PlayerSelector
import com.application.services.uikit.video.toro.ToroPlayer
import com.application.services.uikit.video.toro.media.PlaybackInfo

/**
 * A RecyclerView that plays its ToroPlayer rows: after each layout and when scrolling stops, a row that is
 * playable is initialized (from where it last stood) and played, one that is not is paused; a row that leaves
 * the screen is released and its position kept for when it comes back.
 */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** When set, a row leaving the screen is paused, not released, and plays on from there when it comes back. */
    var reusePlayer = false

    /** The key a row's position is kept under; without one, its position in the list. */
    var cacheManager: CacheManager? = null
    private var playerSelector: PlayerSelector? = PlayerSelector.DEFAULT
    private val initialized = HashSet<ToroPlayer>()
    private val savedInfo = HashMap<Any, PlaybackInfo>()
    private val savedInfoByUri = HashMap<Uri, PlaybackInfo>()

    init {
        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                val holder = getChildViewHolder(view)
                val player = holder as? ToroPlayer ?: return
                if (reusePlayer && player in initialized) return player.pause()
                if (initialized.remove(player)) {
                    savedInfo[keyOf(holder.bindingAdapterPosition)] = player.getPlaybackInfo()
                    player.release()
                }
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        dispatchPlayback()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) dispatchPlayback()
    }

    /** Keeps where the video at [uri] stands (a finished one: from the start). */
    fun savePlaybackInfo(uri: Uri, playbackInfo: PlaybackInfo) {
        savedInfoByUri[uri] = playbackInfo
    }

    private fun keyOf(position: Int): Any = cacheManager?.getKeyForOrder(position) ?: position

    /** Which playable rows play; null: none (those playing pause). */
    fun setPlayerSelector(selector: PlayerSelector?) {
        playerSelector = selector
        dispatchPlayback()
    }

    /** Plays the playable rows now on screen that the selector picks and pauses the rest. */
    fun dispatchPlayback() {
        val players = (0 until childCount).mapNotNull { getChildViewHolder(getChildAt(it)) as? ToroPlayer }
        val selected = playerSelector?.select(this, players.filter { it.isPlayable() })?.toSet().orEmpty()
        for (i in 0 until childCount) {
            val holder = getChildViewHolder(getChildAt(i))
            val player = holder as? ToroPlayer ?: continue
            if (player in selected) {
                if (initialized.add(player)) player.initialize(this, savedInfo.remove(keyOf(holder.bindingAdapterPosition)))
                player.play()
            } else if (player.isPlaying()) {
                player.pause()
            }
        }
    }
}
