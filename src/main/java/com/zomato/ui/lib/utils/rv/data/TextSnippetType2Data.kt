/*
 * Carries one text row: a title, a subtitle, left and right title and subtitle pairs, and an
 * optional click action. Gson parses each from its snake_case key, and callers read them only
 * through getters. It can be passed wherever RecyclerItemData or ItemDecorationData is expected.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemDecorationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All seven fields are private vals defaulting to null, so a missing key makes its getter return
 * null, and data class equality compares all seven.
 */
data class TextSnippetType2Data(
    @Expose
    @SerializedName("title") private val titleData: TextData2? = null,
    @Expose
    @SerializedName("left_title") private val leftTitle: TextData2? = null,
    @Expose
    @SerializedName("left_subtitle") private val leftSubtitle: TextData2? = null,
    @Expose
    @SerializedName("subtitle1") private val subtitle1: TextData2? = null,
    @Expose
    @SerializedName("right_title") private val rightTitle: TextData2? = null,
    @Expose
    @SerializedName("right_subtitle") private val rightSubtitle: TextData2? = null,
    @Expose
    @SerializedName("click_action") private val actionItemData: ActionItemData? = null
) : RecyclerItemData, ItemDecorationData {

    fun getTitleData(): TextData2? {
        return titleData
    }

    fun getLeftTitle(): TextData2? {
        return leftTitle
    }

    fun getLeftSubtitle(): TextData2? {
        return leftSubtitle
    }

    /**
     * The getter name differs from the field: this reads subtitle1, parsed from the subtitle1 key.
     */
    fun getSubtitle1Data(): TextData2? {
        return subtitle1
    }

    fun getRightTitle(): TextData2? {
        return rightTitle
    }

    fun getRightSubtitle(): TextData2? {
        return rightSubtitle
    }

    /**
     * Returns whatever was parsed from click_action, or null when the row has no action.
     */
    fun getActionItemData(): ActionItemData? {
        return actionItemData
    }
}
