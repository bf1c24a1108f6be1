package com.elsavo.app.v2.searchsuggestions

import android.content.Intent

/** The page's cart summary changed: the cart icon and the widgets are drawn again. */
class Summary

/** How a product update the page asked for ended. */
sealed class ProductState {
    object Success : ProductState()
    object Failure : ProductState()
}

/** The page a tapped suggestion opens ([intent]). */
class PageOpenParams(val intent: Intent)
