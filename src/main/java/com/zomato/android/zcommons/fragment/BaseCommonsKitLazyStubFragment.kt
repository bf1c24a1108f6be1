package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Lazy stub fragment that resolves a commons tag in onCreate and hands it to the communicator once
 * the stub is inflated.
 */
abstract class BaseCommonsKitLazyStubFragment<T : ViewBinding> : LazyStubFragment<T>() {

    @JvmField
    var tag: String = ""

    abstract fun getCommonsCommunicator(): TagReceiver?

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreate, so the tag is already resolved here. A null communicator skips the
        // registration.
        getCommonsCommunicator()?.setTag(tag)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity's current tag wins, then the "KeyCommonsTag" argument. With neither,
        // creation throws.
        tag = (activity as? BaseAppCompactActivity)?.currentTag
            ?: arguments?.getString("KeyCommonsTag")
                    ?: throw Exception("tag not registered")
    }


    companion object {
        @JvmStatic
        fun HomeListGenericHeaderFragment.handleActionItem(clickAction: ActionItemData) {
            val flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
            ClickActionHandlerRegistry.getHandler(
                tag,
            )?.handleClickAction(
                clickAction,
                activity,
                null,
                flowType = flowType,
            )
        }
    }

}
