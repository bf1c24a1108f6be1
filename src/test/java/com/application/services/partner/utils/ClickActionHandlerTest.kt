/*
 * Checks ClickActionHandler with a ViewHost that records the deep links it is asked to route and
 * counts dismissals. Actions are parsed with the app's shared Gson, so their JSON names map as
 * they do in the app. handleClickAction returns whether it handled the action.
 */
package com.application.services.partner.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.application.services.partner.AppLauncher
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a screen's server click actions are carried out: deep links go to the screen's host. */
@RunWith(RobolectricTestRunner::class)
class ClickActionHandlerTest {
    private val opened = mutableListOf<String>()
    private var dismissed = 0
    /**
     * The host implements lifecycle by throwing, so any use of it by the handler fails the test.
     */
    private val host = object : ViewHost {
        override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        override val context: Context get() = AppLauncher.app
        override fun showBottomSheet(fragment: BottomSheetDialogFragment) {}
        override fun dismiss() { dismissed++ }
        override fun navigate(fragment: Fragment, destinationId: Int?, popUpTo: Int?, tag: String) {}
        // Records the URI as a string, so a null URI would be recorded as "null".
        override fun routeDeepLink(uri: Uri?, bundle: Bundle?) { opened += uri.toString() }
    }

    private fun action(json: String) = GsonProvider.getGson().fromJson(json, ClickActionData::class.java)

    @Test
    fun deepLinksOpenThroughTheHostAndDismissClosesTheScreen() {
        val handler = ClickActionHandler(host, null, "test_page")
        // An action of type deeplink with its url inside data.
        assertTrue(handler.handleClickAction(action("""{"type":"deeplink","data":{"url":"partner-app://trouble-shoot"}}""")))
        // An action with no type at all, where the top-level deeplink alone is enough.
        assertTrue(handler.handleClickAction(action("""{"deeplink":{"url":"partner-app://audio-instructions"}}""")))
        // A dismiss action calls the host's dismiss and counts as handled.
        assertTrue(handler.handleClickAction(action("""{"type":"dismiss"}""")))
        assertEquals(listOf("partner-app://trouble-shoot", "partner-app://audio-instructions"), opened)
        assertEquals(1, dismissed)
    }

    @Test
    fun actionsWithNothingToOpenOrNoHostAreNotHandled() {
        // A blank url is not opened, and the call returns false.
        assertFalse(ClickActionHandler(host, null, "test_page").handleClickAction(action("""{"type":"deeplink","data":{"url":" "}}""")))
        // A null action returns false.
        assertFalse(ClickActionHandler(host, null, "test_page").handleClickAction(null))
        // Without a host, the deep link cannot be routed, so the call returns false.
        assertFalse(ClickActionHandler(null, null, "test_page").handleClickAction(action("""{"deeplink":{"url":"partner-app://order"}}""")))
        // None of the three actions reached the host.
        assertTrue(opened.isEmpty())
    }
}
