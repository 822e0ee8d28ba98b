/*
 * Sealed base for list rows, so display code can match exhaustively over its subclasses.
 */
package com.rennolin.capsule.ui.otc.v1.uimodels

sealed class OTCListItemDisplayModel
