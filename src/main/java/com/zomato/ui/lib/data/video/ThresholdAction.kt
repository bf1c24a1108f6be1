/*
 * Gson-mapped, serializable pair of a success action and a float threshold, both nullable and
 * private to this class.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ThresholdAction(
    @SerializedName("success_action")
    @Expose
    private val successAction: ActionItemData?=null,

    @SerializedName("threshold")
    @Expose
    private val threshold : Float?=null
):Serializable
