/*
 * Wraps the checkout layout in one object holding typed references to its scroll area, information
 * rows, order total, delivery checkbox, loading view, terms view and order button. inflate builds
 * the view tree from the layout and passes its root to bind. bind resolves fifteen ids, wrapping
 * each of the seven included layouts in its own binding as it goes. It throws on the first missing
 * view, so callers never see a half-bound screen.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleCheckBox;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.rennolin.capsule.ui.checkout.content.TOSView;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of five rows that share CheckoutSummaryInformationRowBinding, along with delivery, ID
   * verification, medical history and payment, so code that fills one row can fill the others.
   */
  @NonNull
  public final CheckoutSummaryInformationRowBinding addressInformation;

  @NonNull
  public final LinearLayout cartContents;

  @NonNull
  public final NestedScrollView cartContentsScrollContainer;

  @NonNull
  public final CapsuleCheckBox deliveryConfirmationCheckbox;

  @NonNull
  public final CheckoutSummaryInformationRowBinding deliveryInformation;

  @NonNull
  public final LinearLayout deliveryRequirementInformation;

  @NonNull
  public final TextView deliveryRequirementTitle;

  @NonNull
  public final CheckoutSummaryInformationRowBinding idVerification;

  /**
   * A ComposeView lets this loading screen render Compose content inside the view hierarchy.
   */
  @NonNull
  public final ComposeView loadingScreen;

  @NonNull
  public final CheckoutSummaryInformationRowBinding medicalHistoryInformation;

  /**
   * Uses the no-icon variant of the summary row, unlike the five other summary rows.
   */
  @NonNull
  public final CheckoutSummaryInformationRowNoIconBinding orderSummaryInformation;

  @NonNull
  public final CheckoutOrderTotalBinding orderTotalInformation;

  @NonNull
  public final CheckoutSummaryInformationRowBinding paymentInformation;

  @NonNull
  public final CapsulePrimaryViewButton placeOrderButton;

  @NonNull
  public final TOSView termsOfServiceOrder;

  /**
   * Private and reached only from bind; the parameter order must match the argument order in bind,
   * because several parameters share a type and a swap would still compile.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckoutSummaryInformationRowBinding addressInformation,
      @NonNull LinearLayout cartContents, @NonNull NestedScrollView cartContentsScrollContainer,
      @NonNull CapsuleCheckBox deliveryConfirmationCheckbox,
      @NonNull CheckoutSummaryInformationRowBinding deliveryInformation,
      @NonNull LinearLayout deliveryRequirementInformation,
      @NonNull TextView deliveryRequirementTitle,
      @NonNull CheckoutSummaryInformationRowBinding idVerification,
      @NonNull ComposeView loadingScreen,
      @NonNull CheckoutSummaryInformationRowBinding medicalHistoryInformation,
      @NonNull CheckoutSummaryInformationRowNoIconBinding orderSummaryInformation,
      @NonNull CheckoutOrderTotalBinding orderTotalInformation,
      @NonNull CheckoutSummaryInformationRowBinding paymentInformation,
      @NonNull CapsulePrimaryViewButton placeOrderButton,
      @NonNull TOSView termsOfServiceOrder) {
    this.rootView = rootView;
    this.addressInformation = addressInformation;
    this.cartContents = cartContents;
    this.cartContentsScrollContainer = cartContentsScrollContainer;
    this.deliveryConfirmationCheckbox = deliveryConfirmationCheckbox;
    this.deliveryInformation = deliveryInformation;
    this.deliveryRequirementInformation = deliveryRequirementInformation;
    this.deliveryRequirementTitle = deliveryRequirementTitle;
    this.idVerification = idVerification;
    this.loadingScreen = loadingScreen;
    this.medicalHistoryInformation = medicalHistoryInformation;
    this.orderSummaryInformation = orderSummaryInformation;
    this.orderTotalInformation = orderTotalInformation;
    this.paymentInformation = paymentInformation;
    this.placeOrderButton = placeOrderButton;
    this.termsOfServiceOrder = termsOfServiceOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent still provides layout parameters; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical order of id names, so if both loading_screen and
    // payment_information are missing, the message names loading_screen, the earlier one.
    missingId: {
      id = R.id.address_information;
      // Included layouts are found as plain Views, because the field type is a binding rather than
      // a view.
      View addressInformation = ViewBindings.findChildViewById(rootView, id);
      if (addressInformation == null) {
        break missingId;
      }
      // Wrapping happens right after each include is found, so any failure in the nested bind
      // surfaces before later ids are checked.
      CheckoutSummaryInformationRowBinding binding_addressInformation = CheckoutSummaryInformationRowBinding.bind(addressInformation);

      id = R.id.cart_contents;
      LinearLayout cartContents = ViewBindings.findChildViewById(rootView, id);
      if (cartContents == null) {
        break missingId;
      }

      id = R.id.cart_contents_scroll_container;
      NestedScrollView cartContentsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartContentsScrollContainer == null) {
        break missingId;
      }

      id = R.id.delivery_confirmation_checkbox;
      // findChildViewById is generic; if a view with this id has a different class, the assignment
      // throws ClassCastException rather than returning null.
      CapsuleCheckBox deliveryConfirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryConfirmationCheckbox == null) {
        break missingId;
      }

      id = R.id.delivery_information;
      View deliveryInformation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInformation == null) {
        break missingId;
      }
      CheckoutSummaryInformationRowBinding binding_deliveryInformation = CheckoutSummaryInformationRowBinding.bind(deliveryInformation);

      id = R.id.delivery_requirement_information;
      LinearLayout deliveryRequirementInformation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRequirementInformation == null) {
        break missingId;
      }

      id = R.id.delivery_requirement_title;
      TextView deliveryRequirementTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRequirementTitle == null) {
        break missingId;
      }

      id = R.id.id_verification;
      View idVerification = ViewBindings.findChildViewById(rootView, id);
      if (idVerification == null) {
        break missingId;
      }
      CheckoutSummaryInformationRowBinding binding_idVerification = CheckoutSummaryInformationRowBinding.bind(idVerification);

      id = R.id.loading_screen;
      ComposeView loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.medical_history_information;
      View medicalHistoryInformation = ViewBindings.findChildViewById(rootView, id);
      if (medicalHistoryInformation == null) {
        break missingId;
      }
      CheckoutSummaryInformationRowBinding binding_medicalHistoryInformation = CheckoutSummaryInformationRowBinding.bind(medicalHistoryInformation);

      id = R.id.order_summary_information;
      View orderSummaryInformation = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryInformation == null) {
        break missingId;
      }
      // The order summary needs its own binding class because its layout lacks the icon the other
      // rows have.
      CheckoutSummaryInformationRowNoIconBinding binding_orderSummaryInformation = CheckoutSummaryInformationRowNoIconBinding.bind(orderSummaryInformation);

      id = R.id.order_total_information;
      View orderTotalInformation = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalInformation == null) {
        break missingId;
      }
      // The order total has its own binding type, separate from the summary rows.
      CheckoutOrderTotalBinding binding_orderTotalInformation = CheckoutOrderTotalBinding.bind(orderTotalInformation);

      id = R.id.payment_information;
      View paymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformation == null) {
        break missingId;
      }
      CheckoutSummaryInformationRowBinding binding_paymentInformation = CheckoutSummaryInformationRowBinding.bind(paymentInformation);

      id = R.id.place_order_button;
      // Custom view types such as this button and TOSView are matched only by id; their class is
      // enforced by the cast at assignment.
      CapsulePrimaryViewButton placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.terms_of_service_order;
      TOSView termsOfServiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceOrder == null) {
        break missingId;
      }

      // Sixteen arguments, the root plus fifteen children, passed in the constructor's parameter
      // order; the root must be a ConstraintLayout or the cast throws.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, binding_addressInformation,
          cartContents, cartContentsScrollContainer, deliveryConfirmationCheckbox,
          binding_deliveryInformation, deliveryRequirementInformation, deliveryRequirementTitle,
          binding_idVerification, loadingScreen, binding_medicalHistoryInformation,
          binding_orderSummaryInformation, binding_orderTotalInformation, binding_paymentInformation,
          placeOrderButton, termsOfServiceOrder);
    }
    // id holds whichever lookup broke out, so the message names exactly the view that stopped
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
