package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A "payment_page_result" action's payload: what the page hands back to its host, and the action it runs. */
class PaymentPageResultData(
    @Expose @SerializedName("data") val data: String? = null,
    @Expose @SerializedName("trigger_action") val triggerAction: ActionItemData? = null
) : Serializable
