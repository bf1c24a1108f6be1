/*
 * Turns a server-sent text description into styled Android text and keeps it across Parcel round
 * trips. Gson fills the private fields. Callers then use one of three outputs:
 * SpannedString/SpannableStringBuilder results for inline spans, or a TextData bundle that also
 * carries icons, background, gravity, spacing and click action. Markdown handling is optional: the
 * suspend variants pass value and markdownParserVersion to a MarkdownParser, and the plain
 * variants wrap value with StringUtils.toCharSequence. Either way the result goes through
 * applyStyles or buildTextData. The Parcel constructor and writeToParcel must read and write the
 * fields in the same order, with a marker int before each nullable field.
 */
package com.application.services.partner.ui.snippet.model

import android.content.res.Resources
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.data.ParcelUtils
import com.application.services.partner.data.ParcelWriteUtils
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconSpanUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.spans.CustomTypefaceSpan
import com.application.services.uikit.utils.spans.LetterSpacingSpan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The text's raw value (the member is private; screens read it as a property). */
val ZMTextConfig.value: String? get() = getValue()

/**
 * Every field is an immutable nullable val except markdownParserVersion, which defaults to 1 when
 * the JSON omits it. Alternate names let several JSON spellings fill one field, such as "text" for
 * value or "suffix_icon" for rightIcon.
 */
class ZMTextConfig(
    @Expose @SerializedName(value = "value", alternate = ["text"]) private val value: String? = null,
    @Expose @SerializedName("color") private val color: ColorConfig? = null,
    @Expose @SerializedName("background") private val background: ZMBgConfig? = null,
    @Expose @SerializedName("font") private val font: FontConfig? = null,
    @Expose @SerializedName("line_spacing") private val lineSpacing: Float? = null,
    @Expose @SerializedName("letter_spacing") private val letterSpacing: Float? = null,
    @Expose @SerializedName("kerning") private val kerning: Float? = null,
    @Expose @SerializedName("selected_form_key") private val selectedFormKey: String? = null,
    @Expose @SerializedName("replace_text") private val replaceText: String? = null,
    @Expose @SerializedName(value = "line_count", alternate = ["numberOfLines","number_of_lines"]) private val lineCount: Int? = null,
    @Expose @SerializedName(value = "rightIcon", alternate = ["right_icon","suffix_icon","suffixImage"]) private val rightIcon: IconConfig? = null,
    @Expose @SerializedName(value = "leftIcon", alternate = ["left_icon","prefix_icon"]) private val leftIcon: IconConfig? = null,
    @Expose @SerializedName(value = "clickAction", alternate = ["click_action"]) private val clickAction: ClickActionData? = null,
    @Expose @SerializedName(value = "is_markdown", alternate = ["isMarkdown"]) private val isMarkDown: Boolean? = null,
    @Expose @SerializedName("spacing_config") private val spacingConfigData: SpacingConfigData? = null,
    @Expose @SerializedName("alignment") private val alignment: String? = null,
    @Expose @SerializedName(value = "right_tag_text", alternate = ["rightTagText"] ) private val rightTagText: ZMTagConfig? = null,
    @Expose @SerializedName("ems") private val ems: Int? = null,
    @Expose @SerializedName("markdown_version") private val markdownParserVersion : Int = 1
) : BaseSnippetConfig(), Parcelable {

    // These plain getters expose the private constructor fields one by one; fields without a
    // getter are read only inside this class.
    fun getValue(): String? = value
    fun getColor(): ColorConfig? = color
    fun getBackground(): ZMBgConfig? = background
    fun getFont(): FontConfig? = font
    fun getLineCount(): Int? = lineCount
    fun getRightIcon(): IconConfig? = rightIcon
    fun getLeftIcon(): IconConfig? = leftIcon
    fun getClickAction(): ClickActionData? = clickAction
    fun getIsMarkdown(): Boolean? = isMarkDown
    fun getSpacingConfig(): SpacingConfigData? = spacingConfigData
    fun getAlignment(): String? = alignment

    // Same styling as getSpannedString, but the raw value is used as it is and nothing is treated
    // as markdown.
    fun getSpannedValue(): SpannedString {
        val text = StringUtils.toCharSequence(value)
        return applyStyles(text)
    }

    // Returns only the parsed text, with no size, color or font spans; the parser receives
    // markdownParserVersion so each config picks its own markdown dialect.
    suspend fun parseValue(markdownParser: MarkdownParser): CharSequence {
        return markdownParser.parse(value, markdownParserVersion)
    }

    // The configured color wins; when color is null, or resolveColor yields null, the theme's
    // textColorPrimary from ResourceUtils.mContext is used.
    fun getTextColor(): Int {
        return color?.resolveColor()
            ?: ResourceUtils.mContext.resources.getColor(
                R.color.textColorPrimary,
                ResourceUtils.mContext.theme
            )
    }

    // Parses value as markdown whether or not isMarkDown is set, then lays the base styles over
    // the whole result.
    suspend fun getSpannedString(markdownParser: MarkdownParser): SpannedString {
        val text = markdownParser.parse(value, markdownParserVersion)
        return applyStyles(text)
    }

    // The five spans cover the whole text. Markdown spans already in the text stay in place, so
    // they can sit alongside these spans or override them.
    fun applyStyles(text: CharSequence): SpannedString {
        val ssb = SpannableStringBuilder()

        // font.size is a string, and a non-numeric value falls back to the default size. Example:
        // "16" at density 3 and font scale 1 gives 48 px, and AbsoluteSizeSpan takes that as
        // pixels.
        val fontSize = resolveTextSize(font?.size?.toIntOrNull()).toInt()
        val sizeSpan = AbsoluteSizeSpan(fontSize)

        val color =  getTextColor()
        val colorSpan = ForegroundColorSpan(color)

        // The weight string picks a bundled typeface through TextConfig.getFontResId, which may
        // differ from this class's own getFontResId.
        val fontWeight = font?.weight
        val fontType = TextConfig.getFontResId(fontWeight)
        val tf = ResourcesCompat.getFont(ResourceUtils.mContext, fontType)
        val typefaceSpan = CustomTypefaceSpan(tf)


        // Only letterSpacing is used here; kerning affects buildTextData but not these spans.
        val letterSpacingSpan = LetterSpacingSpan(this.letterSpacing?.toFloat() ?: 0f)

        // With no bgColor, the background span is transparent, so the text shows whatever is
        // behind it.
        val bgColor = bgColor?.resolveColor() ?: Color.TRANSPARENT
        val bgColorSpan = BackgroundColorSpan(bgColor)


        val spans = arrayOf<CharacterStyle>(sizeSpan, colorSpan, typefaceSpan, letterSpacingSpan,bgColorSpan)

        // ssb starts empty, so start is 0 and end is the text length; for empty text start equals
        // end and the spans have zero length.
        val start = ssb.length
        ssb.append(text)
        val end = ssb.length

        // SPAN_INCLUSIVE_EXCLUSIVE makes characters inserted at the start take the styles, while
        // characters appended at the end do not.
        for (span in spans) {
            ssb.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return SpannedString(ssb)
    }

    // Plain-text path of getTextDataOrMarkdown: the value is not parsed even when isMarkDown is
    // true.
    fun getTextData(): TextData {
        val text = StringUtils.toCharSequence(value)
        return buildTextData(text)
    }

    // Markdown path: the parsed CharSequence, with its spans, becomes the base text of the
    // TextData.
    suspend fun parseTextData(markdownParser: MarkdownParser): TextData {
        val text = markdownParser.parse(value, markdownParserVersion)
        return buildTextData(text)
    }

    // Gathers every display setting into one TextData. Unset fields get fixed defaults: a 14
    // sp-class size from resolveTextSize, theme color, line spacing 1, letter spacing 0, unlimited
    // lines and ems 0.
    fun buildTextData(text: CharSequence): TextData {
        val textSize = resolveTextSize(font?.size?.toIntOrNull())
        val builder = SpannableStringBuilder(text)

        // Right tag text is appended after two spaces when it is not blank
        val rightTagSpanned = rightTagText?.getSpannedText()?.takeUnless { it.isBlank() }
        // A null tag, or one whose spanned text is blank, leaves the text unchanged.
        if (rightTagSpanned != null) {
            builder.append("  ").append(rightTagSpanned)
        }

        val colorInt = getTextColor()

        val bgColor = bgColor?.resolveColor() ?: Color.TRANSPARENT
        val fontStyle = TextConfig.getFontStyle(font?.weight)
        // The first element is fixed at 1f; only the second follows lineSpacing, and it defaults
        // to 1f.
        val lineSpace = Pair(1f, lineSpacing?.toFloat() ?: 1f)

        // Kerning takes precedence and is divided by 10, so kerning 5 gives 0.5 even when
        // letterSpacing is set; with neither set the value is 0.
        val letterSpacingFloat =
            kerning?.div(10) ?: letterSpacing?.toFloat() ?: 0f

        // Int.MAX_VALUE stands for no line limit when the server sends no count.
        val linesCount = lineCount ?: Int.MAX_VALUE
        val rightIconData = rightIcon?.toIconData()
        val leftIconData = leftIcon?.toIconData()

        // The background counts as enabled when the gradient check returns true or a background
        // object exists. When the gradient is enabled, its config replaces the background's;
        // otherwise an empty BgConfigData is used when background is null.
        val isBgEnabled = isGradientEnabled() == true ||  background != null
        val gradientBgConfigData = if (isGradientEnabled() == true) {
            resolveGradientConfig(null)
        } else {
            background?.toBgConfigData() ?: BgConfigData()
        }

        // Without icons this is the sushi_spacing_femto dimension in pixels. With either icon, the
        // text size in pixels is divided by the system density, so 42 px at density 3 gives 14.
        val paddingInDp = if (leftIcon == null && rightIcon == null) {
            ResourceUtils.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        } else {
            val pxValue = textSize.toInt()
            val density = Resources.getSystem().displayMetrics.density
            (pxValue / density).toInt()
        }

        // The first non-null click action wins, checked in this order: own action, right icon,
        // left icon, then the right tag's text config.
        val finalClickAction:ClickActionData? = clickAction ?: rightIcon?.getClickAction() ?: leftIcon?.getClickAction() ?: rightTagText?.getTextConfig()?.clickAction

        return TextData(
            text = builder,
            textSize = textSize,
            textColor = colorInt,
            bgColor = bgColor,
            fontWeight = fontStyle,
            lineSpacing = lineSpace,
            letterSpacing = letterSpacingFloat,
            iconData = leftIconData,
            rightDrawableData = rightIconData,
            maxLines = linesCount,
            iconPadding = paddingInDp,
            ems = ems ?: 0,
            textConfig = this,
            isBgColorEnabled = isBgEnabled,
            gradientBgColorData = gradientBgConfigData,
            gravity = alignment?.toGravity(),
            clickAction = finalClickAction
        ).apply {
            // Margin or padding, if either is set, overrides spacingConfigData entirely; when none
            // of the three is set, an empty LayoutConfigData is used.
            layoutConfigData = if (this@ZMTextConfig.margin != null || this@ZMTextConfig.padding != null) {
                ZMInsetConfig.toLayoutConfigData(this@ZMTextConfig.margin, this@ZMTextConfig.padding)
            } else {
                spacingConfigData?.getLayoutConfigData() ?: LayoutConfigData()
            }
        }
    }

    /** The text as TextData, its value shown as it is. */
    fun toTextData(): TextData = getTextData()

    /** The text as TextData, its value read as markdown where the config says so. */
    suspend fun toTextData(markdownParser: MarkdownParser): TextData = getTextDataOrMarkdown(markdownParser)

    // Only an explicit true selects markdown parsing; a null or false isMarkDown keeps the raw
    // value.
    suspend fun getTextDataOrMarkdown(markdownParser: MarkdownParser): TextData {
        return if (isMarkDown == true) {
            parseTextData(markdownParser)
        } else {
            getTextData()
        }
    }

    // Builds on the markdown-parsed, styled text and adds icon glyphs as spans at either end; a
    // missing, blank or unknown icon code adds nothing.
    suspend fun getSpannedIconString(markdownParser: MarkdownParser): SpannableStringBuilder {
        val spannableString = getSpannedString(markdownParser)
        val builder = SpannableStringBuilder(spannableString)

        // The code must map to a glyph through IconConfig.glyph and also be non-blank; otherwise
        // the whole left-icon block is skipped.
        leftIcon?.getCode()?.let { code ->
            IconConfig.glyph(code)?.takeUnless { code.isBlank() }
        }?.let { iconText ->
            builder.insert(0, " ")

            // Icon size falls back to the font size and then to the default text size. Example: no
            // icon size with font size "12" gives a 12 sp icon.
            val iconSize = leftIcon?.getSize()
                ?: font?.size?.toIntOrNull()

            IconSpanUtils.setIconSpan(
                builder,
                iconText,
                0,
                resolveTextSize(iconSize).toInt()
            )
        }

        // The right icon follows the same rules as the left, but is placed at the end after a
        // separating space.
        rightIcon?.getCode()?.let { code ->
            IconConfig.glyph(code)?.takeUnless { code.isBlank() }
        }?.let { iconText ->
            builder.insert(builder.length, " ")
            // start is taken after the space is added, so the icon position falls just past it, at
            // the builder's current end.
            val start = builder.length

            val iconSize = rightIcon?.getSize()
                ?: font?.size?.toIntOrNull()

            IconSpanUtils.setIconSpan(
                builder,
                iconText,
                start,
                resolveTextSize(iconSize).toInt()
            )
        }

        return builder
    }

    // Matching is exact and case-sensitive; "left", "Right" and any unknown value all give
    // Gravity.START, and "right" maps to END so it follows layout direction.
    private fun String.toGravity(): Int {
        return when (this) {
            "bottom" -> Gravity.BOTTOM
            "center" -> Gravity.CENTER
            "top" -> Gravity.TOP
            "right" -> Gravity.END
            else -> Gravity.START
        }
    }

    // Reads the fields in the exact order writeToParcel writes them. For each nullable field, a
    // marker int of 0 means null; any other value means the value follows. Booleans are stored as
    // ints, where nonzero means true.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ColorConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { if (it == 0) null else ZMBgConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { if (it == 0) null else FontConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else IconConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else IconConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { if (it == 0) null else ClickActionData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt()
            .let { if (it == 0) null else SpacingConfigData.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ZMTagConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt()
    )

    // Compares all 19 constructor fields, so two configs parsed from equivalent JSON are equal.
    // State read through margin, padding or bgColor is not part of the comparison.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZMTextConfig) return false
        if (value != other.value) return false
        if (color != other.color) return false
        if (background != other.background) return false
        if (font != other.font) return false
        if (lineSpacing != other.lineSpacing) return false
        if (letterSpacing != other.letterSpacing) return false
        if (kerning != other.kerning) return false
        if (selectedFormKey != other.selectedFormKey) return false
        if (replaceText != other.replaceText) return false
        if (lineCount != other.lineCount) return false
        if (rightIcon != other.rightIcon) return false
        if (leftIcon != other.leftIcon) return false
        if (clickAction != other.clickAction) return false
        if (isMarkDown != other.isMarkDown) return false
        if(spacingConfigData != other.spacingConfigData) return false
        if(alignment != other.alignment) return false
        if(rightTagText != other.rightTagText) return false
        if(ems != other.ems) return false
        if(markdownParserVersion != other.markdownParserVersion) return false
        return true
    }

    // Uses the same 19 fields as equals, folded with the usual 31 multiplier; null fields add 0,
    // which keeps it consistent with equals.
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (font?.hashCode() ?: 0)
        result = 31 * result + (lineSpacing?.hashCode() ?: 0)
        result = 31 * result + (letterSpacing?.hashCode() ?: 0)
        result = 31 * result + (kerning?.hashCode() ?: 0)
        result = 31 * result + (selectedFormKey?.hashCode() ?: 0)
        result = 31 * result + (replaceText?.hashCode() ?: 0)
        result = 31 * result + (lineCount?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (isMarkDown?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (rightTagText?.hashCode() ?: 0)
        result = 31 * result + (ems?.hashCode() ?: 0)
        result = 31 * result + markdownParserVersion
        return result
    }

    // Lists all 19 fields, so any field added to the constructor should be added here, in equals,
    // in hashCode, in both parcel paths and in copy.
    override fun toString(): String {
        return "ZMTextConfig(value=$value, color=$color, background=$background, font=$font, " +
            "lineSpacing=$lineSpacing, letterSpacing=$letterSpacing, kerning=$kerning, " +
            "selectedFormKey=$selectedFormKey, replaceText=$replaceText, lineCount=$lineCount, " +
            "rightIcon=$rightIcon, leftIcon=$leftIcon, clickAction=$clickAction, isMarkDown=$isMarkDown, " +
            "spacingConfigData=$spacingConfigData, alignment=$alignment, rightTagText=$rightTagText, " +
            "ems=$ems, markdownParserVersion=$markdownParserVersion)"
    }

    // 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable object is written as marker 1 plus its own parcel data, or as a lone 0;
    // strings rely on writeString handling null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            color.writeToParcel(out, flags)
        }
        if (background == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            background.writeToParcel(out, flags)
        }
        if (font == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            font.writeToParcel(out, flags)
        }
        // The constructor expects a nonzero marker followed by a float, so the ParcelUtils call
        // must write exactly that layout.
        if (lineSpacing == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeFloat(out, 1, lineSpacing)
        }
        if (letterSpacing == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeFloat(out, 1, letterSpacing)
        }
        if (kerning == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeFloat(out, 1, kerning)
        }
        out.writeString(selectedFormKey)
        out.writeString(replaceText)
        if (lineCount == null) {
            out.writeInt(0)
        } else {
            ParcelWriteUtils.writeInt(out, 1, lineCount)
        }
        if (rightIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rightIcon.writeToParcel(out, flags)
        }
        if (leftIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            leftIcon.writeToParcel(out, flags)
        }
        if (clickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clickAction.writeToParcel(out, flags)
        }
        // Read back as an int marker followed by an int, where nonzero means true.
        if (isMarkDown == null) {
            out.writeInt(0)
        } else {
            ParcelWriteUtils.writeBoolean(out, 1, isMarkDown)
        }
        if (spacingConfigData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            spacingConfigData.writeToParcel(out, flags)
        }
        out.writeString(alignment)
        if (rightTagText == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rightTagText.writeToParcel(out, flags)
        }
        if (ems == null) {
            out.writeInt(0)
        } else {
            ParcelWriteUtils.writeInt(out, 1, ems)
        }
        // Written last and without a marker because it is never null; the constructor reads it
        // with a bare readInt.
        out.writeInt(markdownParserVersion)
    }


    // Android finds the Parcelable factory through a static field named CREATOR, which is why this
    // companion object carries that name.
    companion object CREATOR : Parcelable.Creator<ZMTextConfig> {
        override fun createFromParcel(parcel: Parcel): ZMTextConfig {
            return ZMTextConfig(parcel)
        }

        override fun newArray(size: Int): Array<ZMTextConfig?> {
            return arrayOfNulls(size)
        }

        /** A server font weight ("regular", "medium", "semibold", "bold", ... or a number such as "600") as a number; 400 when unset or unknown. */
        fun getFontStyle(weight: String?): Int = weight?.trim()?.toIntOrNull() ?: when (weight?.trim()?.lowercase()) {
            "thin", "extralight", "light" -> 300
            "medium" -> 500
            "semibold", "semi_bold" -> 600
            "bold" -> 700
            "extrabold", "extra_bold", "black" -> 800
            else -> 400
        }

        /** The app font of a server font weight. */
        fun getFontResId(weight: String?): Int = when {
            // Thresholds are checked from highest down, so 650 maps to semibold and 800 or above
            // to bold, while anything under 500, including 300 for "light", gets the regular face.
            getFontStyle(weight) >= 700 -> R.font.okra_bold
            getFontStyle(weight) >= 600 -> R.font.okra_semibold
            getFontStyle(weight) >= 500 -> R.font.okra_medium
            else -> R.font.okra_regular
        }

        /** A server text size (sp) in pixels; 14 sp when unset. */
        fun resolveTextSize(sizeSp: Int?): Float =
            sizeSp?.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, it.toFloat(), ResourceUtils.mContext.resources.displayMetrics) }
                ?: ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_textsize_400)

        /**
         * Builds a new instance with the same field values; nested objects such as icons, colors
         * and click actions are shared references, not duplicated.
         */
        fun copy(config: ZMTextConfig): ZMTextConfig {
            return ZMTextConfig(
                value = config.value,
                color = config.color,
                background = config.background,
                font = config.font,
                lineSpacing = config.lineSpacing,
                letterSpacing = config.letterSpacing,
                kerning = config.kerning,
                selectedFormKey = config.selectedFormKey,
                replaceText = config.replaceText,
                lineCount = config.lineCount,
                rightIcon = config.rightIcon,
                leftIcon = config.leftIcon,
                clickAction = config.clickAction,
                isMarkDown = config.isMarkDown,
                spacingConfigData = config.spacingConfigData,
                alignment = config.alignment,
                rightTagText = config.rightTagText,
                ems = config.ems,
                markdownParserVersion = config.markdownParserVersion,
            )
        }
    }

}
