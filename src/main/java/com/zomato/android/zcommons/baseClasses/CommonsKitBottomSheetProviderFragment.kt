package com.zomato.android.zcommons.baseClasses

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/**
 * A commons kit bottom sheet that works for one host module: its tag ([commonsKitTag], the host
 * activity's or the "KeyCommonsTag" argument) picks the module's click handler and network, and
 * reaches the sheet's view model once the view exists.
 */
abstract class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {

    /** Null until onCreate; null after it when neither the activity nor the arguments name a module. */
    var commonsKitTag: String? = null
        private set

    /** The sheet's view model, made for the sheet's data; null when the sheet has nothing to show. */
    abstract fun provideViewModel(): TagReceiver?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonsKitTag = (activity as? BaseAppCompactActivity)?.currentTag
            ?: arguments?.getString("KeyCommonsTag")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tag = commonsKitTag ?: return
        provideViewModel()?.setTag(tag)
    }
}
