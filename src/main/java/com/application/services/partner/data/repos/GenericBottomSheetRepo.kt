package com.application.services.partner.data.repos

import com.application.services.partner.network.GenericBottomSheetAPIs

class GenericBottomSheetRepo(private val api: GenericBottomSheetAPIs) : BaseRepo()
