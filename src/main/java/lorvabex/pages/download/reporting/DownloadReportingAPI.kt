package lorvabex.pages.download.reporting

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.SerializedName
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The download-report screen's page, and a report asked for. */
interface DownloadReportingAPI {
    @GET("merchant-app/reporting/download-page")
    suspend fun getPage(@Query("res_ids") resIds: String?): DownloadReportingResponse

    /** Makes the report of [tabId] for the outlets in [resIds] (comma-separated) over the dates given ("yyyy-MM-dd"). */
    @FormUrlEncoded
    @POST("merchant-app/reporting/download")
    suspend fun requestReport(
        @Field("res_ids") resIds: String,
        @Field("tab_id") tabId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
    ): DownloadReportResponse
}

class DownloadReportingResponse(
    @SerializedName("data") val data: DownloadReportingData? = null,
) : BaseResponse()

/** Where the report made can be downloaded. */
class DownloadReportResponse(
    @SerializedName("url") val url: String? = null,
) : BaseResponse()
