package com.zomato.ui.atomiclib.data.text

import androidx.core.text.HtmlCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A server text: the string and how to show it (colour, font, alignment, lines, icons). */
open class TextData @JvmOverloads constructor(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("color") var color: ColorData? = null,
    @Expose @SerializedName("font") var font: FontData? = null,
    @Expose @SerializedName("prefix_icon") var prefixIcon: IconData? = null,
    @Expose @SerializedName("suffix_icon") var suffixIcon: IconData? = null,
    @Expose @SerializedName("alignment") var alignment: String? = null,
    @Expose @SerializedName("max_lines") var maxLines: Int? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("is_markdown") var isMarkdown: Int? = null,
    @Expose @SerializedName("layout_config") var layoutConfigData: LayoutConfigData? = null,
    /** 1: the text is cut to maxLines with an ellipsis where it is shown inline. */
    @Expose @SerializedName("text_type") var textType: Int? = null,
    /** Letter spacing in tenths of an em. */
    @Expose @SerializedName("letter_spacing") var letterSpacing: Float? = null,
    /** A sushi text type that overrides the one the view gives. */
    @Expose @SerializedName("text_size") var textSize: Int? = null,
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("animations") var animations: List<TextAnimationData>? = null,
    /** The fewest lines the text takes where it is shown. */
    @Expose @SerializedName("min_lines") var minLines: Int? = null,
    /** The highlight style the chat gives its typing and time labels (2). */
    @Expose @SerializedName("highlight_color") var highlightColor: Int? = null
) : Serializable {
    /** Whether the view keeps the text at its set size instead of shrinking it to fit. */
    @Expose @SerializedName("disable_auto_size") var disableAutoSize: Boolean? = null

    /** An icon shown with the text, which a tap on the text may run the click action of. */
    @Expose @SerializedName("icon") var iconData: IconData? = null

    /** A text style the view draws the text in: 1 highlights the https links in it. */
    @Expose @SerializedName("style_type") var styleType: Int? = null

    /** Whether the view keeps the text at its own size instead of fitting it to the font's size range. */
    @Expose @SerializedName("skip_font_padding") var skipFontPadding: Boolean? = null

    /** The image shown after the text. */
    @Expose @SerializedName("suffix_image") var suffixImage: ImageData? = null

    /** A tappable button drawn after the text, in a rounded border. */
    @Expose @SerializedName("suffix_button") var suffixButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null

    /** The image shown before the text, which some views read under this name. */
    val prefixImage: ImageData? get() = imageData

    /** The text without its markup (html tags dropped, entities read), as a title or header shows it. */
    fun getPlainText(): String? =
        text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }
}
