package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.data.repos.BaseRepo

/** The troubleshooting calls, shared by the troubleshooting list and details of one factory. */
class TroubleshootDetailsRepository(private val api: TroubleshootApi) : BaseRepo()
