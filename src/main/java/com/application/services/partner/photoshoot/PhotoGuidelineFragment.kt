package com.application.services.partner.photoshoot

import com.application.services.partner.ui.fragments.BaseFragment

/**
 * The photo-shoot guidelines page. It goes on the back stack under its class name, by which the gallery page closes
 * it (and what lies over it) when it is up.
 */
class PhotoGuidelineFragment : BaseFragment()
