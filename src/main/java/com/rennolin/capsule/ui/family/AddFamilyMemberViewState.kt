/*
 * Immutable UI state for adding a family member: the chosen gender, whether to show a gender
 * error, a loading flag and an optional error model.
 */
package com.rennolin.capsule.ui.family

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.models.Gender

data class AddFamilyMemberViewState(
    val selectedGender: Gender? = null,
    val displayGenderError: Boolean = false,
    val isLoading: Boolean = false,
    val errorDisplayModel: ErrorDisplayModel? = null,
) {
    /**
     * Both flags are computed once from selectedGender when the object is built, so both are false
     * while no gender is chosen; copy() computes them again.
     */
    val isMaleSelected: Boolean = selectedGender == Gender.MALE
    val isFemaleSelected: Boolean = selectedGender == Gender.FEMALE
}
