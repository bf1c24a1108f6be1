package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A wallet's row as the all-wallets call updates it: the row's id, its new subtitle (the balance) and action. */
class GetAllWalletsItem(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
