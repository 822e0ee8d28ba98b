/*
 * Declares the chained setters a caller uses to configure the add-family-member list model, each
 * returning the builder so several calls can be joined in one expression.
 * AddFamilyMemberEpoxyModel_ implements every method here, narrows each return type to itself, and
 * passes the id, layout and span-size calls straight to the base Epoxy model.
 */
package com.rennolin.capsule.ui.transfermedication.patient.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for configuring {@link AddFamilyMemberEpoxyModel_}.
 */
@EpoxyBuildScope
public interface AddFamilyMemberEpoxyModelBuilder {

  /**
   * The id overloads all key the same model and differ only in whether the key is built from
   * numbers, strings or both; the implementation forwards each one unchanged.
   */
  AddFamilyMemberEpoxyModelBuilder id(long id);

  AddFamilyMemberEpoxyModelBuilder id(long id1, long id2);

  AddFamilyMemberEpoxyModelBuilder id(CharSequence key);

  AddFamilyMemberEpoxyModelBuilder id(CharSequence key, long id);

  AddFamilyMemberEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  AddFamilyMemberEpoxyModelBuilder id(Number... ids);

  AddFamilyMemberEpoxyModelBuilder layout(int layoutRes);

  AddFamilyMemberEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners count toward equality only by whether one is set.
   */
  AddFamilyMemberEpoxyModelBuilder onBind(OnModelBoundListener<AddFamilyMemberEpoxyModel_, AddFamilyMemberEpoxyModel.ViewHolder> listener);

  /**
   * Setting any listener counts as a model change, because the implementation calls onMutation
   * before storing it.
   */
  AddFamilyMemberEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddFamilyMemberEpoxyModel_, AddFamilyMemberEpoxyModel.ViewHolder> listener);

  AddFamilyMemberEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddFamilyMemberEpoxyModel_, AddFamilyMemberEpoxyModel.ViewHolder> listener);

  AddFamilyMemberEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddFamilyMemberEpoxyModel_, AddFamilyMemberEpoxyModel.ViewHolder> listener);
}
