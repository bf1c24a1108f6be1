package com.application.services.partner.data.repos

import com.application.services.partner.network.RateMeetingAPI

class RateMeetingRepo(private val api: RateMeetingAPI) : BaseRepo()
