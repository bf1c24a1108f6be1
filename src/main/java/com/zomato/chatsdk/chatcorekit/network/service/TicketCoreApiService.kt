package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.NewTicketResponse
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/** The ticketing API the new ticket page calls. Calls are given the full address from [ApiUrlBuilder]. */
interface TicketCoreApiService {

    /** The ticket page for the ticket's context ([vars], the page's API vars). */
    @POST
    suspend fun getTicketPage(
        @Url url: String,
        @Body vars: Map<String, @JvmSuppressWildcards String>
    ): Response<NewTicketResponse>

    /** Raises the ticket: the page's vars and each field's text as parts, with the picked files. */
    @Multipart
    @POST
    suspend fun raiseTicket(
        @Url url: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Response<RaiseTicketResponse>
}
