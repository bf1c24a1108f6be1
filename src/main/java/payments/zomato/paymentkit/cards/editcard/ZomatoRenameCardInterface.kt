package payments.zomato.paymentkit.cards.editcard

import android.content.Context

/** The rename-card screen as its presenter drives it. */
interface ZomatoRenameCardInterface {
    fun getAppContext(): Context
    fun finishActivity()
    fun setCardDetails(title: String, cardName: String)
    fun showLoader(isVisible: Boolean)
    fun showToast(message: String)
}
