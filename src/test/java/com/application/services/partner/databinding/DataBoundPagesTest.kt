/*
 * Runs data-bound layouts and binding lookups inside Host, a bare AppCompatActivity, with no
 * backend. Each test inflates or attaches a view and idles the main looper so that pending
 * transactions and bindings run. It then reads the visible text through texts or through the
 * binding's own fields. The last test calls DataBinderMapperImpl directly to check how it matches
 * a view's layout tag against the layout id it is asked for.
 */
package com.application.services.partner.databinding

import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.DataBindingUtil
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.TabFragmentProvider
import com.application.services.partner.utils.dynamicfeatures.SplitFeatureManager
import com.elsavo.app.databinding.ItemCityV2Binding
import com.elsavo.app.databinding.TabItemBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3
import com.elsavo.app.v2.beans.City
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBoundPagesTest {
    /**
     * An empty activity whose only role is to host the views and fragments under test.
     */
    class Host : AppCompatActivity()

    /**
     * A property initialiser, so the fresh instance JUnit makes for each test method gets its own
     * activity.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    /** The home's "doomsday" tab page inflates its data-bound frame and, with no config, shows the downtime notice. */
    @Test
    fun downtimeTabPageInflatesItsDataBoundFrame() {
        /**
         * The !! fails the test at once if no page is created for the "doomsday" key.
         */
        val page = TabFragmentProvider().createFragment(
            "doomsday", SplitFeatureManager.getInstance(AppLauncher.app), mutableListOf(), 4, null,
            Uri.parse("partner-app://doomsday"),
        )!!
        /**
         * commitNow attaches the page synchronously, and the idle that follows runs any posted
         * work before the view is read.
         */
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.requireView() is FrameLayout)
        /**
         * The expected text is read from the app's resources, so the assertion follows whatever
         * that string holds.
         */
        assertTrue(AppLauncher.app.getString(R.string.zomato_downtime_message) in texts(page.requireView()))
    }

    /** The supplies kit's add-to-cart button binds its layout through the app's mapper and shows the CTA's label. */
    @Test
    fun suppliesAddButtonBindsThroughTheAppMapper() {
        val button = HPAddToCartViewV3(host)
        host.setContentView(button)
        // Only the label is checked afterwards; the colours are passed as given.
        button.setState(HPAddToCartViewV3.State.INITIAL(CTA(label = "ADD", bgColor = "#FFFFFF", borderColor = "#EF4F5F")))
        shadowOf(Looper.getMainLooper()).idle()

        // texts keeps only visible, non-blank TextViews, so a list holding just "ADD" also shows
        // that no other label is visible.
        assertEquals(listOf("ADD"), texts(button))
        button.setState(HPAddToCartViewV3.State.PROGRESS(null))
        // Read right after setState with no idle, so the progress state must disable the button at
        // once.
        assertEquals(false, button.findViewById<View>(R.id.add_btn).isEnabled)
    }

    /** A city row given a new city rebinds itself on the next frame, with no executePendingBindings from its adapter. */
    @Test
    fun cityRowShowsANewCityWithoutForcedBindings() {
        val row = DataBindingUtil.inflate<ItemCityV2Binding>(LayoutInflater.from(host), R.layout.item_city_v2, null, false)
        // The root is set as the content view so the row gets laid out and drawn.
        host.setContentView(row.root)
        row.setCity(City(1, "Pune"))
        // idleFor moves the looper 100 ms ahead; the new city must be bound within that time
        // without an executePendingBindings call.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        assertEquals("Pune", row.cityName.text.toString())
    }

    /** A supplies layout's tag leads back to its binding; a view tagged for another layout, or untagged, is refused. */
    @Test
    fun layoutTagsSelectTheBindingAndAWrongTagIsRefused() {
        val row = LayoutInflater.from(host).inflate(R.layout.tab_item, null)
        // A row inflated the usual way carries its layout tag, so bind returns a TabItemBinding.
        assertTrue(DataBindingUtil.bind<TabItemBinding>(row) is TabItemBinding)

        val mapper = DataBinderMapperImpl()
        // The tag names a different layout from the one requested below.
        val stranger = View(host).apply { tag = "layout/view_menu_item_0" }
        // runCatching captures the exception so its type and message can be checked instead of
        // failing the test.
        val wrongTag = runCatching { mapper.getDataBinder(null, stranger, R.layout.tab_item) }.exceptionOrNull()
        assertTrue(wrongTag is IllegalArgumentException)
        assertEquals("The tag for tab_item is invalid. Received: layout/view_menu_item_0", wrongTag!!.message)

        // A view with no tag at all is refused with a different message.
        val untagged = runCatching { mapper.getDataBinder(null, View(host), R.layout.view_menu_item) }.exceptionOrNull()
        assertEquals("view must have a tag", untagged!!.message)
    }

    /**
     * Collects texts depth first; a view that is not VISIBLE hides its whole subtree, blank texts
     * are dropped, and views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
