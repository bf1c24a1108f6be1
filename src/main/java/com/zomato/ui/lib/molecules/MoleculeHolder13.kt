package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import java.io.Serializable

/**
 * A tip row with a field for a custom amount ([etTipAmount]); a chosen tip ([moleculeData]) goes to [viewModel].
 */
class MoleculeHolder13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Hears the tip the user chose. */
    interface Interaction {
        fun onTipSelected(data: TipMoleculeData?)
    }

    var etTipAmount: ZTextInputField? = null
    var moleculeData: TipMoleculeData? = null
    var viewModel: Interaction? = null
}

/** A tip: its [amount] and the custom-amount field's settings. */
class TipMoleculeData(
    @Expose @SerializedName("amount") var amount: Double? = null,
    @Expose @SerializedName("tip_input_text_data") val tipInputTextData: TipInputTextData? = null
) : Serializable {
    fun updateAmount(amount: Double) {
        this.amount = amount
    }
}

/** The custom-amount field: its button's settings. */
class TipInputTextData(
    @Expose @SerializedName("custom_tip_button_data") val customTipButtonData: CustomTipButtonData? = null
) : Serializable

/** Whether an empty custom amount may be chosen. */
class CustomTipButtonData(
    @Expose @SerializedName("allow_empty") val allowEmpty: Boolean? = null
) : Serializable
