/*
 * Holds one snippet's JSON content (title, subtitle, right title and image, background colour,
 * corner radius and a click action) and gives it value semantics. Gson fills the private
 * properties from the keys in the @SerializedName annotations. equals, hashCode and toString all
 * read the same seven properties, so two instances parsed from identical payloads compare equal
 * and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

import java.io.Serializable

/**
 * The JSON key subtitle1 fills subtitle. A key missing from the payload leaves its property null,
 * and every method below treats null as an ordinary value.
 */
class V3ImageTextSnippetDataType4(
    @Expose @SerializedName("title")
    private var title: TextData2? = null,
    @Expose @SerializedName("subtitle1")
    private var subtitle: TextData2? = null,
    @Expose @SerializedName("right_title")
    private var rightTitle: TextData2? = null,
    @Expose @SerializedName("right_image")
    private var rightImage: ImageData2? = null,
    @Expose @SerializedName("bg_color")
    private var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null
) : BaseSnippetData(), Serializable, RecyclerItemData, SpanLayoutHolder, ClickActionHolder {

    /**
     * Compares only the properties declared here, because super.equals is never called, so no
     * state from BaseSnippetData takes part. The is check also accepts subclasses, and two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType4) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rightTitle != other.rightTitle) return false
        if (rightImage != other.rightImage) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Folds each property in declaration order as 31 * result + hash, with null counting as 0, so
     * it agrees with equals. For example, with only cornerRadius = 8 set, the running value
     * becomes 8 at cornerRadius and ends at 31 * 8 = 248.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3ImageTextSnippetDataType4(title=$title, subtitle=$subtitle," +
                " rightTitle=$rightTitle, rightImage=$rightImage, bgColor=$bgColor," +
                " cornerRadius=$cornerRadius, clickAction=$clickAction)"
    }
}
