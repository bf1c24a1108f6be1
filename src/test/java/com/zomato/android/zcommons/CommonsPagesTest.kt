/*
 * Drives the commons kit's pages in Robolectric on a signed-in session against the stub server.
 * Most tests parse a server click action into ActionItemData and hand it to the handler registered
 * under the app's commons tag; the form sheet test hands it to the chat's action helper instead.
 * The test then takes the intent that the starting activity recorded and builds that page itself.
 * Every controller built through home() or opened() is kept so that it can be destroyed after the
 * test, and pages are checked by walking their view trees for shown texts.
 */
package com.zomato.android.zcommons

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.zcommonskit.ZCommonsCommunicator
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.webview.ui.ZPLWebViewActivity
import com.zomato.chatsdk.utils.helpers.ChatActionHelper
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/** The commons kit's pages, opened through the click-action handler the app registers with the kit. */
@RunWith(RobolectricTestRunner::class)
class CommonsPagesTest : SignedInSupportTest() {

    /**
     * home() and opened() add every controller they build to this list so that closePages can
     * destroy it. The rewards test takes the card's controller out with removeLast before it stops
     * the card by hand, so that controller is not destroyed twice.
     */
    private val pages = ArrayList<ActivityController<*>>()

    /**
     * Destroys the pages newest first, so a page is torn down before the page that started it.
     */
    @After
    fun closePages() = pages.reversed().forEach { it.destroy() }

    /**
     * The second part of AppLauncher.open(server) is the launch intent. setup() takes the home
     * through create, start and resume before it is returned.
     */
    private fun home(): TabbedMainActivity =
        Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server).second).setup().also { pages += it }.get()

    /** Runs a server click action (its JSON) as the app's commons handler does, from [activity]. */
    private fun runAction(activity: Activity, json: String) {
        // Parsing with the app's Gson reads the action's type and data the same way a server
        // response would be read.
        val action = GsonProvider.getGson().fromJson(json, ActionItemData::class.java)
        // The !! fails the test here if no handler is registered under the app's tag, instead of
        // failing later because no page was started.
        ClickActionHandlerRegistry.getHandler(ZCommonsCommunicator.getAppTag())!!.handleClickAction(action, activity)
    }

    /** The page [from] started, which must be a [page], built and shown. */
    private fun <T : Activity> opened(from: Activity, page: Class<T>): T {
        // nextStartedActivity removes the oldest recorded start, so each call uses up one intent.
        // A second call on the same activity sees the next start, or null.
        val intent = shadowOf(from).nextStartedActivity
        // If nothing was started, the intent is null and so is the class name, so this assert
        // fails before any build is attempted.
        assertEquals(page.name, intent?.component?.className)
        return Robolectric.buildActivity(page, intent).setup().also { pages += it }.get()
    }

    /**
     * Collects texts depth-first in child order. A TextView counts only if its text is not blank
     * and isShown is true, which needs the view and all its ancestors to be visible. Hidden rows
     * therefore never satisfy the waits below. An EditText is a TextView, so typed text counts
     * too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays out a dialog's window at the screen's size (a dialog's later layouts wait for a frame the paused clock doesn't give). */
    private fun laidOut(root: View) {
        // The width is the screen's exact width. The height is AT_MOST the screen's height, so a
        // bottom sheet is sized to its content up to the full screen.
        val metrics = root.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST))
        // Without this layout pass, the sheet's rows would keep their first size and their texts
        // would not report as shown.
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }

    /**
     * Looks only at the list's direct children. first() throws NoSuchElementException when no row
     * shows the text, so callers use it only after they have waited for that row.
     */
    private fun rowWith(list: ViewGroup, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    /**
     * Returns the view itself if it has a listener or is a leaf. Otherwise it returns the first
     * child result that has a listener, and falls back to the view. For example, take a row
     * without a listener whose children are an image and a container holding a button with a
     * listener. The image comes back as itself but is filtered out, and the container's search
     * returns the button.
     */
    private fun clickable(view: View): View =
        if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.firstOrNull { it.hasOnClickListeners() } ?: view

    /**
     * Takes the first GenericListingFragment among the activity's fragments, and throws if none
     * has been added yet.
     */
    private fun listing(activity: FragmentActivity): GenericListingFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<GenericListingFragment>().first()

    /**
     * query_params is a JSON string nested inside JSON. The raw string keeps each backslash-quote,
     * which JSON turns into a plain quote, so the parameter reads as {"page":"rewards"} for page
     * "rewards".
     */
    private fun listingAction(page: String) =
        """{"type":"open_generic_listing","data":{"api_data":{"url":"v2/generic-listing-page","query_params":"{\"page\":\"$page\"}"}}}"""

    @Test
    fun rewardsListingShowsItsSnippetsAndACardScratchedFromItsRowRefreshesIt() {
        val from = home()
        runAction(from, listingAction("rewards"))
        val page = opened(from, GenericListingActivity::class.java)
        // The rows bind only after the listing's fetch. The recyclerView is null until the
        // fragment's view exists, and orEmpty turns that case into a count of zero so the wait
        // keeps polling.
        waitOnMainFor("the rewards rows") { listing(page).recyclerView?.let { texts(it) }.orEmpty().size >= 3 }
        val shown = texts(listing(page).recyclerView!!)
        // Passing the list as the message makes a failure print every text that was shown.
        assertTrue(shown.toString(), "Won so far: Rs 0" in shown && "Weekend orders reward" in shown && "Scratch to reveal" in shown)

        // The card's row opens its scratch card; the close icon's first tap reveals it, which scratches it.
        clickable(rowWith(listing(page).recyclerView!!, "Weekend orders reward")).performClick()
        // The row's click started the card from the listing page, so the intent is read from page,
        // not from home.
        val card = opened(page, DetailedScratchCardActivityV2::class.java)
        waitOnMainFor("the card") { card.binding.topTitle.text.toString() == "Weekend orders reward" }
        card.binding.closeView.performClick()
        // Ends once the card's refreshOnStop flag is true, which the step above expects the
        // scratch to set.
        waitOnMainFor("the card scratched") { card.refreshOnStop }
        // The reward's sheet opens the reward's generic sheet, drawn by the snippet kit.
        waitOnMainFor("the sheet's button") { card.binding.sheetButton.isShown }
        card.binding.sheetButton.performClick()
        waitOnMainFor("the generic sheet's rows") {
            // A sheet that has been added but has no view yet is skipped. The sheet's root is laid
            // out on every poll, because nothing else lays out its dialog window here.
            card.supportFragmentManager.fragments.filterIsInstance<BaseGenericBottomSheet>().firstOrNull { it.view != null }
                ?.let { laidOut(it.requireView().rootView); texts(it.recyclerView) }.orEmpty().containsAll(listOf("Weekend orders reward", "Worth Rs 50", "Credited to your next payout"))
        }
        // Leaving the card refreshes the listing: the card is scratched on the server.
        pages.removeLast().pause().stop().destroy()
        // The card's controller was taken out of pages and stopped above. The listing's window is
        // laid out by hand on each poll until its top row shows the total of Rs 50 that the server
        // now holds.
        waitOnMainFor("the listing refreshed") { laidOut(page.window.decorView); "Won so far: Rs 50" in texts(listing(page).recyclerView!!) }

        // A row naming another listing page opens it.
        clickable(rowWith(listing(page).recyclerView!!, "Scratched cards")).performClick()
        // This start is read from page, and it is the next one recorded after the scratch card.
        val scratched = opened(page, GenericListingActivity::class.java)
        waitOnMainFor("the scratched cards") { texts(listing(scratched).recyclerView!!).containsAll(listOf("Weekend orders reward", "You won Rs 50")) }
        // The scratched-cards page lists only scratched cards, so an unscratched card's title must
        // not appear.
        assertTrue("Rating streak reward" !in texts(listing(scratched).recyclerView!!))
    }

    @Test
    fun chatsFormSheetShowsItsTitleChecksItsFieldAndSubmitsItOnce() {
        val chat = home()
        // The chat's session, which its pages fetch at their start and sign the chat's calls with.
        runBlocking { ChatActionRouter.fetchAccessToken() }
        // The field's validation_regex ".{3,}" accepts any three or more characters. So "no" fails
        // it, and three spaces pass it.
        val action = GsonProvider.getGson().fromJson(
            """{"type":"open_generic_form_bottom_sheet","data":{"header":{"title":{"text":"Payout question"}},
              "items":[{"type":"text_field_type_5","data":{"header_title":{"text":"What went wrong?"},
                "text_field_data":{"id":"reason","validation_regex":".{3,}"}}}],
              "bottom_button":{"text":"Send","click_action":{"type":"api_call_on_tap","data":{"url":"v2/forms/submit"}}}}}""",
            ActionItemData::class.java
        )
        // The home activity fills both activity arguments. The assert on commonsTag below expects
        // the sheet to carry the chat's tag "CHAT".
        ChatActionHelper.handleAction(chat, action, chat)
        waitOnMainFor("the form sheet") {
            chat.supportFragmentManager.fragments.filterIsInstance<GenericFormBottomSheet>().any { it.view != null }
        }
        // If no fragment carries this tag, the call returns null and the cast throws.
        val sheet = chat.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as GenericFormBottomSheet
        assertEquals("CHAT", sheet.commonsTag)
        assertEquals("Payout question", sheet.title.text.toString())
        // A second tap while the sheet is up doesn't stack another.
        ChatActionHelper.handleAction(chat, action, chat)
        waitOnMainFor("the second tap handled") { true }
        // Exactly one form sheet is expected after both taps have been handled.
        assertEquals(1, chat.supportFragmentManager.fragments.filterIsInstance<GenericFormBottomSheet>().size)

        // The field, drawn by the snippet kit, keeps Send off until its entry passes the field's check.
        waitOnMainFor("the form's field") { laidOut(sheet.requireView().rootView); "What went wrong?" in texts(sheet.recyclerView) }
        assertTrue("Send" in texts(sheet.bottomButton))
        // Takes the first EditText found depth-first in the sheet's rows. The !! fails the test if
        // the field drew none.
        val field = editTextIn(sheet.recyclerView)!!
        // "no" has two characters, one short of the regex's minimum of three, so Send has to be
        // off.
        field.setText("no")
        assertEquals(false, sheet.bottomButton.isEnabled)
        // A blank answer the field's check lets through is the server's to refuse; its refusal shows under the field.
        field.setText("   ")
        sheet.bottomButton.performClick()
        // Three spaces match .{3,}, so Send is on and the blank answer reaches the server. The
        // server's refusal has to appear among the sheet's rows.
        waitOnMainFor("the server's refusal") { laidOut(sheet.requireView().rootView); "Every field needs an answer" in texts(sheet.recyclerView) }
        field.setText("Late delivery")
        assertTrue(sheet.bottomButton.isEnabled)
        sheet.bottomButton.performClick()
        // call() makes a fresh signed-in GET on each poll, and the wait ends when the stored
        // submissions contain the answer.
        waitOnMainFor("the answers on the server") { "Late delivery" in call("v2/forms/submissions") }
        // Only one submission is stored, holding only the accepted answer. So the refused blank
        // answer left no record, and the final tap submitted exactly once.
        assertEquals("""[{"reason":"Late delivery"}]""", call("v2/forms/submissions"))
    }

    /**
     * Searches depth-first and returns the first EditText it meets, or null when the tree has
     * none.
     */
    private fun editTextIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editTextIn(group.getChildAt(it)) } }

    /** The stand-in's answer to a signed-in GET of [path]. */
    private fun call(path: String): String = OkHttpClient().newCall(Request.Builder().url(server.url + path)
        .header(StubServer.ACCESS_TOKEN_HEADER, AppPreferences.getPreferenceString("access_token")).build()).execute().use { it.body!!.string() }

    @Test
    fun fullPageAnimationPlaysTheServersLottieAndClosesWhenItEnds() {
        val from = home()
        // The animation's URL points at a Lottie JSON that the stub server serves.
        runAction(from, """{"type":"open_full_page_animation","data":{"animation":{"url":"${server.url}v2/rewards/celebration.json"}}}""")
        val page = opened(from, FullPageAnimationActivity::class.java)
        // composition stays null until Lottie has loaded and parsed the file. The safe call covers
        // a page whose view is not there yet.
        waitOnMainFor("the animation loaded") { page.lottieView?.composition != null }
        // The test's windows never report themselves shown, which a Lottie drawable waits for before it plays.
        page.lottieView!!.drawable.setVisible(true, false)
        // Each poll moves the paused main looper 100 ms forward, so the animation's frames run to
        // their end and the page then finishes.
        waitOnMainFor("the page closed when it ended") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); page.isFinishing }
    }

    @Test
    fun webPageLoadsOverHttpsWithTheSignedInUsersToken() {
        val from = home()
        // The action gives a plain http URL.
        runAction(from, """{"type":"open_webview","data":{"url":"http://127.0.0.1/help"}}""")
        val page = opened(from, ZPLWebViewActivity::class.java)
        waitOnMainFor("the page loaded") { page.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = shadowOf(page.findViewById<WebView>(R.id.web_view))
        // The page loads the https form of the action's URL.
        assertEquals("https://127.0.0.1/help", web.lastLoadedUrl)
        // The load carries the signed-in user's stored access token as an extra X-Access-Token
        // header.
        assertEquals(AppPreferences.getPreferenceString("access_token"), web.lastAdditionalHttpHeaders["X-Access-Token"])
    }

    @Test
    fun anUnknownListingShowsTheFailureOverlay() {
        val from = home()
        // The stub server has no listing page called "nope".
        runAction(from, listingAction("nope"))
        val page = opened(from, GenericListingActivity::class.java)
        // The safe calls keep the wait polling while the fragment's view model or its live data's
        // value is still null.
        waitOnMainFor("the failure overlay") {
            (listing(page).viewModel?.initSuccessLiveData()?.value)?.overlayType == NitroOverlayData.OVERLAY_NO_CONTENT
        }
    }

    @Test
    fun aListingsToolbarShowsItsHeadersTitleFromItsStart() {
        val from = home()
        runAction(from, """{"type":"open_generic_listing","data":{"header":{"title":{"text":"My rewards"}},
            "api_data":{"url":"v2/generic-listing-page","query_params":"{\"page\":\"rewards\"}"}}}""")
        // Created only: the page's own toolbar, before its listing's fragment is added.
        val page = Robolectric.buildActivity(GenericListingActivity::class.java, shadowOf(from).nextStartedActivity)
            .create().also { pages += it }.get()
        // The activity has only been created, so this title comes from the header in the action's
        // data. setup() is not called here.
        assertEquals("My rewards", (page.supportActionBar!!.customView as ZToolBar).titleString)
    }
}
