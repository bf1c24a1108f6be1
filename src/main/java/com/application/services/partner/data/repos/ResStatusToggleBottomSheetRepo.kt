package com.application.services.partner.data.repos

import com.application.services.partner.network.ResStatusToggleAPI

class ResStatusToggleBottomSheetRepo(private val api: ResStatusToggleAPI) : BaseRepo()
