package com.application.services.partner.network

/** Taking the outlet offline and back online. */
interface ResStatusToggleAPI
