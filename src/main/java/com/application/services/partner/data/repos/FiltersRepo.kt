package com.application.services.partner.data.repos

import com.application.services.partner.network.FiltersAPI

class FiltersRepo(private val api: FiltersAPI) : BaseRepo()
