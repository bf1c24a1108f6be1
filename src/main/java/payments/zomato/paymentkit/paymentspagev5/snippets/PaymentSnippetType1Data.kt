package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/**
 * A payment method row (payments snippet type 1): its id (the all-wallets call updates a wallet's row by it), its texts, tags, image, right icon and button, separators, the
 * note under it (bottom container) and checkbox, and its look collapsed (default) and expanded (selected).
 */
class PaymentSnippetType1Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitleData: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("subtitle_tag") val subtitleTagData: TagData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
    @Expose @SerializedName("separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("top_separator") val topSeparatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("checkbox_container") val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null,
    @Expose @SerializedName("default_bg_color") val defaultBgColorData: ColorData? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColorData: ColorData? = null,
    @Expose @SerializedName("default_border_color") val defaultBorderColorData: ColorData? = null,
    @Expose @SerializedName("selected_border_color") val selectedBorderColorData: ColorData? = null,
    @Expose @SerializedName("stroke_width") val strokeWidth: Int? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null
) : BaseTrackingData(), RecyclerItemData, CornerRadiusProvider {
    /** Set when a checkbox row follows, which sits right under it. */
    var shouldNotApplyBottomPadding: Boolean? = null

    /** Set when the row sits right under another, with no gap above it. */
    var shouldNotApplyTopPadding: Boolean? = null

    /** The row's paddings (dimension resources); none unless the list sets them. */
    var layoutConfigData: LayoutConfigData? = null

    /** Corner radii (px) the list gives the row from its place in its group. */
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null

    /** The note under the row, which a triangle points up from: its text, colours, border and corners (dp). */
    class BottomContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("border") val border: Border? = null,
        @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null
    ) : Serializable
}
