/*
 * Holds a button snippet's settings as Gson reads them from JSON, where several keys also accept
 * an alternate name, and turns them into a ButtonData for display. buildButtonData does the work:
 * it wraps the text in a SpannableStringBuilder and adds icon glyph spans. It also maps string
 * options to the integer codes ButtonData takes, picks colour, deeplink and action with fallbacks,
 * and attaches layout data with a gravity. getVRData wraps that one ButtonData in a list. The
 * Parcel constructor and writeToParcel must keep the same field order and the same null flags.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.text.SpannableStringBuilder
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetDataProvider
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.IconSpanUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any JSON key may be absent, and the alternate names let either
 * "size" or "dimension" fill dimension, and either "type" or "button_type" fill buttonType.
 */
data class ZMButtonConfig(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("color") @Expose val color: ColorConfig? = null,
    @SerializedName(value = "dimension", alternate = ["size"]) @Expose val dimension: String? = null,
    @SerializedName(value = "button_type", alternate = ["type"]) @Expose val buttonType: String? = null,
    @SerializedName("text_size") @Expose val textSize: Int? = null,
    @SerializedName("text_weight") @Expose val textWeight: String? = null,
    @SerializedName("font") @Expose val font: FontConfig? = null,
    @SerializedName("action_type") @Expose val actionType: String? = null,
    @SerializedName("deeplink") @Expose val deeplink: String? = null,
    @SerializedName("isEnabled") @Expose val isEnabled: Boolean? = true,
    @SerializedName("text_color") @Expose val textColor: ColorConfig? = null,

    @SerializedName(value = "click_action", alternate = ["clickAction"]) @Expose override val clickAction: ClickActionData? = null,
    @SerializedName("prefix_icon") @Expose val prefixIcon: IconConfig? = null,
    @SerializedName("suffix_icon") @Expose val suffixIcon: IconConfig? = null,
    @SerializedName("alignment") @Expose val alignment: String? = null
) : BaseSnippetConfig(), Parcelable, ClickableItem, SnippetDataProvider {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable object or number
     * is preceded by an int flag where 0 means null, so reordering either side shifts and corrupts
     * every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FontConfig.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IconConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IconConfig.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /** The button's label as a text: its text, colour, font and icons. */
    val textData: com.application.services.uikit.utils.TextData
        get() = ZMTextConfig(text, textColor ?: color, font = font, rightIcon = suffixIcon, leftIcon = prefixIcon, clickAction = clickAction).getTextData()

    /**
     * Builds the ButtonData with prefix and suffix icons.
     */
    fun buildButtonData(): ButtonData {
        // When text is null no builder exists, so both icon blocks are skipped and ButtonData gets
        // null text.
        val sb = text?.let { SpannableStringBuilder(it) }

        //Add Prefix (Left) Icon
        if (sb != null && prefixIcon?.getCode() != null) {
            // A blank glyph is treated as no icon, so the text is left untouched.
            val code = IconConfig.glyph(prefixIcon.getCode()).takeIf { it.isNotBlank() }
            if (code != null) {
                // A leading space is inserted before the span is set at index 0, so the label
                // itself moves one place to the right.
                sb.insert(0, " ")
                // Size falls back from the icon's own size to textSize, then to font.size if it
                // parses as a whole number. For example, with no icon size and no textSize, a
                // font.size of "16" gives 16, while "16sp" gives null and leaves the choice to
                // resolveTextSize.
                val sizeSp = prefixIcon.getSize()
                    ?: textSize
                    ?: font?.size?.toIntOrNull()
                IconSpanUtils.setIconSpan(sb,code,0, TextConfig.resolveTextSize(sizeSp).toInt())
            }
        }


        //Add Suffix (Right) Icon
        if (sb != null && suffixIcon?.getCode() != null) {
            val code = IconConfig.glyph(suffixIcon.getCode()).takeIf { it.isNotBlank() }
            if (code != null) {
                // A space is appended and start is taken after it, so with text "Go" start is 3,
                // one past the space.
                sb.insert(sb.length, " ")
                val start = sb.length
                val sizeSp = suffixIcon.getSize()
                    ?: textSize
                    ?: font?.size?.toIntOrNull()
                IconSpanUtils.setIconSpan(sb,code,start, TextConfig.resolveTextSize(sizeSp).toInt())
            }
        }

        // The label size uses textSize, then the font size, and never the icon sizes.
        val buttonTextStyle = TextConfig.resolveTextSize(textSize ?: font?.size?.toIntOrNull())
        val buttonColor = resolveColor()
        // Anything other than "large" or "small", including null, maps to 1, the middle code.
        val buttonSizeValue = when (dimension) {
            "large" -> 0
            "small" -> 2
            else -> 1
        }
        // Unknown or null types map to 0, the same code as when no type is given.
        val buttonTypeValue = when (buttonType) {
            "outline" -> 1
            "text" -> 2
            else -> 0
        }
        val fontStyle = TextConfig.getFontStyle(textWeight ?: font?.weight)
        // The top-level deeplink and actionType win over the clickAction's url and title; for
        // example, a null deeplink with a clickAction url set uses that url.
        val finalDeeplink = deeplink ?: clickAction?.deeplink?.url
        val finalActionType = actionType ?: clickAction?.title

        // hasMargin and hasPadding only record whether margin and padding are non-null, while
        // their values reach the button through layoutConfigData below; a null isEnabled is read
        // as enabled.
        val buttonData = ButtonData(
            text = sb,
            textSize = buttonTextStyle,
            buttonColor = buttonColor,
            textColor = textColor?.resolveColor(),
            buttonSize = buttonSizeValue,
            buttonType = buttonTypeValue,
            hasMargin = margin != null,
            fontWeight = fontStyle,
            hasPadding = padding != null,
            deeplink = finalDeeplink,
            actionType = finalActionType,
            isEnabled = isEnabled ?: true,
            clickAction = clickAction
        )

        // Build and assign layout configuration
        buttonData.layoutConfigData = ZMInsetConfig.toLayoutConfigData(margin, padding).apply {
            // Alignment strings other than the four known ones, and null, fall back to START.
            gravity = when (alignment) {
                "right" -> Gravity.END
                "center" -> Gravity.CENTER
                "bottom" -> Gravity.BOTTOM
                "top" -> Gravity.TOP
                else -> Gravity.START
            }
        }

        return buttonData
    }

    override suspend fun getVRData(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData?,
        curator: SnippetCurator
    ): List<ListItem> {
        // Builds the button again on every call and returns it as the only list item.
        return buildList {
            val buttonData = buildButtonData()

            // The copy reapplies the same gravity that buildButtonData set and also forces height
            // to WRAP_CONTENT.
            val updatedLayoutConfig = buttonData.layoutConfigData.copy(
                gravity = when (alignment) {
                    "right" -> Gravity.END
                    "center" -> Gravity.CENTER
                    "bottom" -> Gravity.BOTTOM
                    "top" -> Gravity.TOP
                    else -> Gravity.START
                },
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            )

            buttonData.layoutConfigData = updatedLayoutConfig
            add(buttonData)
        }
    }

    /**
     * ResourceUtils2.mContext must be set before this is called, because the default colour is
     * read from its resources and theme.
     */
    fun resolveColor(): Int {
        val systemPrimaryColor = ResourceUtils2.mContext.resources.getColor(
            R.color.sushi_blue_500,
            ResourceUtils2.mContext.theme
        )

        // "accent" always gives the default colour, and "custom" parses colorHex with the default
        // passed alongside. Any other tint, or no color at all, uses bgColor when it resolves and
        // the default otherwise.
        return when (color?.tint) {
            "accent" -> systemPrimaryColor
            "custom" -> ColorParser.parseColor(systemPrimaryColor, color.colorHex)
            else -> bgColor?.resolveColor() ?: systemPrimaryColor
        }
    }

    /**
     * Field order and the 0/1 null flags must match the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            color.writeToParcel(parcel, flags)
        }
        parcel.writeString(dimension)
        parcel.writeString(buttonType)
        if (textSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textSize)
        }
        parcel.writeString(textWeight)
        if (font == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            font.writeToParcel(parcel, flags)
        }
        parcel.writeString(actionType)
        parcel.writeString(deeplink)
        if (isEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isEnabled is written as a presence flag and then 1 or 0, so true, false and null
            // each survive a round trip.
            parcel.writeInt(if (isEnabled) 1 else 0)
        }
        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textColor.writeToParcel(parcel, flags)
        }
        if (clickAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickAction.writeToParcel(parcel, flags)
        }
        if (prefixIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prefixIcon.writeToParcel(parcel, flags)
        }
        if (suffixIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suffixIcon.writeToParcel(parcel, flags)
        }
        parcel.writeString(alignment)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZMButtonConfig> {
            override fun createFromParcel(parcel: Parcel): ZMButtonConfig {
                return ZMButtonConfig(parcel)
            }

            override fun newArray(size: Int): Array<ZMButtonConfig?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns a copy of the given [ZMButtonConfig] without the prefixIcon.
         */
        fun withoutPrefixIcon(config: ZMButtonConfig): ZMButtonConfig {
            // Only constructor properties are copied, so any state set outside the constructor is
            // not carried into the new instance.
            return ZMButtonConfig(
                text = config.text,
                color = config.color,
                dimension = config.dimension,
                buttonType = config.buttonType,
                textSize = config.textSize,
                textWeight = config.textWeight,
                font = config.font,
                actionType = config.actionType,
                deeplink = config.deeplink,
                isEnabled = config.isEnabled,
                textColor = config.textColor,
                clickAction = config.clickAction,
                prefixIcon = null,
                suffixIcon = config.suffixIcon,
                alignment = config.alignment
            )
        }
    }
}
