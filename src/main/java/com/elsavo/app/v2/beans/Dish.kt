package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A dish of the home's "explore dishes" rail: its id (which picks the rail's products), its name and what it reports when seen. */
@Parcelize
data class Dish(
    @SerializedName("DishId") private val dishId: Int? = null,
    @SerializedName("Name") private val name: String? = null,
    @SerializedName("ImpressionTracking") private val impressionTracking: ImpressionTrackingData? = null,
) : Parcelable {
    fun dishId(): Int? = dishId

    fun name(): String? = name

    fun impressionTracking(): ImpressionTrackingData? = impressionTracking
}
