/*
 * Holds the side menu payload that Gson reads: an optional navigation header, sections, a footer,
 * a nested HeaderData2 and a postback string.
 */
package com.application.zomato.tabbed.data

import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Elements of actionBarItems and bottomSections are typed Any, so Gson fills them with generic
 * maps, lists, strings, numbers or booleans.
 */
data class SideMenuData(
    @Expose @SerializedName("navigation_header_data")
    val navigationHeaderData: NavigationHeaderData? = null,

    @Expose @SerializedName("sections")
    val sections: List<Section>?,

    @Expose @SerializedName("footer_data")
    val footerData: FooterData?,

    @Expose @SerializedName("action_bar_items")
    val actionBarItems: List<Any>?,

    @Expose @SerializedName("bottom_sections")
    val bottomSections: List<Any>?,

    @Expose @SerializedName("header_data")
    val headerData: HeaderData2?,

    @Expose @SerializedName("postback_params")
    val postbackParams: String?
)
