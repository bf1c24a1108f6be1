package com.elsavo.app.v2.widgets.hpcreditcustompaymentoption

import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The credit page's custom-amount payment option ([creditPaymentOption]: the amount now payable). Its type number is
 * a guess: nothing in the tree names it.
 */
@Parcelize
data class HPCreditCustomPaymentOptionWidgetConfig(
    val creditPaymentOption: CreditPaymentOption? = null,
    override val type: String = "HP_CREDIT_CUSTOM_PAYMENT_OPTION_WIDGET",
    override val typeInt: Int = 401,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(creditPaymentOption = creditPaymentOption).also { it.copyFrom(this) }

    /** A credit payment option: the amount it pays ("PayableAmount", guessed). */
    @Parcelize
    data class CreditPaymentOption(
        @SerializedName("PayableAmount") val payableAmount: Double? = null,
    ) : Parcelable
}

/** The custom-amount option's widget as its field's focus listener holds it: the config it shows ([config]). */
class HPCreditCustomPaymentOptionWidgetIds(var config: HPCreditCustomPaymentOptionWidgetConfig? = null)
