package com.zomato.ui.lib.organisms.snippets.progress.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Progress snippet type 1: a bar that fills, then runs its bar's click action. */
class ProgressSnippetType1Data(
    @Expose @SerializedName("progress_bar") val progressBarData: ProgressBarData? = null
) : RecyclerItemData
