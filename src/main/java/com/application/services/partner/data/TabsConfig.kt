/*
 * Groups the tab list, the active and inactive colour strings and the promo banner data from one
 * JSON object. The keys tab_config and banner_config map to Kotlin property names.
 */
package com.application.services.partner.data

import com.application.services.partner.data.model.promobanner.PromoBannersResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TabsConfig(
		@field:SerializedName("tab_config") @field:Expose val tabList: List<TabData>?,
		@field:SerializedName("activeColor") @field:Expose val activeColor: String?,
		@field:SerializedName("inactiveColor") @field:Expose val inactiveColor: String?,
		@field:SerializedName("banner_config") @field:Expose val promoBannersResponse: PromoBannersResponse?
)
{
	override fun toString(): String {
		// Lists all four properties in declaration order. Each TabData in the list prints through
		// its own data class toString().
		return "TabsConfig(tabList=$tabList, activeColor=$activeColor, inactiveColor=$inactiveColor, promoBannersResponse=$promoBannersResponse)"
	}
}
