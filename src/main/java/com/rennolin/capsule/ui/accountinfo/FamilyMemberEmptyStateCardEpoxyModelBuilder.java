/*
 * Chainable setup calls for the family-member empty-state card model; each method returns the
 * builder so calls can be strung together. Unlike the account-info item builder, it has no data
 * setter: the card is configured only by an ID, a layout, bound and unbound listeners, two kinds
 * of visibility listener and a span-size callback. Listener types are parameterised on
 * FamilyMemberEmptyStateCardEpoxyModel_ and its FamilyMemberEmptyStateViewHolder, so a callback
 * receives the concrete model and holder rather than base types.
 */
package com.rennolin.capsule.ui.accountinfo;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface FamilyMemberEmptyStateCardEpoxyModelBuilder {
  /**
   * The id overloads accept numbers, text keys or a key plus a number; choose one per model.
   */
  FamilyMemberEmptyStateCardEpoxyModelBuilder id(long id);

  FamilyMemberEmptyStateCardEpoxyModelBuilder id(Number... ids);

  FamilyMemberEmptyStateCardEpoxyModelBuilder id(long id1, long id2);

  FamilyMemberEmptyStateCardEpoxyModelBuilder id(CharSequence id);

  FamilyMemberEmptyStateCardEpoxyModelBuilder id(CharSequence key1,
      CharSequence... otherKeys);

  FamilyMemberEmptyStateCardEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Sets the layout resource the card inflates.
   */
  FamilyMemberEmptyStateCardEpoxyModelBuilder layout(
      @LayoutRes int layoutRes);

  /**
   * Called after the card is bound, with the model, its holder and the adapter position.
   */
  FamilyMemberEmptyStateCardEpoxyModelBuilder onBind(
      OnModelBoundListener<FamilyMemberEmptyStateCardEpoxyModel_,
          FamilyMemberEmptyStateCardEpoxyModel.FamilyMemberEmptyStateViewHolder> onModelBoundListener
  );

  /**
   * Called when the card's holder is unbound.
   */
  FamilyMemberEmptyStateCardEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FamilyMemberEmptyStateCardEpoxyModel_,
          FamilyMemberEmptyStateCardEpoxyModel.FamilyMemberEmptyStateViewHolder> onModelUnboundListener
  );

  /**
   * Receives visible percentages and visible pixel sizes of the card.
   */
  FamilyMemberEmptyStateCardEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FamilyMemberEmptyStateCardEpoxyModel_,
          FamilyMemberEmptyStateCardEpoxyModel.FamilyMemberEmptyStateViewHolder> onModelVisibilityChangedListener
  );

  /**
   * Receives a single int visibility state rather than sizes.
   */
  FamilyMemberEmptyStateCardEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FamilyMemberEmptyStateCardEpoxyModel_,
          FamilyMemberEmptyStateCardEpoxyModel.FamilyMemberEmptyStateViewHolder> onModelVisibilityStateChangedListener
  );

  /**
   * Nullable: the parameter accepts null.
   */
  FamilyMemberEmptyStateCardEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
