/*
 * Holds the views of layout fragment_hp_product_details as public final fields, so callers can
 * reach them without their own lookups. A subclass constructor hands 48 of them in through the
 * super call, and each is stored in the field of the same name. The last six are then found by id
 * under the root. The base is told it tracks zero observable fields, so nothing here reacts to
 * data changes. The static inflate goes through DataBindingUtil, which returns whatever binding
 * the app's mapper builds for that layout.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.application.services.partner.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.google.android.material.card.MaterialCardView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * Base of ProductDetailBinding (layout/fragment_hp_product_details): holds the views the binding maps, as its super call hands them in.
 */
public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
    /**
     * Fields from here through viewSimilarHitv come only from constructor arguments. Several share
     * a type (HPIconTextView, MaterialCardView, HPTextView), so arguments passed in the wrong
     * order still compile but put the wrong view in a field.
     */
    public final HPAddToCartViewV2 addToCartView;
    public final HPMediaView addToMyListHpmv;
    public final MaterialCardView addToMyListMcv;
    public final HPImageView backHiv;
    public final HPIconTextView cartCountHitv;
    public final MaterialCardView cartCountMcv;
    public final HPImageView cartIconHpiv;
    public final MaterialCardView cartMcv;
    public final RecyclerView configRv;
    public final MaterialCardView contentMcv;
    public final HPIconTextView deliveryDescriptionHitv;
    public final HPIconTextView discountOfferHitv;
    public final RecyclerView imagesRv;
    public final HPIconTextView launchingSoonHitv;
    public final ConstraintLayout leftTagCl;
    public final HPIconTextView leftTagHitv;
    public final MaterialCardView mcvBottomView;
    public final MaterialCardView mcvTopView;
    public final HPTextView moqHitv;
    public final HPTextView newUnitPriceHtv;
    public final ConstraintLayout offerContainer;
    public final HPIconTextView offerCtaHitv;
    public final HPIconTextView offerCtaHitv2;
    public final HPIconTextView offerDescriptionHitv;
    public final HPIconTextView offerExclusionTextHitv;
    public final HPIconTextView offerHitv;
    public final HPIconTextView offerHitv2;
    public final HPTextView oldUnitPriceHtv;
    public final HPTextView priceSubheadingHitv;
    public final ConstraintLayout productDescriptionCl;
    public final WebView productDescriptionWebView;
    public final NestedScrollView productDetailNsv;
    public final HPIconTextView productHeaderHitv;
    public final ViewPager2 productImagesVp;
    public final HPTextView productNameHtv;
    public final HPTextView qtyValueHtv;
    /**
     * referenceView, separator3 and separatorView are plain View, so any view the subclass passes
     * fits them without a cast.
     */
    public final View referenceView;
    public final ZIconFontTextView searchHiv;
    public final MaterialCardView searchMcv;
    public final View separator3;
    public final View separatorView;
    public final HPIconTextView superSaverOfferCtaHitv;
    public final HPIconTextView superSaverOfferHitv;
    public final LinearLayoutCompat superSaverOfferLlc;
    public final HPIconTextView superSaverOfferTagHitv;
    public final ViewFlipper textFlipperVf;
    public final ConstraintLayout toolbarCl;
    public final HPIconTextView viewSimilarHitv;
    /** The product's block and its white card; the offer banner's chip; the promo tag's card, divider and text. */
    public final View productCl;
    public final View contentCard;
    public final HPIconTextView offerTagHitv;
    public final MaterialCardView promoTagCard;
    public final View promoTagDivider;
    public final HPIconTextView promoTagHitv;

    /**
     * Expects the views in the same order as the fields above. Parameter types are checked at
     * compile time, but nothing here checks for null, so a view absent from the layout leaves its
     * field null.
     */
    protected FragmentProductDetailsBinding(Object bindingComponent, View root,
            HPAddToCartViewV2 addToCartView,
            HPMediaView addToMyListHpmv,
            MaterialCardView addToMyListMcv,
            HPImageView backHiv,
            HPIconTextView cartCountHitv,
            MaterialCardView cartCountMcv,
            HPImageView cartIconHpiv,
            MaterialCardView cartMcv,
            RecyclerView configRv,
            MaterialCardView contentMcv,
            HPIconTextView deliveryDescriptionHitv,
            HPIconTextView discountOfferHitv,
            RecyclerView imagesRv,
            HPIconTextView launchingSoonHitv,
            ConstraintLayout leftTagCl,
            HPIconTextView leftTagHitv,
            MaterialCardView mcvBottomView,
            MaterialCardView mcvTopView,
            HPTextView moqHitv,
            HPTextView newUnitPriceHtv,
            ConstraintLayout offerContainer,
            HPIconTextView offerCtaHitv,
            HPIconTextView offerCtaHitv2,
            HPIconTextView offerDescriptionHitv,
            HPIconTextView offerExclusionTextHitv,
            HPIconTextView offerHitv,
            HPIconTextView offerHitv2,
            HPTextView oldUnitPriceHtv,
            HPTextView priceSubheadingHitv,
            ConstraintLayout productDescriptionCl,
            WebView productDescriptionWebView,
            NestedScrollView productDetailNsv,
            HPIconTextView productHeaderHitv,
            ViewPager2 productImagesVp,
            HPTextView productNameHtv,
            HPTextView qtyValueHtv,
            View referenceView,
            ZIconFontTextView searchHiv,
            MaterialCardView searchMcv,
            View separator3,
            View separatorView,
            HPIconTextView superSaverOfferCtaHitv,
            HPIconTextView superSaverOfferHitv,
            LinearLayoutCompat superSaverOfferLlc,
            HPIconTextView superSaverOfferTagHitv,
            ViewFlipper textFlipperVf,
            ConstraintLayout toolbarCl,
            HPIconTextView viewSimilarHitv) {
        // The third argument is ViewDataBinding's count of observable local fields. Zero means it
        // keeps no observer slots, and nothing in this binding is rebound when data changes.
        super(bindingComponent, root, 0);
        // Plain copies of the arguments; the fields are final, so these assignments are the only
        // place they are ever set.
        this.addToCartView = addToCartView;
        this.addToMyListHpmv = addToMyListHpmv;
        this.addToMyListMcv = addToMyListMcv;
        this.backHiv = backHiv;
        this.cartCountHitv = cartCountHitv;
        this.cartCountMcv = cartCountMcv;
        this.cartIconHpiv = cartIconHpiv;
        this.cartMcv = cartMcv;
        this.configRv = configRv;
        this.contentMcv = contentMcv;
        this.deliveryDescriptionHitv = deliveryDescriptionHitv;
        this.discountOfferHitv = discountOfferHitv;
        this.imagesRv = imagesRv;
        this.launchingSoonHitv = launchingSoonHitv;
        this.leftTagCl = leftTagCl;
        this.leftTagHitv = leftTagHitv;
        this.mcvBottomView = mcvBottomView;
        this.mcvTopView = mcvTopView;
        this.moqHitv = moqHitv;
        this.newUnitPriceHtv = newUnitPriceHtv;
        this.offerContainer = offerContainer;
        this.offerCtaHitv = offerCtaHitv;
        this.offerCtaHitv2 = offerCtaHitv2;
        this.offerDescriptionHitv = offerDescriptionHitv;
        this.offerExclusionTextHitv = offerExclusionTextHitv;
        this.offerHitv = offerHitv;
        this.offerHitv2 = offerHitv2;
        this.oldUnitPriceHtv = oldUnitPriceHtv;
        this.priceSubheadingHitv = priceSubheadingHitv;
        this.productDescriptionCl = productDescriptionCl;
        this.productDescriptionWebView = productDescriptionWebView;
        this.productDetailNsv = productDetailNsv;
        this.productHeaderHitv = productHeaderHitv;
        this.productImagesVp = productImagesVp;
        this.productNameHtv = productNameHtv;
        this.qtyValueHtv = qtyValueHtv;
        this.referenceView = referenceView;
        this.searchHiv = searchHiv;
        this.searchMcv = searchMcv;
        this.separator3 = separator3;
        this.separatorView = separatorView;
        this.superSaverOfferCtaHitv = superSaverOfferCtaHitv;
        this.superSaverOfferHitv = superSaverOfferHitv;
        this.superSaverOfferLlc = superSaverOfferLlc;
        this.superSaverOfferTagHitv = superSaverOfferTagHitv;
        this.textFlipperVf = textFlipperVf;
        this.toolbarCl = toolbarCl;
        this.viewSimilarHitv = viewSimilarHitv;
        // These six are looked up only after super and the 48 assignments. Each lookup searches
        // root and its descendants for the first view with the id, and yields null when no view
        // has it.
        this.productCl = root.findViewById(R.id.product_cl);
        this.contentCard = root.findViewById(R.id.content_card);
        // Unlike productCl, contentCard and promoTagDivider, which are plain View, this field and
        // promoTagCard and promoTagHitv take an implicit cast. A view of another type under their
        // ids throws ClassCastException while the binding is built.
        this.offerTagHitv = root.findViewById(R.id.offer_tag_hitv);
        this.promoTagCard = root.findViewById(R.id.promo_tag_card);
        this.promoTagDivider = root.findViewById(R.id.promo_tag_divider);
        this.promoTagHitv = root.findViewById(R.id.promo_tag_hitv);
    }

    /**
     * Delegates to DataBindingUtil.inflate, which inflates the layout into parent, attaching only
     * when attachToParent is true, and returns the binding the app's generated mapper creates for
     * it. The result is cast to this type through generic inference, so a mapper entry of another
     * type fails with ClassCastException at the call.
     */
    public static FragmentProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_product_details, parent, attachToParent);
    }
}
