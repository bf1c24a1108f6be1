/*
 * Hides a given progress view once Glide has delivered an image, and leaves the view as it is when
 * loading fails.
 */
package com.elsavo.app.onboarding

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PreviewLoadListener(private val view:View) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            // Returning false lets Glide go on to notify the target, so the target's own failure
            // handling still runs.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            view.visibility = View.GONE
            // Returning false still hands the drawable to the target for display, after the
            // progress view is hidden.
            return false
        }

    }
