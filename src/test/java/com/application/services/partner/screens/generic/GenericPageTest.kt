/*
 * Tests the generic snippet page against a stub server under Robolectric, using the mx-awareness
 * page type. Each test reaches the page in one of two ways: open hosts the fragment directly in a
 * bare activity, or the test builds the home activity from a deep link. Either way, waitFor then
 * polls the page, because its data arrives asynchronously. texts and withText walk the view tree
 * to read or find visible text. The stub server is created with each test instance and stopped
 * after every test.
 */
package com.application.services.partner.screens.generic

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.screens.generic.data.GenericSnippetRepository
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The server-driven page the mx-awareness link opens: fetched for the link's outlet, its snippets listed. */
@RunWith(RobolectricTestRunner::class)
class GenericPageTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, which stop
     * closes afterwards.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * The app is pointed at the stub and the token for user 1 is stored before the fragment
     * exists, so the page's first request already carries that session. The query map is passed to
     * newInstance together with MX_AWARENESS's page type.
     */
    private fun open(query: Map<String, String>): GenericSnippetFragment {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        // A bare AppCompatActivity supplies android.R.id.content as the container. commitNow adds
        // the page synchronously, so it is attached when open returns.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = GenericSnippetFragment.newInstance(GenericSnippetRepository.MX_AWARENESS.pageType, query)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /**
     * Polls for up to 10 seconds. Each round drains the main looper and lays out the page's view
     * at 1080 by 2000 pixels so the RecyclerView binds rows. It then returns the first non-null
     * value of read. A round is skipped while the page has no view, and the 20 ms sleep lets
     * background work move on. On timeout it throws an AssertionError naming what.
     */
    private fun <T> waitFor(page: GenericSnippetFragment, what: String, read: (View) -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // A measure spec of 0 is UNSPECIFIED with size 0, so the view measures to its content
            // before the fixed layout bounds are applied.
            page.view?.let { view -> view.measure(0, 0); view.layout(0, 0, 1080, 2000); read(view)?.let { return it } }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not show in time")
    }

    /**
     * Depth-first, in child order, it lists the text of every TextView, blank ones included.
     * TextView is checked before ViewGroup, and views of any other kind add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLinkedOutletsTipsAreListed() {
        val page = open(mapOf("res_id" to "202", "page_type" to "mx_awareness"))
        // This yields the list itself, and only once its adapter reports at least one item.
        val rows = waitFor(page, "the tips") { view ->
            view.findViewById<RecyclerView>(R.id.rv)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // The expected order is the tree walk's order over the laid-out rows, with blank texts
        // dropped; only rows bound within the 2000-pixel layout take part.
        assertEquals(listOf("Green Bowl", "Not live yet", "Switch outlet", "Show 2 tips"), texts(rows).filter { it.isNotBlank() })
        assertEquals("Tips for Green Bowl", page.viewModel.state.value.pageTitle)
    }

    /** From the home's link, the accordion's "Show 2 tips" puts the tips in its place, and "Hide tips" takes them out. */
    @Test
    fun theTipsButtonShowsAndHidesTheTips() {
        // This test goes through the home activity: the session and the stored res_id 101 are set
        // first, and the link itself asks for res_id 202.
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        // The second value of AppLauncher.open is the intent the home activity is built with.
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://mx-awareness?res_id=202").second).setup()
        var page: GenericSnippetFragment? = null
        // The block records the page as a side effect and succeeds only once the fragment is found
        // and has a view.
        waitOnMainFor("the page") { page = home.get().supportFragmentManager.fragments.filterIsInstance<GenericSnippetFragment>().firstOrNull(); page?.view != null }
        // Waits for a bound child of the list whose subtree contains exactly this text, and
        // returns that row view so the click lands on the whole row.
        fun row(text: String) = waitFor(page!!, text) { view -> view.findViewById<RecyclerView>(R.id.rv)?.let { rv -> (0 until rv.childCount).map(rv::getChildAt).firstOrNull { text in texts(it) } } }
        row("Show 2 tips").performClick()
        // Finding a tip's row proves the accordion expanded.
        row("Record directions for riders")
        row("Hide tips").performClick()
        row("Show 2 tips")
        // withText searches the whole page view, not just the list, so the tip must be gone from
        // anywhere on the page.
        assertEquals(null, page!!.view!!.withText("Record directions for riders"))
        // The test built this activity itself, so it destroys it here.
        home.destroy()
    }

    /**
     * Returns the first view, depth-first, whose text equals the argument exactly. A TextView that
     * does not match is not a ViewGroup, so its branch returns null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun anOutletPickedInTheSheetReloadsThePageForIt() {
        val page = open(mapOf("res_id" to "202", "page_type" to "mx_awareness"))
        // The match is the "Switch outlet" TextView itself, which is then clicked.
        waitFor(page, "the switch button") { it.withText("Switch outlet") }.performClick()
        // The sheet is a child fragment of the page whose view is not under page.view, so it is
        // laid out on its own at 1080 by 1500. Once "Spice Route" shows, the block yields the
        // page's first child fragment, typed as Fragment.
        val sheet = waitFor(page, "the outlet sheet") {
            page.childFragmentManager.fragments.filterIsInstance<ValueSelectBottomSheet>().firstOrNull()?.view
                ?.apply { measure(0, 0); layout(0, 0, 1080, 1500) }?.withText("Spice Route")?.let { page.childFragmentManager.fragments.first() }
        }
        assertEquals("Pick an outlet", (sheet.requireView().findViewById<TextView>(R.id.value_select_title)).text.toString())
        sheet.requireView().withText("Spice Route")!!.performClick()
        // the pick is recorded off the main thread; the button is already enabled for the outlet shown
        val picked = { (sheet as ValueSelectBottomSheet).viewModel.selectedRadioItem?.title?.toString() == "Spice Route" }
        // The wait needs both the enabled button and the view model's recorded pick. The cast is
        // needed because sheet is typed as Fragment.
        waitFor(page, "the enabled button") { sheet.requireView().findViewById<View>(R.id.value_select_primary_button).takeIf { it.isEnabled && picked() } }.performClick()
        // The reload is confirmed through the view model's title for the newly picked outlet.
        waitFor(page, "the other outlet's tips") { page.viewModel.state.value.pageTitle.takeIf { it == "Tips for Spice Route" } }
        // the list is diffed off the main thread after the state: ending on the state alone leaves it to land in the next test
        waitFor(page, "the other outlet's card") { it.withText("Spice Route") }
    }

    @Test
    fun aRefusedPageHidesTheAppBarAndButtons() {
        // No page_type is passed here; only res_id goes into the query.
        val page = open(mapOf("res_id" to "303"))   // an outlet the user doesn't run
        // Returns the page's root view once the state reports failure.
        val view = waitFor(page, "the failure") { view -> view.takeIf { page.viewModel.state.value.isFailed } }
        assertEquals(View.GONE, view.findViewById<View>(R.id.generic_page_appbar).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.action_button_container).visibility)
        // An itemCount of 0 also requires an adapter, because a null adapter gives null, which
        // does not equal 0.
        assertEquals(0, view.findViewById<RecyclerView>(R.id.rv).adapter?.itemCount)
    }
}
