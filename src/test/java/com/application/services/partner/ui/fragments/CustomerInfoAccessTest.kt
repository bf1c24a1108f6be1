/*
 * Opens the customer-info page through a deep link into the home activity, backed by a test
 * server. openPage signs in, waits for the page fragment inside its navigation host, and then
 * waits until the page has rows and an enabled Register button. Each test then acts on that view:
 * it registers, presses up, or stops the server and registers. The home controller and the
 * serverUp flag are kept as fields so that @After tears down exactly what the test left running.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.PageNavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** Customer info access (deep link cx-info-register): the outlet registers from the page, which then shows it registered. */
@RunWith(RobolectricTestRunner::class)
class CustomerInfoAccessTest {
    private val server = StubServer.start()
    /**
     * Set by openPage; stays null if a test fails before the home is built, and the ?. in stop()
     * allows for that.
     */
    private var home: ActivityController<TabbedMainActivity>? = null
    /**
     * One test stops the server itself; this flag keeps stop() from stopping it a second time.
     */
    private var serverUp = true

    /** The home observes app-wide streams: it leaves them before another test opens a home. */
    @After
    fun stop() {
        home?.destroy()
        if (serverUp) server.stop()
    }

    private fun openPage(): View {
        // Stores a session the server issued for user "1", so the app's requests carry a token the
        // server accepts.
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        // AppLauncher.open yields a pair; only its second part, the intent to the home activity,
        // is used here.
        val (_, toHome) = AppLauncher.open(server, "partner-app://cx-info-register")
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
        var page: CustomerInfoAccessFragment? = null
        // The page is not a direct child of the activity. It sits one level down, in the child
        // fragment manager of a top-level fragment, so the search flattens those children on every
        // poll.
        waitOnMainFor("the page") {
            // the page comes in its navigation graph's host
            page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CustomerInfoAccessFragment>().firstOrNull()
            page?.view != null
        }
        val view = page!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvInfo)
        // The list is measured and laid out on each pass, so childCount shows rows that have
        // arrived. The button is also waited for, since the test clicks it right away.
        waitOnMainFor("the page's rows") { list.measure(0, 0); list.layout(0, 0, 1080, 1600); list.childCount > 0 && view.findViewById<View>(R.id.btnRegister).isEnabled }
        return view
    }

    /**
     * Collects TextView texts depth first, in child order, so first() in the test is the topmost
     * text in the list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theOutletRegistersAndThePageShowsItRegistered() {
        val view = openPage()
        val register = view.findViewById<TextView>(R.id.btnRegister)
        assertEquals("See your customers' details", texts(view.findViewById<RecyclerView>(R.id.rvInfo)).first())
        assertEquals("Register", register.text.toString())

        register.performClick()
        // The button's label changes only after the server answers, hence the wait rather than a
        // direct check.
        waitOnMainFor("the registration") { register.text.toString() == "Registered" }
        assertFalse(register.isEnabled)
    }

    /** The toolbar's up goes back through the page's navigation graph to where the link came from: the page closes. */
    @Test
    fun toolbarUpLeavesThePage() {
        val view = openPage()
        val toolbar = view.findViewById<ViewGroup>(R.id.tbCxInfoAccess)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        val fragments = home!!.get().supportFragmentManager
        // Passes only when both the page and its navigation host are gone from the activity's
        // fragment manager, not just the page.
        waitOnMainFor("the page to close") { fragments.fragments.none { it is CustomerInfoAccessFragment || it is PageNavHostFragment } }
    }

    @Test
    fun aRegistrationThatCannotReachTheServerShowsTheRetryView() {
        val view = openPage()
        // The server is stopped after the page has loaded, so only the registration request fails.
        server.stop()
        serverUp = false
        view.findViewById<View>(R.id.btnRegister).performClick()
        // the list adapter diffs off the main thread: wait for the emptied list as well
        waitOnMainFor("the retry view and an empty list") {
            // ncv is the view the test expects for the retry state.
            view.findViewById<View>(R.id.ncv).visibility == View.VISIBLE &&
                view.findViewById<RecyclerView>(R.id.rvInfo).adapter?.itemCount == 0
        }
    }
}
