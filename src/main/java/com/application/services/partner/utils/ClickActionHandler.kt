package com.application.services.partner.utils

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.application.services.partner.screens.valueselection.ValueSelectionView

import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.clickaction.ClickActionListData
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.snippet.model.clickaction.OpenMenuItemSelectionAction
import com.application.services.partner.ui.snippet.model.OpenMenuItemSelectionActionTypeToken
import com.application.services.partner.promos.view.MenuItemSelectionFragment
import com.application.services.partner.promos.viewmodels.MenuItemSelectionViewModel
import com.application.services.partner.ui.viewinteractions.FragmentHost
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Carries out the server's click actions for one screen ([pageType] names it): a deep link goes to
 * the screen's [host], a dismiss closes it. [fragmentHost] is the fragment the actions act for.
 */
class ClickActionHandler(
    private val host: ViewHost?,
    val fragmentHost: FragmentHost?,
    private val pageType: String,
    private val apiResultListener: ApiResultListener? = null,
) {
    /** The popup an action has open, so that the next selection can close it. */
    var popupWindow: PopupWindow? = null

    /** The list items the screen shows. */
    var snippets: List<ListItem> = emptyList()

    /** Shows [snippets] anew once an action has changed them (a replace_list). */
    var onSnippetsChanged: ((List<ListItem>) -> Unit)? = null

    /**
     * Runs [action]; true when it was one this handler carries out. A typed action's own type
     * decides; an action with only a deep link opens it.
     */
    fun handleClickAction(action: ClickAction?): Boolean {
        action ?: return false
        val type = (action as? ClickActionData)?.type
        return when (type) {
            "dismiss" -> {
                host?.dismiss() ?: return false
                true
            }
            "deeplink" -> openDeepLink(action.deeplink ?: deeplinkOf(action as ClickActionData))
            "open_bottom_sheet" -> openBottomSheet(action as ClickActionData)
            "replace_list" -> replaceList(action as ClickActionData)
            "open_menu_item_selection_bottom_sheet" -> openMenuItemSelection(action as ClickActionData)
            else -> openDeepLink(action.deeplink)
        }
    }

    /**
     * Shows a question and its options (a review highlight's) over the screen it acts for; [clickAction],
     * when given, is carried out on a pick instead of just closing; the pick (several, confirmed, when
     * [isMultiSelection]) is shown on [view] under the question.
     */
    fun openValueSelectBottomSheet(
        clickAction: ClickActionData?,
        view: ValueSelectionView,
        title: String,
        options: List<String>,
        isMultiSelection: Boolean,
        eventContext: String,
    ) {
        val context = (fragmentHost as? Fragment)?.context ?: return
        val picked = LinkedHashSet<String>()
        val builder = AlertDialog.Builder(context).setTitle(title)
        if (isMultiSelection) builder.setMultiChoiceItems(options.toTypedArray(), null) { _, which, checked -> if (checked) picked += options[which] else picked -= options[which] }
            .setPositiveButton(android.R.string.ok) { _, _ -> view.showSelectedValues(mapOf(title to picked)); handleClickAction(clickAction) }
        else builder.setItems(options.toTypedArray()) { _, which -> view.showSelectedValues(mapOf(title to setOf(options[which]))); handleClickAction(clickAction) }
        builder.show()
    }

    private fun deeplinkOf(action: ClickActionData): DeeplinkAction? =
        action.data?.takeIf { it.isJsonObject }?.let { GsonProvider.getGson().fromJson(it, DeeplinkAction::class.java) }

    /** Shows the sheet of options the action describes, over the screen it acts for. */
    private fun openBottomSheet(action: ClickActionData): Boolean {
        val data = action.data?.takeIf { it.isJsonObject } ?: return false
        val host = fragmentHost ?: return false
        // Parsed once and kept, so the picks a form row marks on its sheet's snippets show when it opens again.
        val sheet = action.actionData as? OpenBottomSheetAction
            ?: GsonProvider.getGson().fromJson(data, OpenBottomSheetAction::class.java).also { action.actionData = it }
        host.showDialog(ValueSelectBottomSheet.newInstance(sheet))
        return true
    }

    /** Opens the menu-item picker over the screen it acts for, filled with the items the action carries. */
    private fun openMenuItemSelection(action: ClickActionData): Boolean {
        val host = fragmentHost ?: return false
        // Parsed once and kept, so the picks made show when the picker opens again.
        val menu = action.actionData as? OpenMenuItemSelectionAction ?: GsonProvider.getGson()
            .fromJson<OpenMenuItemSelectionAction>(action.data ?: return false, OpenMenuItemSelectionActionTypeToken().type).also { action.actionData = it }
        MenuItemSelectionViewModel.from((host as? Fragment)?.activity)?.items?.value = menu.items
        host.showDialog(MenuItemSelectionFragment())
        return true
    }

    /** Puts the action's items in place of the list region its id marks (the items between the two markers of that id). */
    private fun replaceList(action: ClickActionData): Boolean {
        val list = action.actionData as? ClickActionListData ?: return false
        val start = snippets.indexOfFirst { (it as? DummyViewData)?.id == list.id }
        val end = snippets.indexOfLast { (it as? DummyViewData)?.id == list.id }
        if (start < 0 || end <= start) return false
        snippets = snippets.take(start + 1) + list.items + snippets.drop(end)
        onSnippetsChanged?.invoke(snippets)
        return true
    }

    private fun openDeepLink(deeplink: DeeplinkAction?): Boolean {
        val url = deeplink?.deeplinkUrl?.takeIf { it.isNotBlank() } ?: return false
        val host = host ?: return false
        host.routeDeepLink(Uri.parse(url), null)
        return true
    }

    /** A screen told of the result of an API call that an action made. */
    interface ApiResultListener {
        fun onApiResult(resource: Resource<GenericApiResponse>)
    }

    /** A sheet told of what its actions selected, and of its dismissal. */
    interface ClickActionCallbacks {
        val sheetLifecycleOwner: LifecycleOwner

        fun onValueSelected(value: String?)

        fun onDismissed()
    }

    /** A screen that gives the list's header and footer views. */
    interface SnippetViewProvider {
        fun getHeaderView(position: Int?): View?

        fun getFooterView(position: Int?): View?
    }
}
