/*
 * Renders CreateAccountContent in two fixed states, each kept alive by its own remembered local
 * state rather than a view model. Each lambda remembers six values: five strings starting empty
 * and a nullable Gender starting null. It passes each value to CreateAccountContent together with
 * a callback that writes the new value back, so an edit changes the state and recomposition shows
 * it. Both lambdas pass isLoading false, submitButtonEnabled true and error null, and their
 * submit, URL and back callbacks do nothing. The second lambda also loads one error string per
 * field from resources and passes it in, formatting the password message with the argument "6".
 */
package com.rennolin.capsule.ui.onboarding.createaccount.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R
import com.module.core.models.Gender

/**
 * Nesting the holder objects means each lambda is built once, when its object is first used, and
 * every caller that reads the property gets that same lambda instance.
 */
object ComposableSingletons {

    /**
     * Both lambdas are internal var, so any code in the module can replace them, and a caller
     * invokes whatever lambda is stored when it reads the property.
     */
    object CreateAccountContentKt {
        /**
         * remember keeps each value across recompositions, but a fresh composition of this lambda
         * starts again from empty strings and no gender. For example, typing "A" into the
         * first-name field calls onFirstNameChanged("A"), which sets firstName; the next
         * recomposition passes "A" back as firstName. Every error message is null here.
         */
        internal var lambda_1: @Composable () -> Unit = {
            var firstName               by remember { mutableStateOf("") }
            var lastName                by remember { mutableStateOf("") }
            var birthday                by remember { mutableStateOf("") }
            var selectedGender          by remember { mutableStateOf<Gender?>(null) }
            var yourMobileNumber        by remember { mutableStateOf("") }
            var yourPassword            by remember { mutableStateOf("") }

            CreateAccountContent(
                isLoading                 = false,
                firstName            = firstName,
                firstNameErrorMessage     = null,
                onFirstNameChanged        = { firstName = it },

                lastName             = lastName,
                lastNameErrorMessage      = null,
                onLastNameChanged         = { lastName = it },

                dateOfBirth             = birthday,
                dateOfBirthErrorMessage      = null,
                onDateOfBirthChanged         = { birthday = it },

                selectedGender       = selectedGender,
                genderErrorMessage  = null,
                onSelectGender          = { selectedGender = it },

                mobileNumber     = yourMobileNumber,
                mobileNumberErrorMessage   = null,
                onMobileNumberChanged = { yourMobileNumber = it },

                password         = yourPassword,
                passwordErrorMessage  = null,
                onPasswordChanged     = { yourPassword = it },

                onSubmitButtonClicked     = { /* no-op */ },
                submitButtonEnabled            = true,
                onUrlClicked = { },
                onBackButtonClicked = { },
                error = null,
                )
        }

        /**
         * Same content with validation error messages shown for every field.
         */
        internal var lambda_2: @Composable () -> Unit = {
            var firstName               by remember { mutableStateOf("") }
            var lastName                by remember { mutableStateOf("") }
            var birthday                by remember { mutableStateOf("") }
            var selectedGender          by remember { mutableStateOf<Gender?>(null) }
            var yourMobileNumber        by remember { mutableStateOf("") }
            var yourPassword            by remember { mutableStateOf("") }

            // sample error messages for each input
            val firstNameErr   = stringResource(R.string.input_err_empty_first_name)
            val lastNameErr    = stringResource(R.string.input_err_empty_last_name)
            val birthdayErr    = stringResource(R.string.input_err_empty_date_of_birth)
            val genderErr      = stringResource(R.string.input_err_empty_birth_sex)
            val yourMobileErr  = stringResource(R.string.input_err_empty_your_mobile_number)
            val yourPassErr    = stringResource(
                R.string.input_err_password_min_chars,
                "6"
            )

            CreateAccountContent(
                isLoading                 = false,
                firstName            = firstName,
                firstNameErrorMessage     = firstNameErr,
                onFirstNameChanged        = { firstName = it },

                lastName             = lastName,
                lastNameErrorMessage      = lastNameErr,
                onLastNameChanged         = { lastName = it },

                dateOfBirth             = birthday,
                dateOfBirthErrorMessage      = birthdayErr,
                onDateOfBirthChanged         = { birthday = it },

                selectedGender       = selectedGender,
                genderErrorMessage  = genderErr,
                onSelectGender          = { selectedGender = it },

                mobileNumber     = yourMobileNumber,
                mobileNumberErrorMessage   = yourMobileErr,
                onMobileNumberChanged = { yourMobileNumber = it },

                password         = yourPassword,
                passwordErrorMessage  = yourPassErr,
                onPasswordChanged     = { yourPassword = it },

                onSubmitButtonClicked     = { },
                submitButtonEnabled            = true,
                onUrlClicked = { },
                onBackButtonClicked = { },
                error = null,
                )
        }
    }
}
