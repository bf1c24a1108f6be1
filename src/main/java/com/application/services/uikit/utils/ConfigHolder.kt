/*
 * Holds a mutable layout config, starting from a default LayoutConfigData.
 */
package com.application.services.uikit.utils

class ConfigHolder : LayoutConfigAccessor {
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
