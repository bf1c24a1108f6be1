/*
 * Base fragment that settles a tag in onCreate, from a BaseAppCompactActivity host's currentTag or
 * else the KeyCommonsTag argument. It hands that tag to the screen's TagReceiver once the view
 * exists, and handleItemClick uses it to find the click handler.
 */
package com.zomato.android.zcommons.baseinterface

import android.os.Bundle
import android.view.View

import com.application.services.partner.ui.fragments.BaseFragment
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

abstract class BaseCommonsKitFragment : BaseFragment() {

    var commonsTag: String = ""
        private set

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Lets a subclass name the object that receives the tag; returning null skips the hand-off in
     * onViewCreated.
     */
    abstract fun getTagReceiver(): TagReceiver?

    fun handleItemClick(
        data: ActionItemData?,
        flowType: ClickActionFlowType?,
        callback: ActionCallback?
    ) {
        // With no handler registered under the tag nothing happens; activity is passed as is and
        // may be null once the fragment is detached.
        ClickActionHandlerRegistry.getHandler(commonsTag)?.let {
            it.handleClickAction(data, activity, callback = callback, flowType = flowType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val baseAppCompactActivity = activity as? BaseAppCompactActivity

        // The host activity's tag wins; otherwise the tag must come in the arguments
        this.commonsTag = baseAppCompactActivity?.currentTag
            ?: arguments?.getString("KeyCommonsTag")
                    ?: throw Exception("tag not registered")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTagReceiver()?.setTag(commonsTag)
    }

}
