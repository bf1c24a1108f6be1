package com.application.services.uikit.utils

/** Each holder starts with its own default BgConfigData. */
class BgConfigHolder : BgConfigAccessor {
    override var bgConfigData: BgConfigData = BgConfigData()
}
