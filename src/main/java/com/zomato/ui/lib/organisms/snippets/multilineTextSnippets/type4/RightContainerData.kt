package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Multiline text snippet type 4's right container: a title and a button in one of two states; a tap on the button
 * moves [currentState] to the other state and shows that state's title and button.
 */
data class RightContainerData(
    @SerializedName("current_state") @Expose var currentState: String? = null,
    @SerializedName("first_state_data") @Expose val firstStateData: RightContainerStateData? = null,
    @SerializedName("second_state_data") @Expose val secondStateData: RightContainerStateData? = null
) : Serializable

/** One state of the right container: its title and its button. */
data class RightContainerStateData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable
