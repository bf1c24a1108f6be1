package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;

/**
 * Binding of layout/fragment_hp_product_big_image: the big images' pager ([viewPager], in its frame [imagesPager])
 * over the strip of the product's images ([recyclerView]); no variables, nothing bound.
 */
public abstract class FragmentHpProductBigImageBinding extends EmptyBindingBase {
    public final FrameLayout imagesPager;
    public final ViewPager2 viewPager;
    public final RecyclerView recyclerView;

    protected FragmentHpProductBigImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        imagesPager = root.findViewById(R.id.imagesPager);
        viewPager = root.findViewById(R.id.viewPager);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
