/*
 * Discards each string it receives, so typing never changes the search field's fixed empty text.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

internal object PharmacySearchFieldLambda4OnValueChange : Function1<String, Unit> {
            override fun invoke(it: String) {
            }
        }
