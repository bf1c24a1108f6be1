/*
 * Holds the views of the second product big-image layout without the data binding runtime. inflate
 * inflates the layout with the plain LayoutInflater and hands its root to the private constructor,
 * which looks up the frame, the slider and the images strip once. Callers reach the tree through
 * getRoot and the three public fields.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;

/**
 * The views of layout/fragment_hp_product_big_image_v2: the big images' slider ([vpImageSlider], in its frame
 * [imagePager]) over the strip of the product's images ([imagesRv]).
 */
public class FragmentHpProductBigImageV2Binding {
    private final View root;
    public final FrameLayout imagePager;
    public final ViewPager2 vpImageSlider;
    public final RecyclerView imagesRv;

    /**
     * Private, so inflate is the only way to build one; an id the inflated layout lacks leaves its
     * field null, as findViewById returns null.
     */
    private FragmentHpProductBigImageV2Binding(View root) {
        this.root = root;
        imagePager = root.findViewById(R.id.imagePager);
        vpImageSlider = root.findViewById(R.id.vpImageSlider);
        imagesRv = root.findViewById(R.id.imagesRv);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentHpProductBigImageV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHpProductBigImageV2Binding(inflater.inflate(R.layout.fragment_hp_product_big_image_v2, parent, attachToParent));
    }
}
