package com.elsavo.app.v2.productrequest

import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import kotlinx.parcelize.Parcelize

/**
 * The "similar items" sheet a product's button opens ("SIMILAR_PRODUCT_POPUP"). Only what its openers hand it is
 * written: its page, list and view model are not in the fragment.
 */
open class HPSimilarProductsFragment : BaseHPBottomSheetFragment() {

    /** What the sheet lists: the products of [searchQuery], under [title]; [data] is the button's action data as JSON. */
    @Parcelize
    data class HPSimilarProductData(
        val searchQuery: String?,
        val title: String?,
        val type: String?,
        val source: String?,
        val data: String? = null,
    ) : Parcelable
}
