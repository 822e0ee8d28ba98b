/*
 * Holds the delivery address map verification screen's state and compares the user's edited
 * instructions and doorman choice with the saved ones. getAddressInstructions supplies the saved
 * pair, taking the address cache over the order's address. The change checks and
 * hasPriorInstructions all build on that pair.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import android.content.res.Resources
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.bff.util.AddressCache
import com.module.core.models.OrderDetail

data class DeliveryAddressMapVerificationViewState(
  val showProgressBar: Boolean,
  val orderDetail: OrderDetail? = null,
  val isLeaveWithDoormanChecked: Boolean,
  val deliveryInstructionsValue: String = String(),
  val errorDisplayModel: ErrorDisplayModel? = null,
  val isError: Boolean = false,
  val errorMessage: Int? = null
) {
  val shouldShowMap = orderDetail?.deliveryAddress?.latitude != null
  /**
   * Computed once when the state is built, while hasChanges and its helpers read the cache again
   * on every call.
   */
  val hasPriorInstructions = getAddressInstructions().first.isNotEmpty() || getAddressInstructions().second
  val showError get() = errorDisplayModel != null

  fun hasChanges() = didInstructionChange() || didDoormanChange()

  fun didInstructionChange() = getAddressInstructions().first != deliveryInstructionsValue

  fun didDoormanChange() = getAddressInstructions().second != isLeaveWithDoormanChecked

  // Values from the address cache, when present, take precedence over the order's address.
  fun getAddressInstructions(): Pair<String, Boolean> {
    // Without an order or address the saved pair is empty text and false, so typing any text or
    // checking the doorman box counts as a change.
    val orderDetail = orderDetail ?: return Pair(String(), false)
    val deliveryAddress = orderDetail.deliveryAddress ?: return Pair(String(), false)

    var instructions = deliveryAddress.instructions.orEmpty()
    var isDoormanChecked = deliveryAddress.isDoorman

    val cachedAddress = AddressCache.getCachedAddressById(deliveryAddress.id)
    if (cachedAddress != null) {
      instructions = cachedAddress.instructions.orEmpty()
      isDoormanChecked = cachedAddress.isDoorman
    }

    return Pair(instructions, isDoormanChecked)
  }

  fun getDeliveryAddressMapVerificationDisplayModel(resources: Resources) = orderDetail?.let { DeliveryMapVerificationDisplayModel.fromOrderDetail(it, resources) }
}
