package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A payment method row (payments snippet type 1). */
class PaymentSnippetType1Data(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), RecyclerItemData {
    /** Set when a checkbox row follows, which sits right under it. */
    var shouldNotApplyBottomPadding: Boolean? = null
}
