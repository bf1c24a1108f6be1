package com.application.services.partner.ui.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A coroutine body that scrolls the notification settings list, once, to the first row of the screen's
 * scroll target view type in the loaded rows; the view model remembers that it scrolled.
 */
class NotificationsScrollJob(
    private val resource: Resource<*>,
    private val fragment: NotificationsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = (resource.data as? List<*>)?.indexOfFirst { (it as? ListItem)?.getViewType() == fragment.scrollToViewType } ?: -1
        if (index < 0) return
        withContext(Dispatchers.Main) {
            fragment.viewModel?.hasScrolled = true
            (fragment.binding?.listRv?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
        }
    }
}
