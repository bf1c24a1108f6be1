package com.elsavo.app.v2.widgets.hpcredittransaction

import com.elsavo.app.v2.beans.CreditTransaction
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A transaction row of the credit page: its tap hands the transaction's payload to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
class HPCreditTransactionWidgetConfig(
    override val type: String = "HP_CREDIT_TRANSACTION_WIDGET",
    override val typeInt: Int = 461,
) : HPWidgetConfig() {

    /** The transaction the row shows (not parcelled: the row lives with its page). */
    @IgnoredOnParcel
    var creditTransaction: CreditTransaction? = null

    override fun copy(): HPWidgetConfig = HPCreditTransactionWidgetConfig().also {
        it.copyFrom(this)
        it.creditTransaction = creditTransaction
    }
}
