/*
 * Chainable setup calls for an account-info list item model; every method returns the builder, so
 * calls can be strung together. Besides the AccountInfoListItemDisplayModel it carries, the item
 * takes an ID from one of several overloads, a layout, bound and unbound listeners, two kinds of
 * visibility listener and a span-size callback. AccountInfoListItemEpoxyModel_ implements it and
 * returns itself from each call.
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
public interface AccountInfoListItemEpoxyModelBuilder {

  /**
   * The data the item shows; the implementing model compares it with equals and folds it into
   * hashCode, so a different value makes the model differ.
   */
  AccountInfoListItemEpoxyModelBuilder displayModel(
      AccountInfoListItemDisplayModel displayModel
  );

  /**
   * The id overloads are alternative ways to give the item an ID from numbers, text keys or a key
   * plus a number; pick one per model.
   */
  AccountInfoListItemEpoxyModelBuilder id(long id);

  AccountInfoListItemEpoxyModelBuilder id(Number... ids);

  AccountInfoListItemEpoxyModelBuilder id(long id1, long id2);

  AccountInfoListItemEpoxyModelBuilder id(CharSequence id);

  AccountInfoListItemEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  AccountInfoListItemEpoxyModelBuilder id(CharSequence key, long id);

  AccountInfoListItemEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Called after the item is bound, with the model, its view holder and the adapter position.
   */
  AccountInfoListItemEpoxyModelBuilder onBind(
      OnModelBoundListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemEpoxyModel.AccountInfoListItemViewHolder> onModelBoundListener
  );

  AccountInfoListItemEpoxyModelBuilder onUnbind(OnModelUnboundListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemEpoxyModel.AccountInfoListItemViewHolder> onModelUnboundListener);

  /**
   * Receives visible percentages and visible pixel sizes, while onVisibilityStateChanged receives
   * a single int state.
   */
  AccountInfoListItemEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemEpoxyModel.AccountInfoListItemViewHolder> onModelVisibilityChangedListener);

  AccountInfoListItemEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AccountInfoListItemEpoxyModel_, AccountInfoListItemEpoxyModel.AccountInfoListItemViewHolder> onModelVisibilityStateChangedListener);

  /**
   * Nullable: the parameter accepts null.
   */
  AccountInfoListItemEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
