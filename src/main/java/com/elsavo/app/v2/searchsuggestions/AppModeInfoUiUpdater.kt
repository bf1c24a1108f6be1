/*
 * Applies an optional mode-info object to the search activity's header: status bar, search card
 * colors, border and icons, input styling, click handlers and container background. When info or a
 * field is null, that value falls back to a fixed default. It reads and changes the activity's
 * binding views directly, so it has to run on the main thread once the binding exists.
 */
package com.elsavo.app.v2.searchsuggestions

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.notification.NotificationActionListener
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.ViewClickDispatcher
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.DimensionUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Implements the function type (AppModeInfo?) -> Unit, so an instance can be passed wherever such
 * a callback is expected.
 */
class AppModeInfoUiUpdater(private val activity: HPSearchSuggestionsActivityV2) :
    (AppModeInfo?) -> Unit {

    override fun invoke(info: AppModeInfo?) {
        // Resolve the current app mode from the mode flag
        val mode = if (AppModeHelper.appMode == "EXPRESS") AppModeHelper.AppMode.ExpressMode else AppModeHelper.AppMode.DefaultMode
        // Any mode value other than exactly EXPRESS selects the default mode; the status bar gets
        // this flag plus the gradient, which may be null.
        val isExpress = mode == AppModeHelper.AppMode.ExpressMode
        activity.updateStatusBar(isExpress, info?.bgGradient)

        val sb = activity.binding.searchBar
        // Card colors come from the container data when the resolver returns a color, otherwise
        // from fixed theme colors.
        sb.searchCard.setCardBackgroundColor(
            AtomicViewUtils.getColorFromData(
                activity, info?.searchContainer?.bgColor
            ) ?: ContextCompat.getColor(
                activity, R.color.bg_color_type2
            )
        )
        sb.searchCard.setStrokeColor(
            AtomicViewUtils.getColorFromData(
                activity, info?.searchContainer?.borderData?.color
            ) ?: ContextCompat.getColor(
                activity, R.color.bg_color_type14
            )
        )
        // Radius and stroke width are given in dp and converted to pixels; missing values become
        // 24dp and 1dp.
        sb.searchCard.radius = AtomicViewUtils.dpToPxFloat(
            info?.searchContainer?.borderData?.radius ?: 24f
        )
        sb.searchCard.strokeWidth = AtomicViewUtils.dpToPx(
            info?.searchContainer?.borderData?.width ?: 1f
        )
        // With no icon supplied, a fixed default icon of size 16 is shown instead.
        info?.searchContainer?.icon?.let {
            AtomicViewUtils.setIconData(sb.leftIcon, it)
        } ?: AtomicViewUtils.setIconData(
            sb.leftIcon,
            IconData(
                _code = "e823",
                color = ColorData(
                    "black",
                    "050"
                ), size = 16
            )
        )

        AtomicViewUtils.setIconData(sb.rightIcon, info?.searchContainer?.rightIcon)
        // Both hint views are hidden so only the editable input is visible.
        sb.searchHint.visibility = View.GONE
        sb.searchHintContainer.visibility = View.GONE

        sb.searchInput.visibility = View.VISIBLE
        // The focus request, text watcher, search action and keyboard prompt run only while the
        // input lacks focus; the keyboard request runs 100 ms later from a runnable posted on the
        // input.
        if (!activity.binding.searchBar.searchInput.hasFocus()) {
            sb.searchInput.requestFocus()
            sb.searchInput.addTextChangedListener(activity.searchWatcher)
            ViewUtils2.setOnSearchAction(sb.searchInput, SearchActionCallback(activity))
            sb.searchInput.postDelayed({
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(sb.searchInput, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }

        // Both colors default to #1C1C1C; a supplied string must be a format Color.parseColor
        // accepts, or it throws IllegalArgumentException.
        sb.searchInput.setTextColor(
            Color.parseColor(
                info?.searchContainer?.textColor ?: "#1C1C1C"
            )
        )
        sb.searchInput.setHintTextColor(
            Color.parseColor(
                info?.searchContainer?.hintColor ?: "#1C1C1C"
            )
        )
        // Every call sets new listeners, replacing any earlier ones on these three views.
        sb.leftIcon.setOnClickListener(ViewClickDispatcher(activity, 14))
        sb.rightIcon.setOnClickListener(NotificationActionListener(activity, 21))
        sb.actionButton.setOnClickListener(NpsClickDispatcher(activity, 23))


        val footerContainer = activity.binding.searchBar.rootContainer
        // Without a gradient the container gets a single white color drawable and keeps its
        // height; with one, its height is set from headerHeight, or 40dp if absent.
        if (info == null || info.bgGradient == null) {
            footerContainer.background =
                GradientColorData(listOf(ColorData("white", "50"))).createDrawable(footerContainer.context)
        } else {
            footerContainer.background =
                info.bgGradient?.createDrawable(footerContainer.context)
            ViewUtils2.setHeight(
                footerContainer,
                DimensionUtils.dpToPx(info.headerHeight ?: 40F)
            )
        }

    }

}
