package com.application.services.partner.data.repos

import com.application.services.partner.network.RushModeApi

class RushModeRepo(private val api: RushModeApi) : BaseRepo()
