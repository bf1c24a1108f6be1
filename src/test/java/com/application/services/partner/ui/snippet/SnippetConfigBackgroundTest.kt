/*
 * Parses server image configs from JSON with Gson and checks how the UI kit renders them under
 * Robolectric. Each test builds a config and converts it through toImageData, resolveBgConfig or
 * toLottieData, then asserts on the resulting view background or data object. Pixel sizes are
 * compared against the display density, so dimensions in the JSON are treated as dp and scaled.
 */
package com.application.services.partner.ui.snippet

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.applyBgConfig
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A server image config drawn by the kit: its shape, its pixel background and border, its animation. */
@RunWith(RobolectricTestRunner::class)
class SnippetConfigBackgroundTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * This is a getter, so the density is read fresh on each use. Expected pixels are the JSON
     * value times this density, so 40 dp at density 1.5 expects 60 px.
     */
    private val density get() = context.resources.displayMetrics.density

    private fun config(json: String) = Gson().fromJson(json, ZMImageConfig::class.java)

    @Test
    fun circleImageDrawsRoundAndClipped() {
        val image = config("""{"url":"https://img.test/a.png","type":"circle","width":40,"height":40,"alignment":"right"}""").toImageData()
        val view = ImageView(context)
        ViewUtils2.setImageData(view, image)

        val background = view.background as GradientDrawable
        // A circle is asserted only as a very large corner radius, so any radius above 1000 px
        // passes.
        assertTrue(background.cornerRadius > 1000f)
        assertTrue(view.clipToOutline)
        assertEquals((40 * density).toInt(), image.imageWidth)
        // The "right" alignment is expected to map to Gravity.END, not Gravity.RIGHT.
        assertEquals(android.view.Gravity.END, image.layoutConfig.gravity)
        // The JSON has no animation key, so no Lottie data is built.
        assertNull(image.lottieData)
    }

    @Test
    fun v2BorderAndGradientAreAppliedInPixels() {
        val image = config(
            """{"url":"u","width":10,"height":10,"enable_snippet_config_v2":true,
               "border_config":{"width":2,"corner_radius":8,"color":{"color_hex":"#FF0000"}},
               "bg_gradient":{"colors":[{"color_hex":"#00FF00"},{"color_hex":"#0000FF"}],"orientation":"TOP_BOTTOM"}}"""
        )
        val view = View(context)
        // resolveBgConfig is given null, and the border and gradient from the v2 fields of the
        // JSON must still come through.
        view.applyBgConfig(image.resolveBgConfig(null))

        val background = view.background as GradientDrawable
        // A corner radius of 8 becomes 8 times the density in pixels, and the 0.5 tolerance
        // absorbs rounding.
        assertEquals(8 * density, background.cornerRadius, 0.5f)
        // The hex values #00FF00 and #0000FF must come out as Color.GREEN and Color.BLUE, in the
        // order they appear in the JSON.
        assertArrayEquals(intArrayOf(Color.GREEN, Color.BLUE), background.colors)
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, background.orientation)
    }

    @Test
    fun animationOnlyWithAUrl() {
        // An animation url made of a single space counts as no animation, so the blank check
        // ignores whitespace.
        assertNull(config("""{"url":"u","width":1,"height":1,"animation":{"url":" "}}""").toLottieData())
        val lottie = config("""{"url":"u","width":1,"height":1,"animation":{"url":"https://a.test/x.json","autoplay_count":2}}""").toLottieData()!!
        assertEquals("https://a.test/x.json", lottie.getUrl())
        // An autoplay_count of 2 is expected to become a repeat count of 2 unchanged.
        assertEquals(2, lottie.getRepeatCount())
    }
}
