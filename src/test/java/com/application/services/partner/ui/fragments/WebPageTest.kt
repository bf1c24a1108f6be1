/*
 * Builds the web page from a webview deep link that carries a title and an encoded address. It
 * checks the loaded address, which gains the stored outlet id as a res_id parameter, and the
 * toolbar title. It then calls the JavaScript bridge registered as "Android": sent text reaches
 * the clipboard, and an opened link reaches the host's routeDeepLink, which ScreenHost records in
 * links.
 */
package com.application.services.partner.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.application.services.partner.utils.AndroidJSInterface
import com.application.services.partner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The web page of deep link webview: its address and title come from the link, and the page talks back through the Android bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun linkOpensThePageAndThePageHandsBackTextAndLinks() {
        // This outlet id is the one appended to the loaded address below.
        AppPreferences.storeString("res_id", "101")
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The weburl is encoded so its own "?tab=2" stays inside the one parameter.
        val link = Uri.parse("partner-app://webview?page_title=Payouts&weburl=" + Uri.encode("https://merchant.example/payouts?tab=2"))
        val page = WebViewSupportFragment.fromDeepLink(link)!!
        host.openFragment(page)
        ShadowLooper.idleMainLooper()

        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        // The app's own pages get the outlet they are opened for.
        assertEquals("https://merchant.example/payouts?tab=2&res_id=101", shadowOf(webView).lastLoadedUrl)
        assertEquals("Payouts", page.requireView().findViewById<Toolbar>(R.id.web_view_toolbar).title)

        // Fetches the object the page added to the web view under the name "Android".
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as AndroidJSInterface
        bridge.sendText("REF-2041")
        bridge.openDeeplink("partner-app://rate-meeting?meeting_id=m-501")
        // Runs the main-looper work the bridge calls posted before the results are read.
        ShadowLooper.idleMainLooper()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("REF-2041", clipboard.primaryClip!!.getItemAt(0).text)
        // Exactly one link is routed: the one passed in, unchanged.
        assertEquals(listOf(Uri.parse("partner-app://rate-meeting?meeting_id=m-501")), host.links)
    }
}
