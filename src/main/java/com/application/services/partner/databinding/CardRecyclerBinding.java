/*
 * Holds the views of a card-wrapped list: a MaterialCardView root and the RecyclerView inside it,
 * both passed in by the caller rather than looked up here.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardRecyclerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final RecyclerView recyclerView;

  public CardRecyclerBinding(@NonNull MaterialCardView rootCard,
      @NonNull RecyclerView recyclerView) {
    this.rootCard = rootCard;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The card itself is the root, so attaching getRoot adds the whole card, RecyclerView
    // included.
    return rootCard;
  }
}
