/*
 * Binds an already-inflated OTP verification screen whose root is a ScrollView, checking thirteen
 * descendant views in a fixed order before building the binding. The nested null checks mean each
 * view is looked up only after every earlier one was found. The first missing view ends binding
 * with a NullPointerException that names its resource. Three of the checked views (the bottom
 * barrier, the line separator and the no-content view) must exist but are not kept. Callers
 * therefore reach only the two buttons, the OTP input, the close control, the group, the progress
 * bar and four text views.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.otp.CustomOtpView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * All ten view fields are non-null when built through bind, since bind returns only after every
 * lookup succeeds. The constructor itself accepts any views and checks nothing.
 */
class OtpVerificationBinding(
    private val rootView: ScrollView,
    val btnResendOTP: SushiButton,
    val btnVerify: SushiButton,
    val etOTP: CustomOtpView,
    val ibClose: SushiTextView,
    val otpViews: Group,
    val pbLoading: ProgressBar,
    val tvError: SushiTextView,
    val tvOTPSentOnMobile: SushiTextView,
    val tvResendCode: SushiTextView,
    val tvTitle: SushiTextView,
) : ViewBinding {
    /**
     * Returns the same view that bind received, already cast to ScrollView.
     */
    override fun getRoot(): ScrollView = rootView


    companion object {
        @JvmStatic
        fun bind(rootView: View): OtpVerificationBinding {
            // The barrier is looked up first, so a layout without bottomBarrier fails here even if
            // every other view is present. Its reference is dropped once the check passes.
            val bottomBarrier = ViewBindings.findChildViewById<Barrier>(rootView, R.id.bottomBarrier)
            if (bottomBarrier != null) {
                // findChildViewById searches the descendants of rootView and returns null when
                // none has this ID, which sends control to the matching else branch.
                val btnResendOTP = ViewBindings.findChildViewById<SushiButton>(rootView, R.id.btnResendOTP)
                if (btnResendOTP != null) {
                    val btnVerify = ViewBindings.findChildViewById<SushiButton>(rootView, R.id.btnVerify)
                    if (btnVerify != null) {
                        // The result is assigned to a CustomOtpView-typed value, so a view with
                        // this ID but of another class would fail with ClassCastException rather
                        // than the missing-view error.
                        val etOTP = ViewBindings.findChildViewById<CustomOtpView>(rootView, R.id.etOTP)
                        if (etOTP != null) {
                            val ibClose = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.ibClose)
                            if (ibClose != null) {
                                // The separator and the no-content view below are checked only for
                                // presence, in the same way as the barrier, and are not passed to
                                // the constructor.
                                val line = ViewBindings.findChildViewById<LineSeparator>(rootView, R.id.line)
                                if (line != null) {
                                    val ncv = ViewBindings.findChildViewById<NoContentView>(rootView, R.id.ncv)
                                    if (ncv != null) {
                                        // otpViews is a ConstraintLayout Group, which applies
                                        // visibility changes to every view it references, so one
                                        // call on it shows or hides all of them together.
                                        val otpViews = ViewBindings.findChildViewById<Group>(rootView, R.id.otpViews)
                                        if (otpViews != null) {
                                            // The progress bar is required even though nothing in
                                            // bind sets its visibility; callers toggle it through
                                            // the pbLoading field.
                                            val pbLoading =
                                                ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.pbLoading)
                                            if (pbLoading != null) {
                                                val tvError =
                                                    ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvError)
                                                if (tvError != null) {
                                                    val tvOTPSentOnMobile =
                                                        ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvOTPSentOnMobile)
                                                    if (tvOTPSentOnMobile != null) {
                                                        val tvResendCode =
                                                            ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvResendCode)
                                                        if (tvResendCode != null) {
                                                            // tvTitle is the last lookup, so it is reached only
                                                            // when the twelve views before it were all found.
                                                            val tvTitle =
                                                                ViewBindings.findChildViewById<SushiTextView>(
                                                                    rootView,
                                                                    R.id.tvTitle
                                                                )
                                                            if (tvTitle != null) {
                                                                // The root cast happens only after all thirteen
                                                                // lookups succeed, so a root that is not a
                                                                // ScrollView surfaces here as ClassCastException,
                                                                // not as a missing-view error.
                                                                return OtpVerificationBinding(
                                                                    rootView as ScrollView,
                                                                    btnResendOTP,
                                                                    btnVerify,
                                                                    etOTP,
                                                                    ibClose,
                                                                    otpViews,
                                                                    pbLoading,
                                                                    tvError,
                                                                    tvOTPSentOnMobile,
                                                                    tvResendCode,
                                                                    tvTitle
                                                                )

                                                            } else {
                                                                // Each else branch builds its message from the full
                                                                // resource name, for example package:id/tvTitle, so
                                                                // the exception says exactly which layout ID is
                                                                // absent.
                                                                val missingId: String =
                                                                    rootView.resources.getResourceName(
                                                                        R.id.tvTitle
                                                                    )
                                                                throw NullPointerException("Missing required view with ID: $missingId")
                                                            }

                                                        } else {
                                                            val missingId: String =
                                                                rootView.resources.getResourceName(
                                                                    R.id.tvResendCode
                                                                )
                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                        }
                                                    } else {
                                                        val missingId: String =
                                                            rootView.resources.getResourceName(
                                                                R.id.tvOTPSentOnMobile
                                                            )
                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                    }
                                                } else {
                                                    val missingId: String =
                                                        rootView.resources.getResourceName(R.id.tvError)
                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                }
                                            } else {
                                                val missingId: String =
                                                    rootView.resources.getResourceName(R.id.pbLoading)
                                                throw NullPointerException("Missing required view with ID: $missingId")
                                            }
                                        } else {
                                            val missingId: String =
                                                rootView.resources.getResourceName(R.id.otpViews)
                                            throw NullPointerException("Missing required view with ID: $missingId")
                                        }
                                    } else {
                                        val missingId: String = rootView.resources.getResourceName(
                                            R.id.ncv
                                        )
                                        // A layout lacking ncv fails at this point even though the
                                        // binding never exposes that view.
                                        throw NullPointerException("Missing required view with ID: $missingId")
                                    }
                                } else {
                                    val missingId: String =
                                        rootView.resources.getResourceName(R.id.line)
                                    throw NullPointerException("Missing required view with ID: $missingId")
                                }
                            } else {
                                val missingId: String =
                                    rootView.resources.getResourceName(R.id.ibClose)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }
                        } else {
                            val missingId: String =
                                rootView.resources.getResourceName(R.id.etOTP)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }
                    } else {
                        val missingId: String =
                            rootView.resources.getResourceName(R.id.btnVerify)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                } else {
                    val missingId: String =
                        rootView.resources.getResourceName(R.id.btnResendOTP)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            } else {
                val missingId: String =
                    rootView.resources.getResourceName(R.id.bottomBarrier)
                // Because the checks nest in lookup order, only the first absent view is reported.
                // If bottomBarrier and tvTitle were both missing, the message would name
                // bottomBarrier alone, and later lookups would not run.
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }
    }
}
