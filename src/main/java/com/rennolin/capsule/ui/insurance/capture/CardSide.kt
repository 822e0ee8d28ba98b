/*
 * Names the two sides of the card, front and back.
 */
package com.rennolin.capsule.ui.insurance.capture

enum class CardSide {
  FRONT, BACK
}
