package com.application.services.partner.data.model.promobanner

/** The promo banners the server may send with the home tabs; nothing reads their content yet. */
class PromoBannersResponse
