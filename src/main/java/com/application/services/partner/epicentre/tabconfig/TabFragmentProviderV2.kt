/*
 * Subclass that adds nothing, so all behaviour comes from TabFragmentProvider.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.TabFragmentProvider

class TabFragmentProviderV2 : TabFragmentProvider()
