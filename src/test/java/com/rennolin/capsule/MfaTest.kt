package com.rennolin.capsule

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import org.junit.Test

/** An account marked for MFA verifies its sign-in with the code sent by SMS. */
class MfaTest : AppTest() {
    @Test
    fun codeFromTheSmsReachesHomeAfterTheEmptyAndWrongCodesAreRefused() {
        openLogin()
        logIn("sam@example.com", PASSWORD)
        waitForScreen("MFAEducationFragment")
        waitForText(activity.getString(R.string.confirm_its_you))
        click(activity.getString(R.string.next))
        waitForScreen("MFACodeFragment")

        click(activity.getString(R.string.continue_button))
        waitForText(activity.getString(R.string.enter_verification_code))
        click(R.id.positive_button)

        type("000000", field = "code_input")
        click(activity.getString(R.string.continue_button))
        waitForText(activity.getString(R.string.err_invalid_code))

        type(checkNotNull(AWSCognitoAuthPlugin.lastSmsCode), field = "code_input")
        click(activity.getString(R.string.continue_button))
        // The device has strong biometrics, so the verified sign-in first offers enrolment.
        waitForText(activity.getString(R.string.turn_on_biometrics_title))
        click(activity.getString(R.string.cancel))
        waitForScreen("MainFragment", "HomeFragment")
    }
}
