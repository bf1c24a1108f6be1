package com.elsavo.app.v2.webpage

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/** The web page's server calls (the module's requests, in the page's scope). */
class WebPageState(scope: CoroutineScope? = null) : BaseHPRepository(scope)
