package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import java.io.Serializable

/** The payment options page as the server sends it: its header, method rows, sticky header and back action. */
class PaymentOptionsPageResponse(
    @Expose @SerializedName("header") val header: PaymentsNavigationHeaderData? = null,
    @Expose @SerializedName("items") val items: List<PaymentsSnippetResponseData>? = null,
    @Expose @SerializedName("sticky_header") val stickyHeader: StickyHeader? = null,
    @Expose @SerializedName("click_action_on_backpress") val clickActionOnBackpress: ActionItemData? = null
) : Serializable
