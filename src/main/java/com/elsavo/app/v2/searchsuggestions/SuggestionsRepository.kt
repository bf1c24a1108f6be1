package com.elsavo.app.v2.searchsuggestions

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Repository for the search suggestions screen.
 */
class SuggestionsRepository(scope: CoroutineScope) : BaseHPRepository(scope)
