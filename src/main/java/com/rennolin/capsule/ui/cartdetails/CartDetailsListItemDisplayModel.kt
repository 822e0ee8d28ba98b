/*
 * Holds preformatted text for one cart details row, where dosage counts as shown only when its
 * text is non-empty.
 */
package com.rennolin.capsule.ui.cartdetails

data class CartDetailsListItemDisplayModel(
  val id: String,
  val name: String,
  val dosageQuantity: String,
  val price: String,
  val cartQuantity: Int,
  val showCartQuantity: Boolean,
  val localProductId: String
) {

  val showDosageQuantity: Boolean
    get() = dosageQuantity.isNotEmpty()

}
