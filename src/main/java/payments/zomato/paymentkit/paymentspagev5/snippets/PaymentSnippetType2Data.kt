package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/**
 * Payments snippet type 2; a tap on its container runs its click action. Expanded, it shows a text field (a UPI id,
 * a phone number) with a button under it.
 */
class PaymentSnippetType2Data(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("expanded_container") val expandedContainerData: ExpandedContainerData? = null
) : BaseTrackingData(), RecyclerItemData {

    /** The expanded row's text field and the button that sends what was typed. */
    class ExpandedContainerData(
        @Expose @SerializedName("text_field") val textFieldData: TextFieldData? = null,
        @Expose @SerializedName("button") val buttonData: ButtonData? = null
    ) : Serializable
}
