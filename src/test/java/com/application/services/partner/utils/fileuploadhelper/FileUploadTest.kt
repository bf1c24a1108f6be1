/*
 * Runs FileUploadHelper against a stub server through the app's real Retrofit service. upload()
 * collects every callback result so the tests can count them. The signed-in test fetches the
 * returned CDN link to check the stored bytes, and the signed-out test expects a single failure.
 */
package com.application.services.partner.utils.fileuploadhelper

import com.application.services.partner.AppLauncher
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.data.repos.FileUploadAPI
import com.application.services.partner.data.repos.FileUploadRepo
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** A document goes up in two steps: the server hands out a pre-signed address, the file is put there. */
@RunWith(RobolectricTestRunner::class)
class FileUploadTest {
    /**
     * A new stub server for each test instance, stopped after each test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    private fun upload(file: File): List<Result<DocUploadPreSignedUrlResponse>> = runBlocking {
        // Pointing the app at the stub server comes before the service is created, so that
        // Retrofit targets it.
        server.pointAppAt(AppLauncher.app)
        val helper = FileUploadHelper(FileUploadRepo(RetrofitHelper.createService(FileUploadAPI::class.java, "Zomato-Android-Merchant")))
        val results = mutableListOf<Result<DocUploadPreSignedUrlResponse>>()
        // Each result the callback emits is collected, so the tests can check both the values and
        // how many came.
        helper.uploadDocument("pdf", file) { results += it }
        results
    }

    private fun document() = File.createTempFile("fssai", ".pdf").apply { writeText("licence 10012345") }

    @Test
    fun documentIsUploadedToItsPreSignedAddress() {
        // The stub server issues a session for user 1, and storing it as access_token signs the
        // upload in.
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val file = document()
        val done = upload(file).single().getOrThrow()
        // The returned path ends with the temp file's own name.
        assertTrue(done.filePath!!.endsWith("/" + file.name))
        // Fetching cdnLink with a plain client shows that the file's bytes were stored at the
        // pre-signed address.
        val served = OkHttpClient().newCall(Request.Builder().url(done.cdnLink!!).build()).execute()
        assertEquals("licence 10012345", served.body!!.string())
    }

    @Test
    fun signedOutUploadFailsOnce() {
        val results = upload(document())
        // Without a session the helper reports exactly one failure.
        assertEquals(1, results.size)
        assertTrue(results.single().isFailure)
    }
}
