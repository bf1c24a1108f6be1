package com.elsavo.app.v2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.ui.activities.TabbedMainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import stubserver.shop

/** A supplies buyer signed in to the partner app, shopping on the stand-in [server]. */
class SuppliesShopper {
    val server: StubServer = StubServer.start()
    val token: String = server.sessions.issue("1")
    private val opened = ArrayList<ActivityController<*>>()

    init {
        AppPreferences.storeString("access_token", token)
        AppPreferences.storeString("res_id", "101")
        server.pointAppAt(AppLauncher.app)
        SessionUtils.setSignedInUser(null)
    }

    /** The buyer's cart as the stand-in keeps it. */
    val cart: Map<Int, Int> get() = shop(server).carts["1"].orEmpty()

    /**
     * The supplies home as the partner app opens it: the outlet agreed to the supplies terms earlier (as another device
     * did), the launcher leads home with the supplies link, whose landing opens the module's tabs; once its serviceable page shows.
     */
    fun openHome(): HPServiceableFragment {
        OkHttpClient().newCall(
            Request.Builder().url(server.url + "hp/merchant/tnc").header(StubServer.ACCESS_TOKEN_HEADER, token).header("X-Res-Id", "101")
                .post("""{"fpoId":7,"selectedOption":"Pay on delivery","eSign":"Asha Rao"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        val (_, toHome) = AppLauncher.open(server, "partner-app://elsavo")
        val home = open(TabbedMainActivity::class.java, toHome)
        var page: HPServiceableFragment? = null
        waitOnMainFor("the serviceable home") { page = home.allFragments().filterIsInstance<HPServiceableFragment>().firstOrNull(); page?.view != null }
        return page!!
    }

    /** The module's tab [type] picked on the home, once its page [T] shows. */
    fun <T : androidx.fragment.app.Fragment> openTab(type: String, page: Class<T>): T {
        val home = openHome().requireActivity()
        val tabs = home.allFragments().filterIsInstance<com.elsavo.app.v2.tabs.HPTabsFragment>().single()
        tabs.binding.tabs.getTabAt(tabs.tabs.indexOfFirst { it.type == type })!!.select()
        var shown: T? = null
        waitOnMainFor("the $type tab") { shown = home.allFragments().filterIsInstance(page).firstOrNull { it.view != null }; shown != null }
        return shown!!
    }

    /** From the home's search card: a typed query lists the catalogue's matches, whose card opens the product's page. */
    fun openProduct(query: String, name: String): HPProductDetailsFragment {
        val home = openHome()
        waitOnMainFor("the search card") { home.binding.searchLayout.searchCard.hasOnClickListeners() }   // set with the header
        home.binding.searchLayout.searchCard.performClick()
        val search = follow(home.requireActivity(), HPSearchSuggestionsActivityV2::class.java)
        search.binding.searchHeader.searchEditText.setText(query)
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)   // the search waits for typing to pause
        val list = search.binding.recyclerView
        var card: android.view.View? = null
        waitOnMainFor("the results") { card = list.laidOutRows().firstNotNullOfOrNull { it.viewWithText(name) }; card != null }
        (card!!.parent as android.view.View).performClick()
        val product = follow(search, HPProductDetailsActivity::class.java)
        var page: HPProductDetailsFragment? = null
        waitOnMainFor("the product's page") {
            page = product.allFragments().filterIsInstance<HPProductDetailsFragment>().firstOrNull()
            page?.view?.texts()?.contains(name) == true
        }
        return page!!
    }

    /** Starts [type] as the app would, kept to be closed after the test. */
    fun <T : Activity> open(type: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** Starts the activity [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        waitOnMainFor("a page started from ${from.javaClass.simpleName}") { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity
        check(next.component?.className == type.name) { "started ${next.component?.className}, not ${type.name}" }
        return open(type, next)
    }

    /** The system's back from the page opened last: it closes, and the page under it shows again (restarted and resumed). */
    fun back() {
        opened.removeAt(opened.lastIndex).pause().stop().destroy()
        opened.last().pause().stop().restart().resume()
    }

    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        SessionUtils.setSignedInUser(null)
        ElsaVoManager.clearSession()
    }
}

/** The texts a view shows, its children's included. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Lays [list] out on a tall screen so that its rows are bound, and returns them. */
fun RecyclerView.laidOutRows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The view showing exactly [text] under [root]. */
fun View.viewWithText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).viewWithText(text) }
    else -> null
}

fun FragmentActivity.fragmentsOf(): List<androidx.fragment.app.Fragment> = allFragments()

/** The text of the module's last toast (its own view's). */
fun latestToast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.texts()?.firstOrNull { it.isNotBlank() }

/** The list under this view that shows [adapter]. */
fun View.listShowing(adapter: RecyclerView.Adapter<*>): RecyclerView? = when {
    this is RecyclerView && this.adapter === adapter -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).listShowing(adapter) }
    else -> null
}
