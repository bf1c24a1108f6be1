package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The base colour a shimmer animation sweeps over. */
data class ShimmerData(@SerializedName("color") val color: ColorData? = null) : Serializable
