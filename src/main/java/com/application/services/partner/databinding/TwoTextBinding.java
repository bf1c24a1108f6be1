/*
 * Holds two text views, where the root is itself a SushiTextView and firstText is a second one;
 * both are supplied by the caller.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final SushiTextView rootView;

  @NonNull
  public final SushiTextView firstText;

  public TwoTextBinding(@NonNull SushiTextView rootView, @NonNull SushiTextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root text view, not firstText.
    return rootView;
  }
}
