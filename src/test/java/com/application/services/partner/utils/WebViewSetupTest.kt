/*
 * Attaches a bare WebView fragment and runs WebViewUtils.setUpWebView on it. The test then reads
 * the shadow WebView's last loaded URL and extra headers. Preferences are written first, because
 * the outlet id and token stored there feed the URL and the headers of the app's own hosts.
 */
package com.application.services.partner.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A web screen's set-up loads its page once the cookies are reset; the app's own hosts get the outlet and session. */
@RunWith(RobolectricTestRunner::class)
class WebViewSetupTest {

    /**
     * A minimal fragment whose whole view is a WebView, giving setUpWebView both a fragment and a
     * view.
     */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            WebView(requireContext())
    }

    private fun open(url: String): WebView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PageFragment()
        // commitNow attaches the fragment synchronously, so requireView() works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = fragment.requireView() as WebView
        WebViewUtils.setUpWebView(
            fragment, url, webView, FileChooserChromeClient(fragment),
            WebViewClientImpl(object : WebViewClientImpl.Callback {}), null
        )
        // The page load comes after setup rather than inside it. Idling the main looper runs it
        // before the shadow's last URL and headers are read.
        ShadowLooper.idleMainLooper()
        assertTrue(webView.settings.javaScriptEnabled)
        return webView
    }

    @Test
    fun trustedPageGetsOutletAndSessionOthersDoNot() {
        // Stored before open(), because setup reads the outlet id and token from preferences.
        AppPreferences.storeString("res_id", "101")
        AppPreferences.storeString("z_access_token", "token-1")

        val trusted = shadowOf(open("https://merchant.example/payouts?tab=2&res_id="))
        // The empty res_id query value is filled with the stored outlet id 101, and the other
        // parameters are kept.
        assertEquals("https://merchant.example/payouts?tab=2&res_id=101", trusted.lastLoadedUrl)
        assertEquals("token-1", trusted.lastAdditionalHttpHeaders["zat"])
        // The session token goes in the zat header and the outlet id goes in X-Res-Id.
        assertEquals("101", trusted.lastAdditionalHttpHeaders["X-Res-Id"])

        // A host outside the app's own is loaded as given, with no session header.
        val other = shadowOf(open("https://help.example/faq"))
        assertEquals("https://help.example/faq", other.lastLoadedUrl)
        assertFalse(other.lastAdditionalHttpHeaders.containsKey("zat"))
    }
}
