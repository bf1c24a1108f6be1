package com.elsavo.app.v2.beans

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The supplies home's meta (the server's envelope). */
class HomeMetaPOJOV2(@SerializedName("response") val data: HomeMetaSections? = null)

/**
 * The home's meta: its header, its sections of rails, what it shows with no sections ([emptyState]) and its page
 * settings ([pageConfig]; both kept as JSON: the module names no type for them).
 */
class HomeMetaSections(
    @SerializedName("Header") val header: HomeHeader? = null,
    @SerializedName("Sections") val sections: List<SectionData>? = null,
    @SerializedName("EmptyState") val emptyState: JsonElement? = null,
    @SerializedName("PageConfig") val pageConfig: JsonElement? = null,
)

/** One section of the home: its title over its rails. */
class SectionData(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Rails") val rails: List<RailMeta>? = null,
)
