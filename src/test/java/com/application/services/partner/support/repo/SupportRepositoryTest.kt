package com.application.services.partner.support.repo

import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.network.SupportAPI
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.application.services.partner.support.SignedInSupportTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The support data layer against the stand-in backend: a refused call comes back as a failed Result, not thrown. */
@RunWith(RobolectricTestRunner::class)
class SupportRepositoryTest : SignedInSupportTest() {

    /** A live order's customer number is handed back as the number alone; a delivered order's is refused as a failure. */
    @Test
    fun customerContactOfALiveOrderOnly() = runBlocking {
        val repo = SupportRepository(RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant"))
        assertEquals("984509001", repo.getCustomerContact("9001").getOrThrow())
        val refused = repo.getCustomerContact("9004").exceptionOrNull()
        assertEquals(403, (refused as ServerException).statusCode)
    }
}
