package com.application.services.partner.network

/** Outlet-wide data the home screens share: badges, countries, learning centre. */
interface SharedApi
