/*
 * Gson-mapped header for a filter section, made of a name, an icon shown before the title and a
 * prefix image; all three default to null, so a header can be built with none of them.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class SectionHeader(
    @SerializedName("name")
    @Expose
    val headerName: String? = null,
    @SerializedName("title_prefix_icon")
    @Expose
    val titlePrefixIcon: IconData? = null,
    @SerializedName("image")
    @Expose
    val prefixImage: ImageData2? = null,
) : Serializable
