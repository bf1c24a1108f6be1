package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ResourceUtils2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An icon-font icon a server snippet puts beside a text or button: its code, size (sp), colour and
 * what a tap on it does.
 */
class IconConfig(
    @Expose @SerializedName(value = "code", alternate = ["icon_name", "name"]) private val code: String? = null,
    @Expose @SerializedName(value = "size", alternate = ["font_size"]) private val size: Int? = null,
    @Expose @SerializedName("color") private val color: ColorConfig? = null,
    @Expose @SerializedName(value = "click_action", alternate = ["clickAction", "action"]) val action: ClickActionData? = null
) : Parcelable {

    fun getCode(): String? = code

    fun getSize(): Int? = size

    fun getClickAction(): ClickActionData? = action

    /** The icon alone as a text (no text of its own, the icon before it). */
    val textData: com.application.services.uikit.utils.TextData
        get() = ZMTextConfig(leftIcon = this).getTextData()

    /** The icon as the list kit shows it: the glyph of its code, its size in px and its colour (primary text colour when unset). */
    fun toIconData(): IconData = IconData(
        iconChar = code,
        iconSize = TextConfig.resolveTextSize(size).toInt(),
        iconColor = color?.resolveColor() ?: ResourceUtils2.getColor(R.color.textColorPrimary),
        parsedIconChar = glyph(code),
        clickAction = action
    )

    override fun equals(other: Any?): Boolean =
        other is IconConfig && code == other.code && size == other.size && color == other.color && action == other.action

    override fun hashCode(): Int = listOf(code, size, color, action).hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeValue(size)
        parcel.writeParcelable(color, flags)
        parcel.writeParcelable(action, flags)
    }

    companion object CREATOR : Parcelable.Creator<IconConfig> {
        private val loader = IconConfig::class.java.classLoader

        override fun createFromParcel(parcel: Parcel) = IconConfig(
            parcel.readString(),
            parcel.readValue(loader) as Int?,
            parcel.readParcelable(loader),
            parcel.readParcelable(loader)
        )

        override fun newArray(size: Int): Array<IconConfig?> = arrayOfNulls(size)

        /**
         * The icon-font glyph of a code: a hex code point ("e900", "0xe900", "\ue900" or "&#xe900;") becomes its
         * character; any other text is kept as it is, and null is empty.
         */
        fun glyph(code: String?): String {
            val hex = code?.trim()?.lowercase()?.removePrefix("&#x")?.removeSuffix(";")
                ?.removePrefix("0x")?.removePrefix("\\u") ?: return ""
            val point = if (hex.length in 4..6) hex.toIntOrNull(16) else null
            return if (point != null && Character.isValidCodePoint(point)) String(Character.toChars(point)) else code
        }
    }
}
