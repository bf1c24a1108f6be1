/*
 * Checks the host interface that the app registered with the chat SDK, calling its user-config and
 * token methods directly inside runBlocking. Unlike the other tests, this class starts its own
 * StubServer per test instance and stops it after each test. It signs a user in by storing an
 * access token in AppPreferences between the two user-config calls. The token checks vary only the
 * payload map passed to restoreState and test each returned token's prefix.
 */
package com.application.services.partner.chatsdk

import com.application.services.partner.AppLauncher
import com.application.services.partner.utils.AppPreferences
import com.zomato.chatsdk.chatcorekit.init.AccessTokenResult
import com.zomato.chatsdk.chatcorekit.init.UserConfigResult
import com.zomato.chatsdk.init.ChatSdkInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ChatHostTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun chatTokensGoToTheSignedInUserFromTheFlowsEndpoint() = runBlocking {
        server.pointAppAt(AppLauncher.app)
        // The host the app handed the chat SDK at start.
        val host = ChatSdkInitializer.requireInitInterface()
        // Before any access token is stored, the host answers with status 401 and no user data.
        assertEquals(UserConfigResult(401, null), host.fetchUserConfig())

        // The tokens below are checked for a 1 after their prefix, the same user id this session
        // is issued for.
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val user = host.fetchUserConfig() as UserConfigResult
        assertEquals(200, user.status)
        assertTrue(user.userData!!.userToken!!.startsWith("chat-1-"))

        // restoreState's result is cast to AccessTokenResult, and a null token becomes an empty
        // string so that the prefix checks fail without throwing.
        suspend fun token(vararg payload: Pair<String, String>) =
            (host.restoreState(hashMapOf(*payload), null) as AccessTokenResult).token.orEmpty()
        assertTrue(token("flowType" to "ticketing").startsWith("ticket-1-"))
        assertTrue(token("flowType" to "messaging", "flowTypeSecondary" to "kam_chat").startsWith("kam-1-"))
        // A flow type the host does not recognise falls back to the messaging prefix.
        assertTrue(token("flowType" to "unknown").startsWith("messaging-1-"))
        // The supplies module's source wins over the flow type.
        val supplies = token("source" to "hp", "flowType" to "ticketing")
        // The check only requires a non-empty token without the ticket prefix, so any other prefix
        // passes.
        assertTrue(supplies.isNotEmpty() && !supplies.startsWith("ticket-"))
    }
}
