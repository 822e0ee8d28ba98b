/*
 * Holds the doctor search form fields, and each text field is paired with an optional error
 * message that is null when there is no error.
 */
package com.rennolin.capsule.ui.transfermedication.doctor

import com.module.api.data.utils.utils.UIText

data class DoctorSearchViewState(
    val doctorName: String = "",
    val doctorNameError: UIText? = null,
    val doctorPhoneNumber: String = "",
    val doctorPhoneNumberError: UIText? = null,
) {
    /**
     * Declared in the class body, so it is always true and is left out of equals, hashCode,
     * toString and copy.
     */
    val nextEnabled = true
}
