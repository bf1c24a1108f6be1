/*
 * Gson-mapped pair of an optional title and an optional button, kept Serializable so the pair can
 * be passed whole between components.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BottomContainerData2(@Expose @SerializedName("title") val title: TextData2?,
                                 @Expose @SerializedName("button") val button: ButtonData?
) : Serializable {

    /**
     * Labels the output BottomContainer instead of the class name, unlike the generated data-class
     * toString.
     */
    override fun toString(): String = "BottomContainer(title=$title, button=$button)"
}
