package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** An error the chat window shows in place of its content: its kind, text, icon, retry button and background. */
data class ErrorState(
    val errorType: Int,
    val text: TextData2?,
    val icon: IconData?,
    val ctaBtnData: ButtonData?,
    val bgColor: ColorData?,
) : Serializable
