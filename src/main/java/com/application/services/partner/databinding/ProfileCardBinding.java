/*
 * Binds the profile sheet layout to typed fields and exposes them again through getters named
 * after the layout ids. bind(View) looks up each required id under the given root and passes the
 * views to the constructor in id order. It throws NullPointerException at the first missing id.
 * The constructor stores them in generically named fields that do not match the ids, and the
 * getters carry the id-to-field mapping.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ProfileCardBinding implements ViewBinding {

    public final SushiRoundedImageView avatarImage;

    public final SushiTextView badgeText;

    public final FrameLayout containerLayout;

    public final SushiTextView dateText;

    public final SushiTextView footerText;

    public final SushiTextView nameText;

    public final SushiTextView priceText;

    public final SushiButton primaryButton;

    public final SushiTextView ratingText;

    public final ConstraintLayout rootView;

    public final SushiButton secondaryButton;

    public final SushiTextView subtitleText;

    public final SushiTextView titleText;

    /**
     * Arguments map to fields by position only. For example, the fourth argument, from
     * R.id.ivClose, lands in titleText, and the ninth, from R.id.tvName, lands in ratingText.
     */
    public ProfileCardBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, SushiButton sushiButton2, SushiTextView sushiTextView, SushiRoundedImageView sushiRoundedImageView, FrameLayout frameLayout, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiTextView sushiTextView7, SushiTextView sushiTextView8) {
        this.rootView = constraintLayout;
        this.primaryButton = sushiButton;
        this.secondaryButton = sushiButton2;
        this.titleText = sushiTextView;
        this.avatarImage = sushiRoundedImageView;
        this.containerLayout = frameLayout;
        this.nameText = sushiTextView2;
        this.subtitleText = sushiTextView3;
        this.ratingText = sushiTextView4;
        this.priceText = sushiTextView5;
        this.dateText = sushiTextView6;
        this.footerText = sushiTextView7;
        this.badgeText = sushiTextView8;
    }

    /**
     * The profile sheet's layout (bottom_sheet_profile) reads these views by its ids; in it the
     * constructor's views come in the order of those ids: the logout and logout-everywhere buttons,
     * the close icon, the picture, the loader, then code of conduct, email, name, phone, privacy,
     * role and terms.
     */
    public SushiButton getBtnLogout() {
        return this.primaryButton;
    }

    public SushiButton getBtnLogoutOfAllDevices() {
        return this.secondaryButton;
    }

    public SushiTextView getIvClose() {
        return this.titleText;
    }

    public SushiRoundedImageView getIvProfile() {
        return this.avatarImage;
    }

    public FrameLayout getLoader() {
        return this.containerLayout;
    }

    /**
     * nameText holds tvCodeOfConduct, not the name.
     */
    public SushiTextView getTvCodeOfConduct() {
        return this.nameText;
    }

    public SushiTextView getTvEmail() {
        return this.subtitleText;
    }

    /**
     * tvName is kept in ratingText.
     */
    public SushiTextView getTvName() {
        return this.ratingText;
    }

    public SushiTextView getTvPhone() {
        return this.priceText;
    }

    public SushiTextView getTvPrivacy() {
        return this.dateText;
    }

    public SushiTextView getTvRole() {
        return this.footerText;
    }

    public SushiTextView getTvTerms() {
        return this.badgeText;
    }

    /**
     * Arguments are evaluated left to right, so the first missing id in this list is the one
     * reported.
     */
    public static ProfileCardBinding bind(View view) {
        return new ProfileCardBinding((ConstraintLayout) view,
                find(view, R.id.btnLogout),
                find(view, R.id.btnLogoutOfAllDevices),
                find(view, R.id.ivClose),
                find(view, R.id.ivProfile),
                find(view, R.id.loader),
                find(view, R.id.tvCodeOfConduct),
                find(view, R.id.tvEmail),
                find(view, R.id.tvName),
                find(view, R.id.tvPhone),
                find(view, R.id.tvPrivacy),
                find(view, R.id.tvRole),
                find(view, R.id.tvTerms));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // getResourceName turns the id into its full resource name for the message and is only
            // reached on failure.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
