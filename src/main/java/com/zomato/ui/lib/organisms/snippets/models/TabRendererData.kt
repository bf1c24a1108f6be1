package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** One tab of a tabs row as the renderer shows it: its button (text and the action a tap runs). */
class TabRendererData(
    val buttonData: ButtonData? = null
) : Serializable
