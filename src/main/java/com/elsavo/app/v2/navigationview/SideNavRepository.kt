/*
 * Binds BaseHPRepository to the given scope without adding any behavior.
 */
package com.elsavo.app.v2.navigationview

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class SideNavRepository(scope: CoroutineScope) : BaseHPRepository(scope)
