package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The outlet picker offers the user's own outlets only, and an outlet the user may not run is refused. */
@RunWith(RobolectricTestRunner::class)
class OutletPickerTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    private fun open(picker: ResSelectorFragment): AppCompatActivity {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("2"))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
        return host
    }

    @Test
    fun onlyTheUsersOutletsAreOfferedAndAnotherIsRefused() {
        val picker = ResSelectorFragment.create()
        val host = open(picker)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitOnMainFor("the outlets") { list.adapter?.itemCount == 1 && list.childCount == 1 }
        assertEquals("Spice Route", list.getChildAt(0).findViewById<TextView>(android.R.id.text1).text.toString())

        list.getChildAt(0).performClick()
        waitOnMainFor("the switch") { host.isFinishing }
        assertEquals("101", AppPreferences.getResId())
        assertEquals("Spice Route", AppPreferences.getRestaurant()?.name)
        assertEquals(SplashActivity.HOME, shadowOf(host).nextStartedActivity.component?.className)

        AppPreferences.removePreference("res_id")
        val refused = ResSelectorFragment.newInstance(resId = "202", deeplinkStr = "partner-app://order")
        open(refused)
        val message = refused.requireView().findViewById<TextView>(R.id.resSelectorMessage)
        waitOnMainFor("the refusal") { message.visibility == View.VISIBLE }
        assertEquals("", AppPreferences.getResId())
    }
}
