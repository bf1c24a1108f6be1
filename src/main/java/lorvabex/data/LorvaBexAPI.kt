package lorvabex.data

import com.application.services.partner.data.model.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The owner hub's home page. */
interface LorvaBexAPI {
    /** The caller's outlet's home: banners, the sales report card, quick links and the "grow your business" list. */
    @GET("merchant-app/owner-hub/home")
    suspend fun getHome(): LorvaBexHomeResponse

    /** Banner [bannerId] closed or acted on: it is not offered on the home again. */
    @FormUrlEncoded
    @POST("merchant-app/owner-hub/banners/dismiss")
    suspend fun dismissBanner(@Field("banner_id") bannerId: Int): BaseResponse
}
