package com.zomato.ui.lib.organisms.snippets.crystal.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Crystal type 9: a card with an image, a title and a subtitle that opens its click action, and its button. */
class CrystalSnippetDataType9 : ImageTitleCardData() {
    @Expose @SerializedName("button") val button: ButtonData? = null
}
