/*
 * Runs one deferred UI action chosen by the integer type code, treating target as the object to
 * act on and payload as the data that action needs. The constructor only stores the three values,
 * and run casts target and payload to the types its branch expects. Each code must come with
 * matching types, because a mismatched object, or a null in a non-nullable cast, makes run throw.
 * Codes 0 to 10 have their own branches, and every other value goes to the last one.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.AnimationDataProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselPagerView
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextType56Holder
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.LottieAnimationViewHolder

import kotlin.jvm.internal.Ref

import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.webview.PaytmUPIJsInterface

class DeferredActionRunnable(val type: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val animator = target as ZBaseItemAnimator
                val changes = payload as ArrayList<ZBaseItemAnimator.ZBaseChangeInfo>
                // remove returns false when this list is no longer in pendingChangeLists, so the
                // change infos are ended and the list emptied only if it was still pending there.
                if (animator.pendingChangeLists.remove(changes)) {
                    changes.forEach {
                        animator.endChangeInfo(it)
                    }
                    changes.clear()
                }
            }

            1 -> {
                (target as ZScratchViewV2).setScratchBitmap(payload as Bitmap?)
            }

            2 -> {
                val delegate = target as MultiCarouselPagerView
                val items = payload as List<*>
                // On the last page of items the loop wraps: the index and indicator are reset, the
                // indicator is attached to the pager again and the pager scrolls back to page 0.
                if (delegate.viewPager.currentItem == items.size - 1) {
                    delegate.autoScrollIndex = 0
                    delegate.pagerIndicator?.reset()
                    OverflowPagerIndicator.attachPager(
                        delegate.pagerIndicator,
                        delegate.viewPager
                    )
                    delegate.viewPager.setCurrentItem(0, true)
                } else {
                    // Postfix increment: the pager moves to the current autoScrollIndex and only
                    // then does the index grow, e.g. index 3 shows page 3 and leaves 4 for the
                    // next run.
                    delegate.viewPager.setCurrentItem(delegate.autoScrollIndex++, true)
                }
            }

            3 -> {
                val snippet = target as ZImageTextSnippetType14
                val margin = payload as Ref.IntRef
                val margins: ViewGroup.MarginLayoutParams? =
                    snippet.imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams
                margins?.run {
                    // setMargins takes left, top, right, bottom, so the left margin becomes the
                    // boxed value, top and bottom are kept, and marginEnd is passed as the right
                    // margin.
                    setMargins(
                        margin.element, topMargin, marginEnd, bottomMargin
                    )
                    // Assigning layoutParams back makes the container lay out again with the new
                    // margin; mutating the params alone does not.
                    snippet.imageContainer?.layoutParams = this
                }
            }

            4 -> {
                val snippet = target as V2ImageTextSnippetView
                val data = payload as V2ImageTextSnippetDataType19
                snippet.run {
                    val bottomTagHeight = bottomTag.height
                    // Puts the tag's vertical centre on the container's bottom edge, e.g.
                    // container 200 px and tag 40 px give 200 - 20 = 180; the halving is integer
                    // division, and both heights are zero before layout.
                    val topMargin =
                        imageContainer.height - bottomTagHeight / 2
                    val margins =
                        bottomTag.layoutParams as? ViewGroup.MarginLayoutParams
                    margins?.run {
                        setMargins(marginStart, topMargin, marginEnd, bottomMargin)
                        bottomTag.layoutParams = this
                    }
                    bottomTag.background = data.tagData
                        ?.gradientColorData
                        ?.apply {
                            // apply writes the radius into the payload's own gradientColorData
                            // before the drawable is built: half the tag height rounds the ends
                            // fully, otherwise a fixed dimension is used. A null tagData or
                            // gradient leaves the background null.
                            cornerRadius = if (data.bottomTagRadiusEqualToHeight == true) {
                                bottomTagHeight / 2f
                            } else {
                                snippet.resources.getDimension(R.dimen.sushi_spacing_micro)
                            }
                        }
                        ?.let {
                            GradientColorData.createGradientDrawable(
                                it,
                                snippet.context,
                                GradientDrawable.Orientation.TOP_BOTTOM
                            )
                        }
                }

            }

            5 -> {
                val snippet = target as ZV2ImageTextSnippetType53
                val animData = payload as AnimationDataProvider
                val ratio = animData.animationData?.aspectRatio ?: 1f
                snippet.lottieView.run {
                    layoutParams = layoutParams.apply {
                        // A missing ratio counts as 1, giving a square; otherwise e.g. height 120
                        // and ratio 1.5 give width 180, truncated by toInt.
                        this.width = (measuredHeight * ratio).toInt()
                    }
                }
            }

            6 -> {
                val snippet = target as V2ImageTextType56Holder
                val data = payload as V2ImageTextSnippetDataType56?
                snippet.run {
                    // Half the height as the corner radius rounds the ends fully; a null data or a
                    // colour that does not resolve falls back to white fill and grey border.
                    ViewUtils2.applyBackground(
                        this,
                        ViewUtils2.resolveColor(
                            context,
                            data?.bgColor
                        ) ?: (resources.getColor(R.color.sushi_white)),
                        (height / 2).toFloat(),
                        ViewUtils2.resolveColor(
                            context,
                            data?.borderColor
                        ) ?: (resources.getColor(R.color.sushi_grey_400)),
                        context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                    )
                }
            }

            7 -> {
                val delegate = target as BaseViewPagerHolder
                val data = payload as BaseViewPagerSnippetData
                // Same wrap-or-advance step as code 2, except that null items count as zero items
                // and scrollIndex takes the postfix increment.
                val dataItemSize = data.items?.let { it.size } ?: 0
                if (delegate.viewPager.currentItem == dataItemSize - 1) {
                    delegate.scrollIndex = 0
                    delegate.pagerIndicator.apply { reset() }.also {
                        OverflowPagerIndicator.attachPager(it, delegate.viewPager)
                    }
                    delegate.viewPager.setCurrentItem(0, true)
                } else {
                    delegate.viewPager.setCurrentItem(delegate.scrollIndex++, true)
                }
            }

            8 -> {
                val delegate = target as LottieAnimationViewHolder
                val animationData = payload as AnimationData
                delegate.run {
                    // Shows the Lottie view, loads its animation from the payload's url and starts
                    // it.
                    lottieView.apply {
                        visibility = View.VISIBLE
                        setAnimationFromUrl(animationData.url)
                        playAnimation()
                    }
                }
            }

            9 -> {
                // Codes 9 and 10 and the default branch hand target and payload to static helpers,
                // using nullable casts so nulls reach the helper instead of failing here.
                NoneEligibleFragment.showView(target as NoneEligibleFragment?, payload as View?)
            }

            10 -> {
                RetryV2BottomSheetFragment.onSheetHeightRatioChanged(
                    target as RetryV2BottomSheetFragment?,
                    payload as Double?
                )
            }

            else -> {
                PaytmUPIJsInterface.handleResult(target as PaytmUPIJsInterface?, payload as String?)
            }
        }
    }
}
