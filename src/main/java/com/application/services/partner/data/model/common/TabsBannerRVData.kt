package com.application.services.partner.data.model.common

/** A tab of a carousel banner, as the banner holds it; no screen reads its members yet. */
class TabsBannerRVData
