/*
 * Tests video rows and the full-screen video activity. videoList() puts a Container, with a
 * ListAdapter whose only renderer is VideoVR, into a set-up activity so that the rows are attached
 * and laid out. A row with autoPlay gets a muted VideoExoPlayer that plays when ready. A row
 * without it gets no player. The sound icon unmutes the player and records this in the VideoData,
 * which lets a row rebuilt after scrolling come back unmuted. The full-screen activity holds audio
 * focus only while started, finishes on back, and finishes straight away without a video.
 */
package com.application.services.uikit

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.video.VideoData
import com.application.services.uikit.video.VideoFullscreenActivity
import com.application.services.uikit.video.VideoVR
import com.application.services.uikit.video.VideoViewHolder
import com.application.services.uikit.video.exoplayer.VideoExoPlayer
import com.application.services.uikit.video.toro.widget.Container
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoVRTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    // A screen-filling video list, as the kit's screens join it.
    private fun videoList(): Pair<Container, ListAdapter> {
        // There is no @Before, so each list sets the kit's context itself before any row binds.
        ResourceUtils2.mContext = app
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = Container(ContextThemeWrapper(activity, R.style.AppTheme))
        container.layoutManager = LinearLayoutManager(activity)
        val adapter = ListAdapter(listOf(VideoVR()))
        container.adapter = adapter
        // Filling the activity gives the Container a real size, so rows are attached and laid out
        // when items are submitted.
        activity.setContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return container to adapter
    }

    @Test
    fun aRowThatAutoPlaysGetsAMutedPlayerAndItsSoundIconUnmutesIt() {
        val (container, adapter) = videoList()
        val playing = VideoData(url = "http://127.0.0.1:1/a.mp4", autoPlay = true)
        val still = VideoData(url = "http://127.0.0.1:1/b.mp4", autoPlay = false)
        adapter.submitList(listOf(playing, still))
        // The looper is idled three times so that work queued during binding, layout and player
        // setup has run before anything is checked.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

        val first = container.findViewHolderForAdapterPosition(0) as VideoViewHolder
        val second = container.findViewHolderForAdapterPosition(1) as VideoViewHolder
        // The cast fails the test if the auto-playing row has no player or a player of another
        // type.
        val player = first.videoViewBinding.videoPlayerView.player as VideoExoPlayer
        assertTrue(player.volumeInfo.isMute)
        assertTrue(player.playWhenReady)
        // A row that doesn't play by itself gets no player.
        assertNull(second.videoViewBinding.videoPlayerView.player)
        // A row without a player also reports that it is not playing.
        assertFalse(second.isPlaying())

        val soundIcon = first.itemView.findViewById<TextView>(R.id.icSound)
        soundIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.volumeInfo.isMute)
        // The unmute is recorded on the VideoData, not just on the player, so the state outlives
        // this view holder.
        assertEquals(true, playing.isUnmuted)
        // The icon's text switches to the unmute glyph string.
        assertEquals(app.getString(R.string.iconfont_unmute), soundIcon.text.toString())

        // release() detaches the player from the row's player view.
        first.release()
        assertNull(first.videoViewBinding.videoPlayerView.player)
    }

    @Test
    fun aRowThatLeavesTheScreenLetsGoOfItsPlayerAndComesBackWithItsSound() {
        val (container, adapter) = videoList()
        // Eight auto-playing rows are more than the screen holds, so scrolling to the last one
        // takes row 0 off screen.
        adapter.submitList((0 until 8).map { VideoData(url = "http://127.0.0.1:1/$it.mp4", autoPlay = true) })
        fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        fun row(position: Int) = container.findViewHolderForAdapterPosition(position) as? VideoViewHolder
        idle()
        val first = row(0)!!
        // Row 0 is unmuted before it leaves the screen, so the check after scrolling back can tell
        // whether its sound was kept.
        first.itemView.findViewById<TextView>(R.id.icSound).performClick()
        val firstPlayer = first.videoViewBinding.videoPlayerView.player as VideoExoPlayer

        container.scrollToPosition(7)
        idle()
        // Row 0 has no view holder while it is off screen.
        assertNull(row(0))
        // The off-screen row's ExoPlayer is released rather than kept.
        assertTrue(firstPlayer.exoPlayer.isReleased)

        container.scrollToPosition(0)
        idle()
        // Back on screen, row 0 has a player that plays when ready and is not muted, carried over
        // from the isUnmuted flag on its VideoData.
        val again = row(0)!!.videoViewBinding.videoPlayerView.player as VideoExoPlayer
        assertTrue(again.playWhenReady)
        assertFalse(again.volumeInfo.isMute)
    }

    @Test
    fun theFullScreenVideoPlaysWithAudioFocusAndBackLeavesIt() {
        val intent = Intent(app, VideoFullscreenActivity::class.java)
            .putExtra("video_data", VideoData(url = "http://127.0.0.1:1/a.mp4", autoPlay = true))
        val controller = Robolectric.buildActivity(VideoFullscreenActivity::class.java, intent).setup()
        val activity = controller.get()
        // The playable and its player already exist after setup(); the !! fails the test if either
        // is missing.
        val player = activity.playable!!.player!!
        assertTrue(player.playWhenReady)
        assertTrue(activity.audioFocusManager.focusRequested)
        // The shadow AudioManager has recorded an audio focus request from the activity.
        assertNotNull(shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest)

        // Pausing and stopping stops playback and gives up audio focus.
        controller.pause().stop()
        assertFalse(player.playWhenReady)
        assertFalse(activity.audioFocusManager.focusRequested)

        // The activity is brought back to the foreground before back is pressed, so back is
        // handled while it is resumed.
        controller.start().resume()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        // Without a video there is nothing to show.
        val empty = Robolectric.buildActivity(VideoFullscreenActivity::class.java,
            Intent(app, VideoFullscreenActivity::class.java)).setup().get()
        assertTrue(empty.isFinishing)
    }
}
