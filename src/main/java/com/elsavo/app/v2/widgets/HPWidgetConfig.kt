package com.elsavo.app.v2.widgets

import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPVM
import com.google.gson.JsonObject

/**
 * One row of a supplies screen's widget list: the widget's server name ([type]) and number ([typeInt], which picks
 * the view [HPWidgetAdapter] makes for it), its data (the subclass's fields), and what the list and the screen
 * give it: its [position], the view model its clicks go to, the page's app [mode], the server section's layout
 * variant ([sectionType]) and what its impressions report.
 */
abstract class HPWidgetConfig : Parcelable {

    abstract val type: String

    abstract val typeInt: Int

    var position: Int = -1

    var viewModel: BaseHPVM<*, *>? = null

    var mode: String? = null

    var sectionType: Int = 0

    /** The page the widget is on, as its impressions report it (e.g. "HOMEPAGE"). */
    var pageName: String? = null

    /** How the page lays the widget out (e.g. "rail"). */
    var widgetType: String? = null

    /** The position of the rail the widget is an item of. */
    var parentPosition: Int = -1

    /** What the widget reports when it is seen. */
    var impressionData: JsonObject? = null

    /** A copy with its own data, which a screen changes without touching the list the adapter shows. */
    abstract fun copy(): HPWidgetConfig

    /** This widget drawn in the app mode [mode] ("EXPRESS" or the default). */
    fun mapAppMode(mode: String?): HPWidgetConfig = also { it.mode = mode }

    /** Takes the list's state from [other] (a copy keeps its place, view model and mode). */
    fun copyFrom(other: HPWidgetConfig) {
        position = other.position
        viewModel = other.viewModel
        mode = other.mode
        sectionType = other.sectionType
        pageName = other.pageName
        widgetType = other.widgetType
        parentPosition = other.parentPosition
        impressionData = other.impressionData
    }

    /** The same row in two versions of a list: the same widget in the same place. */
    open fun isSameItem(other: HPWidgetConfig): Boolean = typeInt == other.typeInt && position == other.position
}
