package com.application.services.partner.support.ui.state

import com.application.services.uikit.utils.ButtonData

/** The kitchen audit report page's state: its action button, whose click action says how the report's ticket is raised. */
data class KitchenAuditReportUpdateState(val buttonData: ButtonData? = null)
