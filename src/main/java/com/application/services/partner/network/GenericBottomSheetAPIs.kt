package com.application.services.partner.network

import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.GenericPageUIResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** Server-described bottom sheets. */
interface GenericBottomSheetAPIs {
    /** The sheet named view, for the values its link carries. */
    @GET("merchant-app/bottom-sheet/{view}")
    suspend fun getPage(@Path("view") view: String, @QueryMap args: Map<String, String>): GenericPageUIResponse

    /** Runs the sheet's action (a button's title) with the values the sheet holds. */
    @FormUrlEncoded
    @POST("merchant-app/bottom-sheet/{view}/{action}")
    suspend fun runAction(
        @Path("view") view: String,
        @Path("action") action: String,
        @FieldMap params: Map<String, String>,
    ): GenericApiResponse
}
