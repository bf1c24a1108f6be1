package com.application.services.partner.data

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.utils.dynamicfeatures.FeatureNavigator

/** The module's screen for [tag] (its home screen when none is named), as a tab-aware fragment. */
fun FeatureNavigator.getDynamicFragment(tag: String? = null, bundle: Bundle? = null): Fragment? =
    createFeatureFragment(tag, bundle)
