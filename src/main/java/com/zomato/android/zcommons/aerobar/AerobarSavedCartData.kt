/*
 * Wraps the list of redirection templates that Gson reads from the "redirection_templates" key,
 * and stays Serializable for Java serialization.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AerobarSavedCartData(
    @SerializedName("redirection_templates")
    @Expose
    private val redirectionTemplate: List<AerboarRedirectionData>? = null
) : Serializable
