/*
 * Checks two things about HPIconTextView. First, setTextData's four corner radii land, converted
 * from dp to pixels, on the parent's GradientDrawable in the order that cornerRadii uses. Second,
 * an icon loaded from a URL is shown as the leading compound drawable, tinted by iconColor.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.application.services.partner.order.waitOnMainFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HPIconTextViewTest {
    @Test
    fun eachCornerRadiusLandsOnItsOwnCorner() {
        // The parent gets a GradientDrawable background because the radii are checked on the
        // parent's background, not on the tag's.
        val parent = FrameLayout(ApplicationProvider.getApplicationContext()).apply { background = GradientDrawable() }
        val tag = HPIconTextView(parent.context).also { parent.addView(it) }
        tag.setTextData("New", cornerRadius1 = 1f, cornerRadius2 = 2f, cornerRadius3 = 3f, cornerRadius4 = 4f)
        val px = parent.resources.displayMetrics.density
        // Each corner appears twice (x and y) in the order top-left, top-right, bottom-right,
        // bottom-left, scaled by density and rounded. At density 2, for example, the radii become
        // 2, 2, 4, 4, 6, 6, 8, 8.
        val radii = floatArrayOf(1f, 1f, 2f, 2f, 3f, 3f, 4f, 4f).map { Math.round(it * px).toFloat() }.toFloatArray()
        // The 0.5 tolerance allows for the rounding to whole pixels.
        assertArrayEquals(radii, (parent.background as GradientDrawable).cornerRadii, 0.5f)
    }

    @Test
    fun anIconLoadedFromItsUrlTakesTheIconColour() {
        val row = HPIconTextView(ApplicationProvider.getApplicationContext())
        row.setData("Call us", icon = "android.resource://com.application.services.partner/drawable/partner_image_placeholder", iconColor = "#FF0000")
        // The icon loads asynchronously, so the test polls until the start compound drawable is
        // set.
        waitOnMainFor("the icon") { row.compoundDrawablesRelative[0] != null }
        // "#FF0000" becomes a red SRC_IN filter, which tints the icon's shape with that single
        // colour.
        assertEquals(PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), row.compoundDrawablesRelative[0].colorFilter)
    }
}
