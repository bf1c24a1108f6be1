package com.elsavo.app.deeplink

import android.content.Intent
import android.net.Uri
import com.application.services.partner.AppLauncher
import com.elsavo.app.login.MerchantSplashActivity
import com.elsavo.app.login.SplashActivity
import com.elsavo.app.v2.utilities.ElsaVoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HPDeepLinkRouterActivityTest {
    @After
    fun clear() = ElsaVoManager.clearSession()

    /** A common link, as the manifest routes it, goes on to the supplies entry the session picks, data and all. */
    private fun openCommonLink(state: ElsaVoManager.AuthState): Intent {
        ElsaVoManager.authState = state
        val link = Uri.parse("elsavo://common-link?data=" + Uri.encode("""{"url":"hp://home"}"""))
        val intent = Intent(Intent.ACTION_VIEW, link).setPackage(AppLauncher.app.packageName)
        val target = AppLauncher.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(HPDeepLinkRouterActivity::class.java.name, target)
        val router = Robolectric.buildActivity(HPDeepLinkRouterActivity::class.java, intent.setClassName(AppLauncher.app, target)).create().get()
        assertTrue(router.isFinishing)
        val next = shadowOf(router).nextStartedActivity
        assertEquals(link, next.data)
        return next
    }

    @Test
    fun aBuyersSessionGoesToTheSplash() {
        assertEquals(SplashActivity::class.java.name, openCommonLink(ElsaVoManager.AuthState.ConsumerSession).component!!.className)
    }

    @Test
    fun aSignedInMerchantGoesToTheMerchantSplash() {
        assertEquals(MerchantSplashActivity::class.java.name, openCommonLink(ElsaVoManager.AuthState.LoggedInState).component!!.className)
    }
}
