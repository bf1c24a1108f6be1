package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A view-pager snippet's pages (the auto-scroll wraps after the last one). */
open class BaseViewPagerSnippetData(
    @SerializedName("items") @Expose val items: List<Any>? = null
) : Serializable
