/*
 * Holds, as public final fields, the 47 views of one product listing item: images, name, old and
 * new unit prices, offer, super-saver and delivery rows, tags, a stepper, a shimmer layout, a text
 * flipper and several containers. A subclass hands the views to the single constructor, which
 * stores each one unchanged. After that the references never change, so code that shows a product
 * reads the views straight from these fields. Nothing here sets text, images or listeners.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Base of ProductListingItemBinding (layout/adapter_item_hp_listing_product_v2): holds the views the binding maps, as its super call hands them in.
 */
public abstract class ProductListingItemBindingBase extends ViewDataBinding {
    /**
     * The only field typed as HPMediaView, the UI kit's media view, rather than as one of its
     * image views.
     */
    public final HPMediaView addToMyListHpmv;
    /**
     * The only field typed as ZTextView; every other text field uses the HP kit's HPTextView or
     * HPIconTextView.
     */
    public final ZTextView addZtv;
    public final ConstraintLayout bestSellerCl;
    public final HPIconTextView bestSellerHitv;
    public final HPImageView bestSellerTagImage;
    public final HPImageView cardHeaderBgHpiv;
    public final HPIconTextView cardHeaderTextHitv;
    /**
     * Typed as a bare View, so only View behaviour such as visibility and click listeners is
     * reachable without a cast.
     */
    public final View clickView;
    public final HPIconTextView compositeCtaHitv;
    public final LinearLayoutCompat containerAttribute;
    /**
     * rootCl, contentCl and parentCl are three separate ConstraintLayout references; the binding's
     * own outermost view is the root passed to the constructor and returned by getRoot().
     */
    public final ConstraintLayout rootCl;
    public final ConstraintLayout contentCl;
    public final ConstraintLayout ctlRightTag;
    public final HPIconTextView customiseHitv;
    public final HPImageView deliveryCtaHpiv;
    public final HPIconTextView deliveryDescriptionHitv;
    public final HPImageView deliveryDescriptionHpiv;
    /**
     * Two MaterialCardView fields, each with its own corner radius, elevation and stroke settings.
     */
    public final MaterialCardView mcvBottomView;
    public final MaterialCardView mcvTopView;
    public final HPTextView moqHitv;
    public final HPTextView newUnitPriceHtv;
    public final ConstraintLayout offerContainer;
    public final HPIconTextView offerCtaHitv;
    public final HPIconTextView offerCtaHitv2;
    public final HPIconTextView offerDescriptionHitv;
    public final HPImageView offerDescriptionIconHpiv;
    public final LinearLayoutCompat offerDescriptionLlc;
    public final HPIconTextView offerExclusionTextHitv;
    public final HPIconTextView offerHitv;
    public final HPIconTextView offerHitv2;
    public final HPTextView oldUnitPriceHtv;
    public final ConstraintLayout parentCl;
    public final HPTextView priceSubheadingHitv;
    public final HPImageView productHiv;
    public final HPTextView productNameHtv;
    public final HPIconTextView quantityDisplayValueHitv;
    /**
     * Like clickView and separatorView, a bare View with no type-specific methods.
     */
    public final View referenceView;
    public final HPIconTextView rightTagHitv;
    public final View separatorView;
    /**
     * ShimmerFrameLayout draws an animated shimmer over its children while its shimmer runs, which
     * startShimmer and stopShimmer control.
     */
    public final ShimmerFrameLayout shimmerSfl;
    public final HPStepperView stepper;
    public final HPIconTextView superSaverOfferCtaHitv;
    public final HPIconTextView superSaverOfferHitv;
    public final LinearLayoutCompat superSaverOfferLlc;
    public final HPIconTextView superSaverOfferTagHitv;
    /**
     * ViewFlipper shows one child at a time; showNext, showPrevious or setDisplayedChild picks it,
     * and startFlipping cycles through them on its flip interval.
     */
    public final ViewFlipper textFlipperVf;
    public final HPIconTextView viewSimilarHitv;

    /**
     * Takes the views in field order. Seventeen of the parameters are HPIconTextView and several
     * other types repeat, so swapping two neighbours in a subclass's super call still compiles and
     * binds the wrong view to a field.
     */
    protected ProductListingItemBindingBase(Object bindingComponent, View root,
            HPMediaView addToMyListHpmv,
            ZTextView addZtv,
            ConstraintLayout bestSellerCl,
            HPIconTextView bestSellerHitv,
            HPImageView bestSellerTagImage,
            HPImageView cardHeaderBgHpiv,
            HPIconTextView cardHeaderTextHitv,
            View clickView,
            HPIconTextView compositeCtaHitv,
            LinearLayoutCompat containerAttribute,
            ConstraintLayout rootCl,
            ConstraintLayout contentCl,
            ConstraintLayout ctlRightTag,
            HPIconTextView customiseHitv,
            HPImageView deliveryCtaHpiv,
            HPIconTextView deliveryDescriptionHitv,
            HPImageView deliveryDescriptionHpiv,
            MaterialCardView mcvBottomView,
            MaterialCardView mcvTopView,
            HPTextView moqHitv,
            HPTextView newUnitPriceHtv,
            ConstraintLayout offerContainer,
            HPIconTextView offerCtaHitv,
            HPIconTextView offerCtaHitv2,
            HPIconTextView offerDescriptionHitv,
            HPImageView offerDescriptionIconHpiv,
            LinearLayoutCompat offerDescriptionLlc,
            HPIconTextView offerExclusionTextHitv,
            HPIconTextView offerHitv,
            HPIconTextView offerHitv2,
            HPTextView oldUnitPriceHtv,
            ConstraintLayout parentCl,
            HPTextView priceSubheadingHitv,
            HPImageView productHiv,
            HPTextView productNameHtv,
            HPIconTextView quantityDisplayValueHitv,
            View referenceView,
            HPIconTextView rightTagHitv,
            View separatorView,
            ShimmerFrameLayout shimmerSfl,
            HPStepperView stepper,
            HPIconTextView superSaverOfferCtaHitv,
            HPIconTextView superSaverOfferHitv,
            LinearLayoutCompat superSaverOfferLlc,
            HPIconTextView superSaverOfferTagHitv,
            ViewFlipper textFlipperVf,
            HPIconTextView viewSimilarHitv) {
        // Zero is the count of observable local fields given to ViewDataBinding, so this binding
        // registers no listeners on observable data.
        super(bindingComponent, root, 0);
        // Plain assignments with no null checks: a null argument is stored as null and fails only
        // later, when that field is used.
        this.addToMyListHpmv = addToMyListHpmv;
        this.addZtv = addZtv;
        this.bestSellerCl = bestSellerCl;
        this.bestSellerHitv = bestSellerHitv;
        this.bestSellerTagImage = bestSellerTagImage;
        this.cardHeaderBgHpiv = cardHeaderBgHpiv;
        this.cardHeaderTextHitv = cardHeaderTextHitv;
        this.clickView = clickView;
        this.compositeCtaHitv = compositeCtaHitv;
        this.containerAttribute = containerAttribute;
        this.rootCl = rootCl;
        this.contentCl = contentCl;
        this.ctlRightTag = ctlRightTag;
        this.customiseHitv = customiseHitv;
        this.deliveryCtaHpiv = deliveryCtaHpiv;
        this.deliveryDescriptionHitv = deliveryDescriptionHitv;
        this.deliveryDescriptionHpiv = deliveryDescriptionHpiv;
        this.mcvBottomView = mcvBottomView;
        this.mcvTopView = mcvTopView;
        this.moqHitv = moqHitv;
        this.newUnitPriceHtv = newUnitPriceHtv;
        this.offerContainer = offerContainer;
        this.offerCtaHitv = offerCtaHitv;
        this.offerCtaHitv2 = offerCtaHitv2;
        this.offerDescriptionHitv = offerDescriptionHitv;
        this.offerDescriptionIconHpiv = offerDescriptionIconHpiv;
        this.offerDescriptionLlc = offerDescriptionLlc;
        this.offerExclusionTextHitv = offerExclusionTextHitv;
        this.offerHitv = offerHitv;
        this.offerHitv2 = offerHitv2;
        this.oldUnitPriceHtv = oldUnitPriceHtv;
        this.parentCl = parentCl;
        this.priceSubheadingHitv = priceSubheadingHitv;
        this.productHiv = productHiv;
        this.productNameHtv = productNameHtv;
        this.quantityDisplayValueHitv = quantityDisplayValueHitv;
        this.referenceView = referenceView;
        this.rightTagHitv = rightTagHitv;
        this.separatorView = separatorView;
        this.shimmerSfl = shimmerSfl;
        this.stepper = stepper;
        this.superSaverOfferCtaHitv = superSaverOfferCtaHitv;
        this.superSaverOfferHitv = superSaverOfferHitv;
        this.superSaverOfferLlc = superSaverOfferLlc;
        this.superSaverOfferTagHitv = superSaverOfferTagHitv;
        this.textFlipperVf = textFlipperVf;
        this.viewSimilarHitv = viewSimilarHitv;
    }
}
