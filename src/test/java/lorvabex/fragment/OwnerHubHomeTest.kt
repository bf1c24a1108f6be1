/*
 * Checks that closing a banner on the owner hub home lasts. The test opens the home in a
 * ScreenHost against a StubServer and waits for six rows and two banners. It then clicks the first
 * banner's close view and confirms the removal in three places: the on-screen carousel, the
 * server's own home response fetched straight over OkHttp, and a newly opened home fragment. The
 * direct fetch makes the reopening meaningful, since it shows the dismissal reached the server and
 * is not only local list state.
 */
package lorvabex.fragment

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.statistics.StatsFeatureImpl
import com.application.services.partner.ui.fragments.ScreenHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturestats.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The owner hub's home (link owner-hub, the stats module's navigator) shows its rows; a banner closed stays closed. */
@RunWith(RobolectricTestRunner::class)
class OwnerHubHomeTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** The banners the server offers outlet 101's home now (the app's dismissal reaches it on a background thread). */
    private fun bannersAtServer(): Int = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.url + "merchant-app/owner-hub/home")
        .header(StubServer.ACCESS_TOKEN_HEADER, AppPreferences.getPreferenceString("access_token")).header("X-Res-Id", "101").build()).execute()
        .use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data").getAsJsonObject("banner_data").getAsJsonArray("banners").size() }

    /**
     * The banner carousel is the nested RecyclerView that forms the item view of row 0 of the home
     * list. It is null until that row is laid out, or if row 0 is not a RecyclerView.
     */
    private fun banners(page: LorvaBexHomeFragment): RecyclerView? =
        page.view?.findViewById<RecyclerView>(R.id.rvLorvaBex)?.findViewHolderForAdapterPosition(0)?.itemView as? RecyclerView

    @Test
    fun closedBannerStaysClosed() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val controller = Robolectric.buildActivity(ScreenHost::class.java).setup()
        val page = StatsFeatureImpl().createFragment("LorvaBexHomeFragment", null) as LorvaBexHomeFragment
        controller.get().openFragment(page)
        shadowOf(Looper.getMainLooper()).idle()

        // Banner carousel, report card and its divider, quick links' title and pills, "grow your business".
        waitOnMainFor("the home's rows") {
            // Both counts must hold, 6 home rows and 2 banners, so that one banner is still left
            // after the first is closed.
            page.view?.findViewById<RecyclerView>(R.id.rvLorvaBex)?.adapter?.itemCount == 6 && banners(page)?.adapter?.itemCount == 2
        }
        // The first banner's close mark.
        (banners(page)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        waitOnMainFor("one banner left") { banners(page)?.adapter?.itemCount == 1 }
        // This polls the server, not the UI, so the reopening below only runs once the server's
        // list has gone from 2 banners to 1.
        waitOnMainFor("the server told of it") { bannersAtServer() == 1 }
        // Drains the main looper so no work from the first fragment is still queued when the
        // second one opens.
        shadowOf(Looper.getMainLooper()).idle()

        // A new fragment instance loads its banners afresh instead of reusing the closed list's
        // adapter.
        val again = StatsFeatureImpl().createFragment("LorvaBexHomeFragment", null) as LorvaBexHomeFragment
        controller.get().openFragment(again)
        waitOnMainFor("one banner after reopening") { banners(again)?.adapter?.itemCount == 1 }
        controller.destroy()
    }
}
