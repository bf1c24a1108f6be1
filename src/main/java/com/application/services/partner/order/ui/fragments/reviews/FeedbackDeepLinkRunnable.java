/*
 * Sends the feedback screen to its first page and hands a deep link to that page. It scrolls the
 * pager to index 0 with animation, then routes the uri and bundle to the adapter's first fragment
 * if that fragment handles deep links.
 */
package com.application.services.partner.order.ui.fragments.reviews;

import android.net.Uri;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.deeplinkrouter.DeepLinkHandler;
import com.application.services.partner.order.databinding.FeedbackBinding;
import com.application.services.partner.utils.FragmentListAdapter;

public final class FeedbackDeepLinkRunnable implements Runnable {
    public final FeedbackFragment fragment;
    public final Uri uri;
    public final Bundle bundle;

    public FeedbackDeepLinkRunnable(FeedbackFragment feedbackFragment, Uri uri, Bundle bundle) {
        this.fragment = feedbackFragment;
        this.uri = uri;
        this.bundle = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FeedbackFragment feedbackFragment = this.fragment;
        FeedbackBinding feedbackBinding = feedbackFragment.binding;
        // A null binding only skips the scroll; routing below still runs.
        ViewPager2 viewPager2 = feedbackBinding != null ? feedbackBinding.viewPager : null;
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(0, true);
        }
        // get(0) throws if the adapter holds no fragments. If the first fragment is not a
        // DeepLinkHandler, the link is dropped without any error.
        Object page = ((FragmentListAdapter) feedbackFragment.adapterLazy.getValue()).getFragments().get(0);
        if (!(page instanceof DeepLinkHandler)) {
            page = null;
        }
        DeepLinkHandler deepLinkHandler = (DeepLinkHandler) page;
        if (deepLinkHandler != null) {
            deepLinkHandler.routeDeepLink(this.uri, this.bundle);
        }
    }
}
