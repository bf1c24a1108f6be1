package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatBubbleConfig
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The chat screens' small view helpers: keyboard, toasts, screen width, icon turns and shared elements. */
object ChatFragmentHelper {
    private const val ROTATE_DURATION_MS = 200L

    /** The space between a bubble's start edge and its content, in pixels; none without a config. */
    fun getStartSpacing(config: ChatBubbleConfig?): Int = config?.startSpacing ?: 0

    /** The space between a bubble's end edge and its content, in pixels; none without a config. */
    fun getEndSpacing(config: ChatBubbleConfig?): Int = config?.endSpacing ?: 0

    /** The room a bubble of [data] keeps at its start, in pixels: the owner picture's column for a received or bot message. */
    fun getStartOffset(data: ZiaInteractiveGroup?): Int =
        if (data?.getIsReceiver() == true || data?.getIsBotMessage() == true) {
            AtomicInitHolder.getDimen(R.dimen.size_32) + AtomicInitHolder.getDimen(R.dimen.sushi_spacing_mini)
        } else {
            AtomicInitHolder.getDimen(R.dimen.sushi_spacing_base)
        }

    /** The room a bubble keeps at its end, in pixels. */
    fun getEndOffset(data: ZiaInteractiveGroup?): Int = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_base)

    /** The space between a pill button's text and its icon, in pixels (4 dp). */
    val drawablePadding: Int
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, android.content.res.Resources.getSystem().displayMetrics).toInt()

    /** Turns [view] from [fromDegrees] to [toDegrees] (an expand arrow flipping). */
    fun rotate(view: View?, fromDegrees: Float, toDegrees: Float) {
        view ?: return
        view.rotation = fromDegrees
        view.animate().rotation(toDegrees).setDuration(ROTATE_DURATION_MS).start()
    }

    /** Takes [fragment] off its screen: a dialog is dismissed; another goes back off the stack when it was added to one, else is removed outright. */
    fun closeFragment(fragment: Fragment?) {
        if (fragment == null || !fragment.isAdded) return
        if (fragment is DialogFragment) return fragment.dismiss()
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /** A short tap feedback on [view]. */
    fun performHapticFeedback(view: View) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** The screen's width in pixels (0 without a context). */
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    /** Adds [element] to a scene transition's shared elements when it has both a view and a transition name. */
    fun addSharedElement(elements: MutableList<Pair<View?, String?>>, element: Pair<View?, String?>) {
        if (element.first != null && element.second != null) elements.add(element)
    }

    fun applyTextColor(textView: TextView?, color: Int) {
        textView?.setTextColor(color)
    }

    fun setButtonTextSize(button: TextView, sizeSp: Int) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    }

    fun showToast(fragment: Fragment?, message: String?) {
        showToast(fragment?.activity, message)
    }

    /** A short toast over [activity]; nothing when it is gone or finishing, or the message is blank. */
    fun showToast(activity: Activity?, message: String?) {
        if (activity == null || activity.isFinishing || message.isNullOrBlank()) return
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /** Hides the soft keyboard that [view] holds (a tapped row's). */
    /** Clears what [snippet]'s input holds and puts the keyboard away. */
    fun clearSnippet(context: Context?, snippet: BottomTextSnippet) {
        snippet.resetInput()
        hideKeyboard(context, snippet)
    }

    /** Sets [view]'s padding, start and end following the layout direction. */
    fun applyPadding(view: View, start: Int, top: Int, end: Int, bottom: Int) {
        view.setPaddingRelative(start, top, end, bottom)
    }

    fun hideKeyboard(view: View) = hideKeyboard(view.context, view)

    /** Hides the soft keyboard that [view] holds. */
    fun hideKeyboard(context: Context?, view: View?) {
        GsonProvider.hideKeyboard(null, view ?: return)
    }

    /** Hides the soft keyboard of [activity]'s focused view (or its window when nothing has focus). */
    fun hideKeyboard(context: Context?, activity: Activity?) {
        GsonProvider.hideKeyboard(activity ?: return, null)
    }

    /** Shows [data] in [textView] in the chat's body style; a view without text is hidden. */
    fun setTextData(textView: ZTextView?, data: TextData?) {
        textView?.setTextData(ZTextData.create(21, data))
    }
}
