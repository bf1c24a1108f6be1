package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The tag container a card shows over one side of its image ("image_tag_bottom_container"): an image and a tag. */
class ImageTagBottomContainer(
    @Expose @SerializedName("items") val items: List<ImageTagBottomContainerItem>? = null
) : Serializable

/** One entry of the container: its image, and a tag text with an icon on a gradient with rounded corners (dp). */
class ImageTagBottomContainerItem(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null
) : Serializable {
    /** Set by the card that shows the entry on its right side, not sent: the entry lines up at its end. */
    var rightAligned: Boolean = false
}
