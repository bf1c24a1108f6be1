/*
 * Routes a share deep link through DeeplinkRouter on a real ScreenHost and checks the intent that
 * reaches the chooser.
 */
package com.application.services.partner.utils

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.application.services.partner.ui.fragments.ScreenHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A custom_action link with share_text opens the share chooser with the link's text, decoded once. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkShareTest {
    @Test
    fun aShareLinkSharesItsTextAsTheLinkGivesIt() {
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val chooser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } }
        // Gives ACTION_CHOOSER something to resolve to in the shadow package manager, so the
        // router's chooser start has a target.
        shadowOf(host.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), chooser)
        // share_text is URL-encoded: %25 becomes %, + becomes a space and %2B becomes a literal
        // plus, giving "50% off on 1+1". A second decode would turn that plus into a space.
        DeeplinkRouter(host).routeDeepLink(Uri.parse("partner-app://custom_action?share_text=50%25+off+on+1%2B1&share_title=Offer"), null)
        // The started activity is the chooser; the actual share intent travels in its
        // EXTRA_INTENT.
        val shared = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("50% off on 1+1", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
