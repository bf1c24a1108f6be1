/*
 * Opens the chat list deep link and checks its search bar. The list's adapter holds one ListData
 * row whose data is the list of chats, and chats reads that inner list. Typing into the search bar
 * should cut the count from two chats to one. The test polls with waitOnMainFor after each change.
 */
package com.application.services.partner.epicentre

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.epicentre.kamchat.domain.KamChatListFragment
import com.application.services.partner.epicentre.kamchat.domain.ListData
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The manager chats (link epicentre-kam-chat): typing in the search bar narrows the list to the chats that match. */
@RunWith(RobolectricTestRunner::class)
class KamChatSearchTest : SignedInSupportTest() {

    @Test
    fun typingNarrowsTheChats() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://epicentre-kam-chat").second).setup()
        val home = controller.get()
        waitOnMainFor("the chats page") { home.allFragments().any { it is KamChatListFragment && it.view != null } }
        val page = home.allFragments().first { it is KamChatListFragment }.requireView()
        // The list holds one row: the chats, as a list of their own.
        fun chats(): List<Any?> = ((page.findViewById<RecyclerView>(R.id.rv).adapter as ListAdapter).currentList.firstOrNull() as? ListData)?.data.orEmpty()
        waitOnMainFor("both outlets' chats") { chats().size == 2 }

        // Only text is set and nothing is submitted; the list has to narrow from the typed text
        // alone.
        page.findViewById<EditText>(R.id.cSearchBar).setText("202")
        waitOnMainFor("the one match") { chats().size == 1 }
        controller.destroy()
    }
}
