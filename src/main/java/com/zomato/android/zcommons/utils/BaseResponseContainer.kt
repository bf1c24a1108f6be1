package com.zomato.android.zcommons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server answer that wraps its data under "response". */
class BaseResponseContainer<T>(
    @Expose @SerializedName("response") val response: T? = null
) : Serializable
