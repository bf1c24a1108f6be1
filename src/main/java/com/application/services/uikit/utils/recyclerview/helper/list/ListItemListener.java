package com.application.services.uikit.utils.recyclerview.helper.list;

import com.application.services.uikit.utils.MxTagData;
import com.application.services.uikit.utils.TextData;
import com.application.services.uikit.utils.recyclerview.data.list.ListItem;

/**
 * What a list's screen hears from its rows: clicks, named actions, typed text and picked dates. A Java
 * interface, so that its implementers may take the item and value as nullable or not (both forms are in the tree).
 */
public interface ListItemListener {
    default void onItemClick(ListItem item, int position) {}

    default void onItemAction(ListItem item, int position, String action) {}

    /** A row's own action with nothing to hand on (an expandable row opened or closed). */
    default void onItemAction(ListItem item, int position) {}

    /** A row's form submitted, with the event its page sends for it. */
    default void onItemSubmitted(ListItem item, int position, String eventName) {}

    default void onItemChanged(ListItem item, int position, String value) {}

    /** A row whose own state changed (a toggled option, a tapped dish line), with no value to hand on. */
    default void onItemChanged(ListItem item, int position) {}

    default void onItemTextChanged(ListItem item, int position, String text) {}

    /** A link in a row's subtext tapped, with the link's text. */
    default void onItemSubtextClick(ListItem item, int position, String text) {}

    /** A row's subtitle tapped where the subtitle carries its own link ({@code TextData.clickUrl}), with the action's name. */
    default void onSubtitleClick(TextData subtitle, int position, String action) {}

    default void onDateItemChanged(ListItem item, int position) {}

    /** A stepper row's + or - (type "increment" or "decrement"). */
    default void onSnippetStepChanged(ListItem item, int position, String type) {}

    /** A row's part tapped where only the row's position tells which (a tag row's left or right text). */
    default void onInteraction(int position) {}

    /** A row's part tapped, named by one of {@code ClickableListItem}'s EVENT_ codes. */
    default void onListItemEvent(int position, int event) {}

    /** A row's tag tapped, with the tag it shows. */
    default void onTagClick(MxTagData tagData, int position) {}
}
