package com.application.services.uikit.utils

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpacingProvider
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A button of the partner list kit: its text and look (type 0 filled, 1 outlined, 2 text only;
 * size 0 large, 1 medium, 2 small; colours as colour ints, text size in px) and what a tap does; a server
 * button also names its action type and whether it came with a margin or padding.
 */
@Parcelize
data class ButtonData(
    val text: CharSequence? = null,
    val textSize: Float? = null,
    val textColor: Int? = null,
    val buttonColor: Int? = null,
    var buttonType: Int = 0,
    var buttonSize: Int = 0,
    val fontWeight: Int? = null,
    val maxLines: Int? = null,
    val isEnabled: Boolean = true,
    val isFullWidth: Boolean = false,
    val type: Int? = null,
    val deeplink: String? = null,
    override val clickAction: ClickAction? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val actionType: String? = null,
    val hasMargin: Boolean = false,
    val hasPadding: Boolean = false,
    /** An icon-font code drawn beside the text. */
    val iconFont: String? = null,
    /** What the screen that made the button keeps with it (e.g. the support button it stands for). */
    val extraData: @kotlinx.parcelize.RawValue Any? = null,
    /** The server's name for the button (a filter's action). */
    val id: String? = null,
    /** A marker the screen that made the button reads back on a tap (the owner hub's rows that reload on return). */
    val tag: String? = null,
) : ClickableItem, ValueProvider, ListItem, Parcelable, SpacingProvider {
    override fun getStableId(): String = hashCode().toString()

    override val value: Any?
        get() = tag

    /** Gives the button the kit's default look: filled (type 0), large (size 0). */
    fun applyDefaultStyle() {
        buttonType = 0
        buttonSize = 0
    }

    /** The columns of its row the button shares (the approvals page's card buttons); not parcelled. */
    @IgnoredOnParcel
    override var layoutSectionCount: Int? = null
}
