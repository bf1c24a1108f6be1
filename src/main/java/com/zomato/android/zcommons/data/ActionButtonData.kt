/*
 * Describes one action-button snippet item that joins the recycler list stack through the
 * interfaces it implements. The overridden properties are the values those interfaces expose:
 * spacing, background color, click action, secondary click actions, id and identification data.
 * getType gives every instance the same fixed type value.
 */
package com.zomato.android.zcommons.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.HelperItem
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmItem

/**
 * bgColor and identificationData are var, so they can be reassigned after construction, while the
 * other overridden properties are read-only. Every constructor argument defaults to null except
 * shouldShowCtaIcon, which defaults to true, so an instance can be built with no arguments at all.
 */
class ActionButtonData(
        image: String? = null,
        ctaIcon: String? = null,
        title: String? = null,
        deeplink: String? = null,
        backgroundColor: String? = null,
        ctaIconColor: String? = null,
        trackingData: String? = null,
        override val spacingConfiguration: SpacingConfig2? = null,
        override var bgColor: ColorData? = null,
        override val clickAction: ActionItemData? = null,
        subtitle: String? = null,
        shouldShowCtaIcon: Boolean = true,
        override val id: String? = null,
        comparisonHash: String? = null,
        titleData: TextDataFactory? = null,
        subtitleData: TextDataFactory? = null,
        iconData: IconTextConfig? = null,
        override var identificationData: IdentificationData? = null,
        override val secondaryClickActions: List<ActionItemData> ?= null
) : InteractiveBaseSnippetData(), MvvmItem, RecyclerItemData, SpacingProvider,
        ClickActionProvider, HelperItem, IconTagProvider, BgColorProvider, IdentificationDataProvider {
    /**
     * Returns a constant rather than anything derived from the constructor arguments, so every
     * ActionButtonData reports the same type whatever its content, and changing the number affects
     * all instances at once.
     */
    override fun getType(): Int {
        return 1050;
    }
}
