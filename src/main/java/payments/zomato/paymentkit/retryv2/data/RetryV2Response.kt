package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import java.io.Serializable

/** The body of get_retry_payment_methods[_v2]: its snippets under "response". */
class RetryV2ResponseWrapper(
    @Expose @SerializedName("response") val response: RetryV2Response? = null
) : Serializable

/** The retry sheet's page: its snippets, bottom container, colour, height and the action to run once it shows. */
class RetryV2Response(
    @Expose @SerializedName("items") val items: List<PaymentsSnippetResponseData>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: RetrySheetBottomContainer? = null,
    @Expose @SerializedName("bg_color") val pageBgColorData: ColorData? = null,
    @Expose @SerializedName("retry_page_type") val retryPageType: String? = null,
    @Expose @SerializedName("page_load_action") val pageLoadAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_sheet_height_ratio") val bottomSheetHeightRatio: Double? = null,
    @Expose @SerializedName("should_not_proceed_to_payment") val shouldNotProceedToPayment: Boolean? = null
) : BaseTrackingData(), Serializable
