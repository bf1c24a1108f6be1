/*
 * showToast builds the dialog, whose init lays out the row from createToastView and pins the
 * window to the top. It then shows the dialog and, unless the duration is "indefinite", posts a
 * delayed dismiss on the window's decor view. createToastView can also be used on its own. The
 * dialog passes its own dismiss as onButtonClick, so a button tap hands the action to the listener
 * and then closes the toast.
 */
package com.zomato.ui.atomiclib.snippets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** A toast shown as a dialog at the top of the screen; it closes after its duration unless indefinite. */
class ToastRenderer(
    context: Context,
    data: ToastType2ActionData,
    override val interaction: ToastActionHost.ToastActionListener?,
) : Dialog(context), ToastActionHost {

    init {
        setContentView(createToastView(context, data, interaction) { dismiss() })
        window?.setGravity(Gravity.TOP)
    }

    companion object {
        fun showToast(context: Context, data: ToastType2ActionData, listener: ToastActionHost.ToastActionListener?) {
            val toast = ToastRenderer(context, data, listener)
            toast.show()
            // This is an exact string match, so any other value, null included, gets a timed
            // dismissal.
            if (data.duration != "indefinite") {
                toast.window?.decorView?.postDelayed({
                    // The delayed callback can run after the toast was closed or its context went
                    // away, so it dismisses only when SnippetUtils.isDialogAlive returns true.
                    if (SnippetUtils.isDialogAlive(toast, context)) toast.dismiss()
                }, SnippetUtils.durationFor(data.duration))
            }
        }

        /** The toast's title and, when it has one, its button, whose click action goes to the listener. */
        fun createToastView(
            context: Context,
            data: ToastType2ActionData,
            listener: ToastActionHost.ToastActionListener?,
            onButtonClick: () -> Unit = {},
        ): View = LinearLayout(context).apply {
            id = R.id.toast_root
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(context.getColor(R.color.sushi_grey_800))
            // A width of 0 with weight 1 makes the title take all the width the optional button
            // leaves.
            addView(ZTextView(context).apply { setTextData(ZTextData.create(13, data.title, colorResId = R.color.sushi_white)) },
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            // A toast without button data is only the title.
            data.button?.let { button ->
                addView(ZButton(context).apply {
                    setButtonData(button)
                    setOnClickListener {
                        listener?.handleButtonClickInteraction(button.clickAction)
                        // This runs after the listener, so the action is handed over before the
                        // dialog closes.
                        onButtonClick()
                    }
                })
            }
        }
    }
}
