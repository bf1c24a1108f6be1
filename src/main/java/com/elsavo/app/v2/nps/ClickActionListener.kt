package com.elsavo.app.v2.nps

import android.view.View
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment

/** The supplies screens' click listener; [id] picks what a tap does. 17: the product page's cart button opens the cart. */
class ClickActionListener(
    private val target: Any,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            17 -> {
                val fragment = target as HPProductDetailsFragment
                RedirectionController.redirect(fragment, RedirectionController.RedirectionRequest("CART"))
            }
        }
    }
}
