/*
 * Exposes a mutable LayoutConfigData property, which DrawableImageData implements by delegation.
 */
package com.application.services.uikit.utils

interface LayoutConfigAccessor {
    var layoutConfigData: LayoutConfigData
}
