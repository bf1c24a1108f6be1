package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image collection type 1's model: its right container holds a top container around an image. */
class ImageCollectionSnippetType1Data(
    @Expose @SerializedName("right_container") val rightContainer: RightContainer? = null
) : BaseSnippetData(), RecyclerItemData {

    class RightContainer(
        @Expose @SerializedName("top_container") val topContainer: TopContainer? = null
    ) : Serializable

    class TopContainer(
        @Expose @SerializedName("container") val container: ImageContainer? = null
    ) : Serializable

    class ImageContainer(
        @Expose @SerializedName("image") val image: ImageData? = null
    ) : Serializable
}

/** Image collection type 1; a tap on its container hands the container image's click action to the listener. */
class ImageCollectionType1View(
    context: Context,
    val listener: Listener? = null
) : LinearLayout(context) {

    interface Listener {
        fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?)
    }

    var data: ImageCollectionSnippetType1Data? = null
}
