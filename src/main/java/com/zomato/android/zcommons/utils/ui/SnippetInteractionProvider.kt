package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.reflect.Proxy

/**
 * Handles the interactions of the commons kit's snippets for one screen of a module: their click actions run from
 * [activity] through the handler of the module [commonsKitTag] names; [interactionSource] says which screen they came
 * from, [fragment] the page that shows them where it is one.
 */
open class SnippetInteractionProvider(
    val commonsKitTag: String?,
    val activity: FragmentActivity,
    val interactionSource: String,
    val fragment: Fragment? = null
) {
    /**
     * This handler as the commons kit's snippet listener (a form sheet's view model hands it the snippets' callbacks
     * it doesn't handle itself): a callback this class declares, by name and parameters, reaches it; the listener's
     * other callbacks are not this screen's and do nothing (a false, zero or null answer).
     */
    val snippetListener: CommonsSnippetListener by lazy {
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonsSnippetListener::class.java)) { _, method, args ->
            val own = runCatching { javaClass.getMethod(method.name, *method.parameterTypes) }.getOrNull()
            val type = method.returnType
            when {
                own != null -> own.invoke(this, *(args ?: emptyArray()))
                type.isPrimitive && type != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
                else -> null
            }
        } as CommonsSnippetListener
    }

    /** Runs [action] through the module's handler, unless the screen is closing. */
    open fun handleClickAction(action: ActionItemData?) {
        if (activity.isFinishing || activity.isDestroyed) return
        ClickActionHandlerRegistry.getHandler(commonsKitTag)
            ?.handleClickAction(action, activity, flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
