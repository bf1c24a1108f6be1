package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Payments snippet type 5: the options page's section header, which sticks to the top (matched by id) once scrolled past. */
class PaymentSnippetType5Data(
    @Expose @SerializedName("id") val id: String? = null
) : BaseTrackingData(), RecyclerItemData
