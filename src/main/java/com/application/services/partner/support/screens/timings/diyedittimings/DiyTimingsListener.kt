/*
 * Lets renderers on the timings list report a DIYTimingsEvent, in addition to the shared
 * ListItemListener callbacks.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYTimingsEvent
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

interface DiyTimingsListener : ListItemListener {
    fun onRendererSelected(event: DIYTimingsEvent)
}
