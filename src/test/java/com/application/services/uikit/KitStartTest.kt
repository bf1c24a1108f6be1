/*
 * Checks that the manifest's MerchantApp, started by Robolectric, wires both UI kits on its own.
 * ResourceUtils2 gets the app as its context and reads the same strings and dimensions. The atomic
 * kit's provider hands out AtomicTracker, and a ZTextView resolves a named color through it.
 */
package com.application.services.uikit

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.application.services.uikit.utils.ResourceUtils2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own start (MerchantApp from the manifest) hands both kits what they read. */
@RunWith(RobolectricTestRunner::class)
class KitStartTest {
    @Test
    fun appStartHandsTheKitsTheirContextAndBridge() {
        // There is no @Config here, so the manifest's application class runs and the context can
        // be cast to MerchantApp.
        val app: MerchantApp = ApplicationProvider.getApplicationContext()

        // The app's start stored the application itself as the kit's context.
        assertSame(app, ResourceUtils2.mContext)
        // A string and a dimension read through the kit must equal the app's own resources.
        assertEquals(app.getString(R.string.google_request_id_token), ResourceUtils2.getString2(R.string.google_request_id_token))
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_base))

        // The atomic kit's provider must hand back the app's AtomicTracker object.
        assertSame(AtomicTracker, AtomicInitHolder.provider!!.getTracker())
        val view = ZTextView(app)
        view.setTextData(ZTextData.create(24, TextData("Open", color = ColorData("green", "500"))))
        assertEquals(View.VISIBLE, view.visibility)
        // ColorData green 500 must resolve to the app's sushi_green_500 color.
        assertEquals(app.getColor(R.color.sushi_green_500), view.currentTextColor)
    }
}
