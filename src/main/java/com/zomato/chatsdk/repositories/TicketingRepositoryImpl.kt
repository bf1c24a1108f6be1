package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketResponse
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The new ticket page's data: [apiService] (the chat's network configuration) loads the page, [uploadService] (the
 * default one) sends the ticket with its files. It keeps the page's API vars, the form's texts and the files picked
 * per field ([attachments]) until the ticket is raised.
 */
class TicketingRepositoryImpl(
    private val apiService: TicketCoreApiService,
    private val uploadService: TicketCoreApiService,
) : ChatSDKBaseRepo() {

    /** The files picked for the form, by field id. */
    val attachments = TicketAttachments()

    /** The page's API vars, kept from the first load so a retry and the submit send them again. */
    var pageVars: Map<String, String> = emptyMap()

    /** Each text field's input, by field id, as the submit sends it. */
    var formTexts: Map<String, String> = emptyMap()

    suspend fun loadPage(): ApiResponse<NewTicketResponse> =
        executeApiCall { apiService.getTicketPage(ApiUrlBuilder.buildUrl(PAGE_PATH), pageVars) }

    /** Raises the ticket with the page's vars, the form's texts and [files]. */
    suspend fun raiseTicket(files: List<MultipartBody.Part>): ApiResponse<RaiseTicketResponse> {
        val fields = (pageVars + formTexts).mapValues { (_, value) -> value.toRequestBody(TEXT_TYPE) }
        return executeApiCall { uploadService.raiseTicket(ApiUrlBuilder.buildUrl(RAISE_PATH), fields, files) }
    }

    /** The files picked for the form, by field id, in the order they were picked. */
    class TicketAttachments {
        private val files = LinkedHashMap<String, MutableList<String>>()

        @Synchronized
        fun add(inputId: String, paths: List<String>) {
            files.getOrPut(inputId) { ArrayList() }.addAll(paths)
        }

        @Synchronized
        fun clear(inputId: String) {
            files.remove(inputId)
        }

        @Synchronized
        fun getAll(): Map<String, List<String>> = files.mapValues { it.value.toList() }
    }

    companion object {
        const val PAGE_PATH = "user/users/ticketPage"
        const val RAISE_PATH = "user/users/raiseTicket"
        private val TEXT_TYPE = "text/plain".toMediaTypeOrNull()

        /** The picked files as upload parts, each named by its field's id; files no longer on disk are left out. */
        @JvmStatic
        fun toFileParts(attachments: Map<String, List<String>>): List<MultipartBody.Part> =
            attachments.flatMap { (inputId, paths) ->
                paths.map(::File).filter { it.exists() }.map { file ->
                    MultipartBody.Part.createFormData(inputId, file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                }
            }
    }
}
