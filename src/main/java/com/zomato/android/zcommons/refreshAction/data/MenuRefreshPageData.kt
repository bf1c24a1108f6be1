/*
 * Holds restaurant ids plus deeplink and cart parameters for a menu refresh, filled by Gson from
 * JSON.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuRefreshPageData(

    @Expose
    @SerializedName("current_res_id")
    private val currentResId: String? = null,

    @Expose
    @SerializedName("updated_res_id")
    private val updatedResId: String? = null,

    @Expose
    @SerializedName("deeplink_postback_params")
    private val deeplinkPostbackParams: String? = null,

    @SerializedName("deeplink_params")
    @Expose
    private var deeplinkParams: String? = null

) : Serializable {

    /**
     * Declared in the body rather than the constructor, so this and source are left out of the
     * data class equals, hashCode, toString and copy.
     */
    @SerializedName("cart_post_params")
    @Expose
    private var cartPostParams: String? = null

    @SerializedName("source")
    @Expose
    private var source: String? = null
}
