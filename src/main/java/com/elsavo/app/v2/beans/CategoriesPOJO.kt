package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The categories of the account's city, which the home's category rails show (the supplies server's envelope). */
class CategoriesPOJO(@SerializedName("response") val data: HomeCategories? = null)

/** The home's categories. */
class HomeCategories(@SerializedName("Categories") val categoryList: List<CategoryV2>? = null)

/** Whether the outlet subscribed to the module's notifications. */
class NotificationStatus(@SerializedName("Subscribed") val subscribed: Boolean? = null)
