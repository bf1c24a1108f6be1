package com.application.services.partner.ui.snippet

import com.application.services.uikit.snippet.LineSeparatorData
import kotlinx.coroutines.CoroutineScope

/** Builds the plain line a form snippet puts under its top container. */
class FormSeparatorTask : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = LineSeparatorData()
}
