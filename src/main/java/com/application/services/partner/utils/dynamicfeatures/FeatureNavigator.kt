package com.application.services.partner.utils.dynamicfeatures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.fragments.TabsBaseFragment

/**
 * Facade used to create fragments and intents to navigate to other features/modules.
 */
interface FeatureNavigator {
    /**
     * @return a [Fragment] associated with this module, or null for a name it has no screen for
     */
    fun createFragment(featureName: String?, forwardedArgs: Bundle?): Fragment?

    /**
     * Create a fragment associated with the provided feature
     * @return a [TabsBaseFragment] which receives callbacks from System/Lifecycle events, or null
     */
    fun createFeatureFragment(
        tag: String?,
        forwardedArgs: Bundle?
    ): TabsBaseFragment?

    /**
     * @return an [Intent] that opens this module
     */
    fun createFeatureIntent(context: Context): Intent
}
