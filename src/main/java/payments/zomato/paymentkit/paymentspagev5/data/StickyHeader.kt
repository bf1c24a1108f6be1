package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/** The payment options page's sticky header: the id of the list row it mirrors and its check box row. */
class StickyHeader(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("checkbox_container") val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null
) : Serializable
