/*
 * Holds a case number and two untyped arguments, and on run performs one deferred UI step for that
 * case, casting each argument to the type the case expects. The steps include sliding a toast out
 * of its container, starting batched change or add animations for two RecyclerView item animators,
 * playing or loading snippet images and animations, fitting a drawable into a card background,
 * refreshing a character counter and delegating retry handling. It is built to be handed to post
 * or postDelayed, as ToastDisplayer does with case 0, so the work runs later on the view's thread.
 * The caller must pair each case number with arguments of the matching types, or run throws
 * ClassCastException.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackChangeInListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackChangeOutListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeAddListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveType1Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextSnippetType74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextBinder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressType1Holder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.V2ResCardType12View
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldHolder
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3Holder
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.SnippetAnimation
import payments.zomato.paymentkit.retry.RetryFragment

/**
 * Runs one of several deferred actions, selected by [caseId], on its two arguments.
 */
class DeferredActionRunnable(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {

    /**
     * Any caseId other than 0 to 10 falls to the last branch, so an unknown id only works when the
     * arguments are a RetryFragment and a View.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                val toastContainer = firstArg as ViewGroup
                val toastRoot = secondArg as View
                // The transition starts before the removal, so the toast slides out toward the top
                // instead of vanishing at once.
                TransitionManager.beginDelayedTransition(toastContainer, Slide(Gravity.TOP))
                toastContainer.removeView(toastRoot)
            }

            1 -> {
                // The list is one batch taken from itemAnimator.pendingChanges; the generic cast
                // is unchecked, so wrong element types fail only while iterating.
                val pendingChanges1 = firstArg as ArrayList<BounceBackItemAnimatorV2.BounceBackChangeInfo>
                val itemAnimator = secondArg as BounceBackItemAnimatorV2
                pendingChanges1.forEach { changeInfo ->
                    val oldHolderView = changeInfo.oldHolder?.itemView
                    val newHolderView = changeInfo.newHolder?.itemView
                    val animatingHolders = itemAnimator.animatingHolders
                    if (oldHolderView != null) {
                        // Each holder is added to animatingHolders before its animation starts,
                        // and the listener gets the animator, the change info and the animation.
                        val oldViewAnimation = oldHolderView.animate().setDuration(itemAnimator.changeDuration)
                        animatingHolders.add(changeInfo.oldHolder)

                        // The old view moves by the distance between its start and end positions
                        // while it fades out; fromX 0 and toX 40 move it 40 pixels right.
                        oldViewAnimation.translationX(changeInfo.toX - changeInfo.fromX)
                        oldViewAnimation.translationY(changeInfo.toY - changeInfo.fromY)
                        oldViewAnimation.alpha(0f).setListener(BounceBackChangeOutListener(
                            itemAnimator,
                            changeInfo,
                            oldViewAnimation,
                            oldHolderView
                        )).start()
                    }

                    if (newHolderView != null) {
                        val newViewAnimation = newHolderView.animate()
                        animatingHolders.add(changeInfo.newHolder)
                        // The new view settles at zero translation and full opacity from whatever
                        // offset and alpha it has when this runs.
                        newViewAnimation
                            .translationX(0f)
                            .translationY(0f)
                            .setDuration(itemAnimator.changeDuration)
                            .alpha(1f)
                            .setListener(BounceBackChangeInListener(
                                itemAnimator,
                                changeInfo,
                                newViewAnimation,
                                newHolderView
                            )).start()
                    }
                }
                // The batch is emptied only after the loop, then dropped from the animator's
                // pending list so it cannot be started again.
                pendingChanges1.clear()
                itemAnimator.pendingChanges.remove(pendingChanges1)
            }

            2 -> {
                val additions = firstArg as ArrayList<RecyclerView.ViewHolder>
                val squeezeItemAnimator = secondArg as SqueezeItemAnimator
                additions.forEach { holder ->
                    val view = holder.itemView
                    val viewAnimation = view.animate()
                    squeezeItemAnimator.animatingAdds.add(holder)
                    // Each added view starts invisible at zero scale and grows to full size and
                    // opacity over addDuration.
                    view.scaleX = 0f
                    view.scaleY = 0f
                    view.alpha = 0f
                    // Transient state keeps the view from being recycled while its add animation
                    // runs.
                    view.setHasTransientState(true)
                    viewAnimation.alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(squeezeItemAnimator.addDuration)
                        .setListener(SqueezeAddListener(squeezeItemAnimator, holder, view, viewAnimation))
                        .start()
                }
                // As with change batches, the additions batch is cleared and removed from the
                // animator's pending list once every holder has started.
                additions.clear()
                squeezeItemAnimator.pendingAdditions.remove(additions)
            }

            3 -> {
                val viewHolder = firstArg as InteractiveType1Holder
                val animationUrl = secondArg as String
                viewHolder.apply {
                    // The played flag is set on the callback and the data before playback; a null
                    // callback or snippetData only skips that update.
                    animationView.setAnimationFromUrl(animationUrl)
                    callback?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)
                    snippetData?.animationPlayed = true
                    animationView.visibility = View.VISIBLE
                    animationView.playAnimation()
                }
            }

            4 -> {
                val itemView = firstArg as ImageTextSnippetType74View
                val data = secondArg as V2ImageTextSnippetDataType74
                itemView.apply {
                    // Nothing loads when imageView or its context is null.
                    imageView?.context?.let { context ->
                        val activity = ViewUtils2.getActivityFromContext(context)
                        // Skip loading when the hosting activity can no longer be used
                        if (activity != null && !ListUtils2.isActivityInvalid(activity)) {
                            // Only the first of the top container images is loaded.
                            val topImage = ListUtils2.getItemAtIndex(0, snippetData?.topContainerData?.images)
                            // The request is tied to the application context, and TopImageTarget
                            // receives both the view and the data to use the loaded image.
                            Glide.with(activity.applicationContext)
                                .load(topImage?.url)
                                .into(ImageTextSnippetType74View.TopImageTarget(
                                    this, data
                                ))
                        }
                    }
                }
            }

            5 -> {
                val item = firstArg as V3ImageTextBinder
                val data = secondArg as V3ImageTextSnippetDataType54
                V3ImageTextBinder.applyData(item, data)
            }

            6 -> {
                val itemHolder = firstArg as ProgressType1Holder
                val progressFrom = secondArg as SnippetAnimation
                // The progress view's animation is driven by the SnippetAnimation passed as the
                // second argument.
                itemHolder.progressView.startAnimation(progressFrom)
            }

            7 -> {
                val resource = firstArg as Drawable
                val itemView = secondArg as V2ResCardType12View
                itemView.apply {
                    // The value is width divided by height: a 1080 by 540 drawable gives 2.0.
                    val heightToWidthRatio = (resource.intrinsicWidth / resource.intrinsicHeight.toFloat())
                    val dWidth = ViewUtils2.getScreenWidth()
                    val dHeight = itemView.measuredHeight
                    val scaledWidth = ViewUtils2.getScreenWidth()
                    // The height keeps the drawable's aspect at screen width: a 1080 screen and a
                    // ratio of 2.0 give 540.
                    val scaledHeight = (dWidth / heightToWidthRatio).toInt()
                    val scaledBitmap: Bitmap = when (resource) {
                        is BitmapDrawable -> {
                            // A bitmap drawable is rescaled only when its size differs from the
                            // target; a null bitmap throws.
                            resource.bitmap?.run {
                                if (scaledWidth != width || scaledHeight != height)
                                    Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, true)
                                else
                                    this
                            } ?: throw IllegalArgumentException("bitmap is null")
                        }

                        else -> {
                            // Other drawables are drawn into a new bitmap at the target size, and
                            // their old bounds are saved so they can be put back after drawing.
                            val oldw = resource.bounds.left
                            val oldh = resource.bounds.top
                            val oldr = resource.bounds.right
                            val oldb = resource.bounds.bottom
                            val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                            resource.setBounds(0, 0, scaledWidth, scaledHeight)
                            val canvas = Canvas(bitmap)
                            resource.draw(canvas)
                            resource.setBounds(oldw, oldh, oldr, oldb)
                            bitmap
                        }
                    }
                    // The top-left region is kept, as wide as the screen and no taller than the
                    // view's measured height: a measured height of 400 with a scaled height of 540
                    // keeps 400 rows.
                    val croppedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, dWidth,
                        dHeight.coerceAtMost(scaledHeight)
                    )
                    bgImage.apply {
                        setImageBitmap(croppedBitmap)
                        visibility = View.VISIBLE
                    }
                }
            }

            8 -> {
                val holder = firstArg as TextFieldHolder
                val data = secondArg as TextFieldData
                // The count uses the current text length, or 0 when the input field or its
                // EditText is null.
                holder.updateCharCount(holder.counterView, holder.textInputField?.editText?.length() ?: 0, data.maxTextLength)
            }

            9 -> {
                // This case only checks the first argument's type and does nothing else.
                firstArg as TextFieldType3Holder
            }

            10 -> {
                val holder = firstArg as BaseViewPagerHolder
                val data = secondArg as BaseViewPagerSnippetData
                // The view pager case hands its holder and data on as case 7 of the same-named
                // runnable in the itemAnimator package, queued on the view pager so it runs after
                // the current message.
                holder.viewPager.post(com.zomato.ui.atomiclib.utils.rv.itemAnimator.DeferredActionRunnable(7, holder, data))
            }

            else -> {
                val fragment = firstArg as RetryFragment
                val retryButton = secondArg as View
                // Retry handling is left entirely to RetryFragment.handleRetryView.
                RetryFragment.handleRetryView(fragment, retryButton)
            }
        }
    }
}
