/*
 * Base for data bindings whose layouts have up to four named child views. Each constructor passes
 * the root to ViewDataBinding and then assigns its own views, so which types sit in the fields
 * depends on the constructor that ran.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public abstract class CardBindingBase extends ViewDataBinding {

    public final View firstView;

    /**
     * Typed Object because the constructors put a text view, an image view or a plain view here;
     * callers must cast to whatever their constructor stored.
     */
    public Object secondView;

    public Object thirdView;

    public Object fourthView;

    public CardBindingBase(Object obj, View view, SushiTextView sushiTextView, ImageView imageView, SushiTextView sushiTextView2, SushiTextView sushiTextView3) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        // Assignment does not follow parameter order: the image view goes to fourthView and the
        // last two text views to secondView and thirdView.
        this.firstView = sushiTextView;
        this.fourthView = imageView;
        this.secondView = sushiTextView2;
        this.thirdView = sushiTextView3;
    }

    public CardBindingBase(Object obj, View view, HPImageView hPImageView, HPTextView hPTextView, HPTextView hPTextView2, View view2) {
        super(obj, view, 0);
        this.firstView = hPImageView;
        this.secondView = hPTextView;
        this.thirdView = hPTextView2;
        this.fourthView = view2;
    }

    /**
     * Only firstView is set here; secondView, thirdView and fourthView stay null.
     */
    public CardBindingBase(Object obj, View view, MaterialCardView materialCardView) {
        super(obj, view, 0);
        this.firstView = materialCardView;
    }
}
