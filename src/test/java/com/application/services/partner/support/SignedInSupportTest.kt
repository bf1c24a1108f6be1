package com.application.services.partner.support

import com.application.services.partner.AppLauncher
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Before
import stubserver.StubServer

/** Support and order tests run against the stand-in backend, signed in as user "1" of outlet "101". */
abstract class SignedInSupportTest {
    protected val server: StubServer = StubServer.start()

    @Before
    fun signIn() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
    }

    @After
    fun stop() = server.stop()
}
