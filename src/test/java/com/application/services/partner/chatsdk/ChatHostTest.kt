package com.application.services.partner.chatsdk

import com.application.services.partner.AppLauncher
import com.application.services.partner.utils.AppPreferences
import com.zomato.chatsdk.chatcorekit.init.AccessTokenResult
import com.zomato.chatsdk.chatcorekit.init.UserConfigResult
import com.zomato.chatsdk.init.ChatSdkInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
    fun chatTokensGoToTheSignedInUserOnlyOnePerFlow() = runBlocking {
        server.pointAppAt(AppLauncher.app)
        // The host the app handed the chat SDK at start.
        val host = ChatSdkInitializer.requireInitInterface()
        assertEquals(UserConfigResult(401, null), host.fetchUserConfig())

        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val user = host.fetchUserConfig() as UserConfigResult
        assertEquals(200, user.status)
        val ticketing = host.restoreState(hashMapOf("flowType" to "ticketing"), null) as AccessTokenResult
        assertEquals(200, ticketing.status)
        assertNotEquals(user.userData!!.userToken, ticketing.token)
    }
}
