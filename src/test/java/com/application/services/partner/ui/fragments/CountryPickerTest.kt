/*
 * Tests the country picker dialog against the server started by StubServer.start(). The test
 * points the app at that server and shows the picker over a small activity that implements
 * ListItemListener. It then polls the picker's list until the expected rows arrive, types into the
 * search field, and clicks the remaining row. waitFor runs the main looper on each pass and lays
 * the list out, so its rows exist as child views before the test reads them.
 */
package com.application.services.partner.ui.fragments

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.login.Country
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and stop() shuts
     * it down after that test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * The test expects a row click in the picker to reach this activity through ListItemListener;
     * picked holds the last item delivered, or null if none arrived.
     */
    class Host : AppCompatActivity(), ListItemListener {
        var picked: ListItem? = null
        override fun onItemClick(item: ListItem, position: Int) {
            picked = item
        }
    }

    /** The picker lists the server's countries, narrows them by name or dialling code, and hands the pick to its host. */
    @Test
    fun countriesNarrowByDialCodeAndThePickReachesTheHost() {
        // This has to run before the picker is shown, so that the picker's country request goes to
        // this test's server.
        server.pointAppAt(AppLauncher.app)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val picker = CountryChooserFragment()
        picker.show(host.supportFragmentManager, "countries")
        // Five is the number of countries the server returns before any query is typed.
        waitFor(picker) { it.adapter?.itemCount == 5 }

        // "96" matches no country name, so only the dialling code can match: +961 contains it, and
        // the list narrows to one row.
        picker.requireView().findViewById<SearchView>(R.id.searchView).setQuery("96", false)
        val rows = waitFor(picker) { it.adapter?.itemCount == 1 }
        assertEquals("Lebanon (+961)", (rows.getChildAt(0) as TextView).text.toString())

        // The click has to go to the laid-out child view; an adapter item with no view attached
        // would not receive it.
        rows.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Lebanon", (host.picked as Country).name)
        // The pick also closes the picker, so it is no longer added to the host's fragment
        // manager.
        assertTrue(!picker.isAdded)
    }

    /**
     * Polls for up to 10 s. Each pass idles the main looper and looks for the list, because
     * network replies arrive on other threads and only show up once the main thread runs. It
     * sleeps 20 ms between passes and throws an AssertionError on timeout.
     */
    private fun waitFor(picker: CountryChooserFragment, condition: (RecyclerView) -> Boolean): RecyclerView {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = picker.view?.findViewById<RecyclerView>(R.id.list)
            if (list != null && condition(list)) {
                // The condition checks the adapter's item count, but getChildAt needs laid-out
                // children. Measuring the list and laying it out at 1080×2000 creates the child
                // views for the caller.
                list.measure(0, 0); list.layout(0, 0, 1080, 2000)
                return list
            }
            Thread.sleep(20)
        }
        throw AssertionError("the country list did not arrive in time")
    }
}
