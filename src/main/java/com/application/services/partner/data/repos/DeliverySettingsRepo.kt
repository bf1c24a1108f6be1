package com.application.services.partner.data.repos

import com.application.services.partner.network.DeliverySettingsAPI

class DeliverySettingsRepo(private val api: DeliverySettingsAPI) : BaseRepo()
