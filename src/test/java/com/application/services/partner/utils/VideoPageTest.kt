/*
 * Opens VideoFragment in a ScreenHost and inspects its player and views. open() builds the page
 * with a fixed video, a title and an optional button. The first test follows the button's deeplink
 * into host.links and expects playback to pause. The second test taps the sound icon twice, with
 * the looper advanced between taps so the second tap is accepted.
 */
package com.application.services.partner.utils

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.ScreenHost
import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.DeeplinkAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video page (its one opener, the replacement-offer tracking page, is out): the video plays under its title, its button runs its action. */
@RunWith(RobolectricTestRunner::class)
class VideoPageTest {
    /**
     * Idling the main looper after openFragment lets the transaction and view creation run, so
     * requireView() and the player exist when the caller asserts.
     */
    private fun open(button: ButtonData? = null): Pair<ScreenHost, VideoFragment> {
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val page = VideoFragment.newInstance(
            ZVideoConfig("http://127.0.0.1:9/replacement-offers.mp4"),
            buttonData = button,
            topTitle = "How replacement offers work",
        )
        host.openFragment(page)
        shadowOf(Looper.getMainLooper()).idle()
        return host to page
    }

    @Test
    fun theVideoPlaysUnderItsTitleAndItsButtonLeavesItPaused() {
        val link = "partner-app://offers/replacement/create"
        // The button's click action is a deeplink. Clicking it should hand exactly that URI to the
        // host.
        val (host, page) = open(ButtonData(text = "Create offer", clickAction = ClickActionData(type = "deeplink", deeplink = DeeplinkAction(link))))
        val view = page.requireView()
        assertEquals("How replacement offers work", view.findViewById<TextView>(R.id.tv_toolbar).text.toString())
        val player = page.player!!
        // The fragment's player must be the same instance the PlayerView shows, not a second
        // player.
        assertSame(player, view.findViewById<PlayerView>(R.id.video_player_view).player)
        assertEquals(Uri.parse("http://127.0.0.1:9/replacement-offers.mp4"), player.currentMediaItem?.localConfiguration?.uri)
        // playWhenReady true means the video starts on its own once it is loaded.
        assertTrue(player.playWhenReady)

        view.findViewById<TextView>(R.id.bottom_button).apply { assertEquals("Create offer", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // host.links lists the URIs the host was asked to open: only one here, the button's.
        assertEquals(listOf(Uri.parse(link)), host.links)
        // Leaving through the button clears playWhenReady, so the video stays paused behind the
        // new screen.
        assertFalse(player.playWhenReady)
    }

    /** Without buttons the footer stays hidden; the sound icon mutes, then unmutes, the video. */
    @Test
    fun theSoundIconTogglesMute() {
        val (_, page) = open()
        val view = page.requireView()
        // With no ButtonData given, the create_offer_button footer stays GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.create_offer_button).visibility)
        val sound = view.findViewById<TextView>(R.id.icSound)
        sound.performClick()
        // The first tap mutes the video: volume 0, and the icon text becomes the mute glyph
        // string.
        assertEquals(0f, page.player!!.volume)
        assertEquals(page.getString(R.string.iconfont_mute), sound.text.toString())
        // A second tap counts once the tap guard's interval has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sound.performClick()
        // The second tap restores volume 1 and the unmute glyph.
        assertEquals(1f, page.player!!.volume)
        assertEquals(page.getString(R.string.iconfont_unmute), sound.text.toString())
    }
}
