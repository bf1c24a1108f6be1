/*
 * Models one selectable filter option for a list, in a radio and a checkbox variant. Selection
 * lives in the mutable isSelected flag, which drives isChecked and decides whether selectionParams
 * and filterPairs yield any query pairs. copyWithSelected builds a new item with a different flag
 * instead of changing the old one. Query keys come from the item's own key and from
 * identityConfig, and the stable id joins the resolved key with filterValue.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.utils.LabeledItem
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * query is private here, so each subclass keeps its own copy and passes the same value up.
 * getLabel therefore returns the same text at both levels.
 */
abstract class FilterTypeItem(
    val title: CharSequence? = null,
    val type: String,
    val filterValue: String,
    var isSelected: Boolean = false,
    val subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var extraData: Any? = null,
    final override var bgConfigData: BgConfigData = BgConfigData(),
    val clickActionData: ClickActionData? = null,
    final override val key: String? = null,
    val identityConfig: IdentityConfig? = null,
    private val query: String,
    val isEnabled: Boolean = true,
) : ListItem, BgConfigAccessor by BgConfigHolder(),
    KeyedListItem, LabeledItem, ClickableItem {

    /**
     * Reads isSelected on every access, so setting isSelected directly also changes the checked
     * state.
     */
    final override val isChecked: Boolean
        get() = isSelected
    final override val isInteractive: Boolean = true
    /**
     * Set once from clickActionData when the item is built and never updated afterwards.
     */
    final override val clickAction: ClickAction? = clickActionData
    /**
     * Falls back to type when title is null; for example, title null and type "veg" gives "veg".
     */
    final override val displayTitle: String
        get() = title?.toString() ?: type

    override fun getLabel(): String {
        return query
    }

    /**
     * Only this variant accepts a key and extraText, so it is the only one whose selectionParams
     * and filterPairs can use its own key instead of relying on identityConfig.
     */
    class FilterRadioItem(
        title: CharSequence? = null,
        type: String,
        filterValue: String,
        isSelected: Boolean = false,
        subtitle: TextData? = null,
        subtitle2: TextData? = null,
        extraData: Any? = null,
        val extraText: String? = null,
        clickAction: ClickActionData? = null,
        identityConfig: IdentityConfig? = null,
        private val query: String = title.toString(),
        isEnabled: Boolean = true,
        key: String? = null,
    ) : FilterTypeItem(
        title = title,
        type = type,
        filterValue = filterValue,
        isSelected = isSelected,
        subtitle = subtitle,
        subtitle2 = subtitle2,
        extraData = extraData,
        clickActionData = clickAction,
        key = key,
        identityConfig = identityConfig,
        query = query,
        isEnabled = isEnabled,
    ) {
        /**
         * Copies every constructor field except isSelected. bgConfigData is not passed, so the
         * copy starts with a default BgConfigData().
         */
        fun copyWithSelected(selected: Boolean): FilterRadioItem {
            return FilterRadioItem(
                title = this.title,
                type = this.type,
                filterValue = this.filterValue,
                isSelected = selected,
                subtitle = this.subtitle,
                subtitle2 = this.subtitle2,
                extraData = this.extraData,
                extraText = this.extraText,
                clickAction = this.clickActionData,
                identityConfig = this.identityConfig,
                query = this.query,
                isEnabled = this.isEnabled,
                key = this.key,
            )
        }

        override fun getLabel(): String {
            return query
        }
    }

    /**
     * No key parameter reaches the base class, so key stays null and the query pairs depend only
     * on identityConfig.
     */
    class FilterCheckBoxItem(
        title: CharSequence? = null,
        type: String,
        filterValue: String,
        isSelected: Boolean = false,
        identityConfig: IdentityConfig? = null,
        subtitle: TextData? = null,
        extraData: Any? = null,
        clickAction: ClickActionData? = null,
        private val query: String = title.toString(),
        isEnabled: Boolean = true
    ) : FilterTypeItem(
        title = title,
        type = type,
        filterValue = filterValue,
        isSelected = isSelected,
        subtitle = subtitle,
        extraData = extraData,
        clickActionData = clickAction,
        identityConfig = identityConfig,
        query = query,
        isEnabled = isEnabled
    ) {
        override fun getLabel(): String {
            return query
        }

        /**
         * subtitle2 is not a constructor parameter here, so the copy starts with subtitle2 null
         * even if it was set on the original.
         */
        fun copyWithSelected(selected: Boolean): FilterCheckBoxItem {
            return FilterCheckBoxItem(
                title = this.title,
                type = this.type,
                filterValue = this.filterValue,
                isSelected = selected,
                identityConfig = this.identityConfig,
                subtitle = this.subtitle,
                extraData = this.extraData,
                clickAction = this.clickActionData,
                query = this.query,
                isEnabled = this.isEnabled
            )
        }
    }

    /**
     * Adds the hashes of title, subtitle and subtitle2 plus 1231 or 1237 for the flag. For
     * example, all three null and selected gives 1231. Int addition wraps on overflow, and type,
     * filterValue and key do not affect the result.
     */
    final override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result += subtitle?.hashCode() ?: 0
        result += subtitle2?.hashCode() ?: 0
        result += if (isSelected) 1231 else 1237
        return result
    }

    /**
     * Empty when the item is not selected. When selected it adds up to two pairs: key to
     * filterValue, then identityConfig's key to its value passed through toQueryValue.
     */
    final override val selectionParams: List<Pair<String, String>>
        get() = buildList {
            if (isSelected) {
                key?.let { k -> add(k to filterValue) }
                identityConfig?.let { ic ->
                    val k = ic.key
                    if (k != null) {
                        add(k to StringUtils.toQueryValue(ic.value))
                    }
                }
            }
        }

    /**
     * Prefers key, then identityConfig.key, and falls back to an empty string when both are null.
     */
    val resolvedKey: String get() = key ?: identityConfig?.key ?: ""

    /** One row per option of a key. */
    override fun getStableId(): String = "$resolvedKey-$filterValue"

    /**
     * Sends the title text, not filterValue, under the first available key. For example, key null,
     * identityConfig.key "status" and title "Open" give one pair, "status" with
     * toQueryValue("Open"). With no key at all the list is empty.
     */
    final override val filterPairs: List<Pair<String, String>>
        get() = buildList {
            if (isSelected) {
                val k = key ?: identityConfig?.key ?: return@buildList
                add(k to StringUtils.toQueryValue(title?.toString()))
            }
        }

    companion object {
        const val FILTER_SELECTION_TYPE_SINGLE = "single"
        const val FILTER_SELECTION_TYPE_MULTI = "multi"
        const val ACTION_SUBTITLE_CLICK = "subtitle_click"
    }
}
