/*
 * Exposes a mutable BgConfigData property that implementing types read and replace.
 */
package com.application.services.uikit.utils

interface BgConfigAccessor {
    var bgConfigData: BgConfigData
}
