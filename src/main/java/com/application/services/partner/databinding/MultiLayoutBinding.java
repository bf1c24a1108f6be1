/*
 * One binding class shared by four layouts, told apart by variant. Three constructors fix the
 * variant at 0, 1, 2 or 3, and the five-argument one takes it from the caller. Each layout's views
 * are spread over the same broadly typed fields, so the widget behind actionView, secondaryView,
 * extraView or extraHolder depends on the variant, and callers must know it before casting.
 * bind(View) builds variant 1 after checking every required view and the overlay's inner
 * rectangle. getRoot picks the root by variant.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;

import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.application.services.uikit.customviews.betterotp.OtpEditText;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class MultiLayoutBinding implements ViewBinding {
    // 2: the root is a LinearLayout, otherwise a ConstraintLayout
    public final int variant;

    public final View actionView;

    public final SushiTextView captionText;

    /**
     * Typed Object because it holds a text view, a toolbar, a radio group or, in variant 1, a
     * nested SwitchableRootBinding.
     */
    public final Object extraHolder;

    public final View extraView;

    public final View secondaryView;

    public final SushiTextView subtitleText;

    public final View tertiaryView;

    public final SushiTextView titleText;

    /**
     * The stored root: a LinearLayout in variant 2 and a ConstraintLayout in every other
     * constructor.
     */
    public final ViewGroup view;

    /**
     * Variant 2: both LinearLayouts and seven text views. The last four text views go to the
     * broadly typed secondaryView, tertiaryView, extraView and extraHolder.
     */
    public MultiLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiTextView sushiTextView7) {
        this.variant = 2;
        this.view = linearLayout;
        this.actionView = linearLayout2;
        this.titleText = sushiTextView;
        this.subtitleText = sushiTextView2;
        this.captionText = sushiTextView3;
        this.secondaryView = sushiTextView4;
        this.tertiaryView = sushiTextView5;
        this.extraView = sushiTextView6;
        this.extraHolder = sushiTextView7;
    }

    /**
     * Every branch casts view to ConstraintLayout, so only call this when the root is one. With
     * the variant 2 LinearLayout root the cast throws ClassCastException.
     */
    public ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.view;
            case 1:
                return (ConstraintLayout) this.view;
            default:
                return (ConstraintLayout) this.view;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Variant 2 returns view uncast, so its LinearLayout root comes back as is. Every other
        // value goes through getRootLayout, including any number given to the five-argument
        // constructor.
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return this.view;
            default:
                return getRootLayout();
        }
    }

    /**
     * A list screen: the caller numbers its layout; its three views go to actionView,
     * secondaryView and tertiaryView in the order given.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, int variant) {
        // The variant is taken from the caller without any check. Every field with no matching
        // argument is set to null, so the three text fields read as null for this form.
        this.variant = variant;
        this.view = constraintLayout;
        this.actionView = view;
        this.secondaryView = view2;
        this.tertiaryView = view3;
        this.captionText = null;
        this.extraHolder = null;
        this.extraView = null;
        this.subtitleText = null;
        this.titleText = null;
    }

    /**
     * Variant 3: view holds the inner ConstraintLayout, while the FrameLayout goes to extraView,
     * so getRoot returns the ConstraintLayout here and not the FrameLayout.
     */
    public MultiLayoutBinding(FrameLayout frameLayout, Toolbar toolbar, ConstraintLayout constraintLayout, ZButton zButton, OtpEditText otpEditText, SushiButton sushiButton, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3) {
        this.variant = 3;
        this.view = constraintLayout;
        this.actionView = sushiButton;
        this.secondaryView = zButton;
        this.tertiaryView = otpEditText;
        this.extraView = frameLayout;
        this.extraHolder = toolbar;
        this.titleText = sushiTextView;
        this.subtitleText = sushiTextView2;
        this.captionText = sushiTextView3;
    }

    /**
     * Variant 0: the button is actionView and the two line separators are secondaryView and
     * tertiaryView. The scroll view and the radio group go to extraView and extraHolder.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, LineSeparator lineSeparator, SushiTextView sushiTextView, SushiTextView sushiTextView2, LineSeparator lineSeparator2, SushiTextView sushiTextView3, NestedScrollView nestedScrollView, RadioGroup radioGroup) {
        this.variant = 0;
        this.view = constraintLayout;
        this.actionView = sushiButton;
        this.secondaryView = lineSeparator;
        this.titleText = sushiTextView;
        this.subtitleText = sushiTextView2;
        this.tertiaryView = lineSeparator2;
        this.captionText = sushiTextView3;
        this.extraView = nestedScrollView;
        this.extraHolder = radioGroup;
    }

    /**
     * Variant 1: actionView is the camera preview and extraHolder is a SwitchableRootBinding
     * around the overlay, so in this variant extraHolder must be cast to that binding.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, SushiTextView sushiTextView, PreviewView previewView, ProgressBar progressBar, SushiIconTextView sushiIconTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SwitchableRootBinding switchableRootBinding) {
        this.variant = 1;
        this.view = constraintLayout;
        this.titleText = sushiTextView;
        this.actionView = previewView;
        this.secondaryView = progressBar;
        this.tertiaryView = sushiIconTextView;
        this.subtitleText = sushiTextView2;
        this.captionText = sushiTextView3;
        this.extraView = sushiTextView4;
        this.extraHolder = switchableRootBinding;
    }

    /**
     * The camera page's layout (fragament_camera), as variant 1: the shutter, the preview, the loader, the flash
     * toggle, the guideline texts, the detector's result and the framing overlay with its rectangle.
     */
    public static MultiLayoutBinding bind(View view) {
        // Order matters: found[i] is cast to the constructor parameter in the same position, and
        // found[7] must be the overlay that is searched for ivRect.
        int[] ids = {R.id.btnCapture, R.id.previewView, R.id.progress_bar, R.id.tvFlash, R.id.tvSubtitle,
                R.id.tvCaption, R.id.tvZoomDetectorResult, R.id.viewOverlay};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the descendants of view. A missing id stops binding with
            // its resource name in the message instead of leaving a null field.
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // ivRect is searched only inside the overlay, so a rectangle placed elsewhere in the
        // layout counts as missing.
        View rect = ViewBindings.findChildViewById(found[7], R.id.ivRect);
        if (rect == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivRect));
        }
        // found[0], from R.id.btnCapture, lands in titleText as a text view. The overlay is
        // wrapped with variant 1, so its getRoot casts it to ConstraintLayout and the overlay view
        // must be one.
        return new MultiLayoutBinding((ConstraintLayout) view, (SushiTextView) found[0], (PreviewView) found[1],
                (ProgressBar) found[2], (SushiIconTextView) found[3], (SushiTextView) found[4], (SushiTextView) found[5],
                (SushiTextView) found[6], new SwitchableRootBinding(found[7], rect, 1));
    }
}
