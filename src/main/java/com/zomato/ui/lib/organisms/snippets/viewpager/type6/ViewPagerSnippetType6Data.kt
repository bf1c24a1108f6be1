package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import java.io.Serializable

/** View-pager snippet type 6 from the server: its pages over a bottom container with a button. */
class ViewPagerSnippetType6Data(
    @Expose @SerializedName("bottom_container") val bottomContainer: ViewPagerSnippetType6BottomContainer? = null
) : BaseViewPagerSnippetData(), Serializable

/** The snippet's bottom container: its button. */
data class ViewPagerSnippetType6BottomContainer(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
