/*
 * Stand-in for androidx.camera's PreviewView (androidx.camera is not served here): the camera preview surface is a
 * device feature, so this is a plain frame that shows nothing; the app's bindings hold it as a view.
 */
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
