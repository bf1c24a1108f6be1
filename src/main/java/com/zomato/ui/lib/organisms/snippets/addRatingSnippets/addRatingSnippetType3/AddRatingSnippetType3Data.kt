package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1Data
import java.io.Serializable

/** The add-rating snippet, type 3: a list row that always gets a separator, with its rating rows and view-all button. */
class AddRatingSnippetType3Data(
    @SerializedName("items") @Expose val items: List<AddRatingSnippetType1Data>? = null,
    @SerializedName("view_all_config") @Expose val viewAllConfig: ViewAllConfig? = null,
) : BaseSnippetData(), RecyclerItemData

/** How many rating rows show at first, and the button that shows the rest. */
class ViewAllConfig(
    @SerializedName("initial_count") @Expose val initialCount: Int? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
) : Serializable
