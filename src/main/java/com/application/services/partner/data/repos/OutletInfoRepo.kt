package com.application.services.partner.data.repos

import com.application.services.partner.network.OutletInfoAPI

class OutletInfoRepo(private val api: OutletInfoAPI) : BaseRepo()
