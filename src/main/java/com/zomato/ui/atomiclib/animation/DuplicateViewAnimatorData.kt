package com.zomato.ui.atomiclib.animation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server animation that flies a copy of a view: how long it runs, in milliseconds. */
data class DuplicateViewAnimatorData(
    @Expose @SerializedName("duration") val duration: Long? = null
) : Serializable
