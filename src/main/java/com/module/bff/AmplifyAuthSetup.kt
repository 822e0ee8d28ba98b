/*
 * Registers the Cognito auth plugin with Amplify and then configures Amplify for the given
 * environment; the plugin is added before configure so the configuration applies to it.
 */
package com.module.bff

import android.content.Context
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.rennolin.capsule.core.amplify.CapsuleAmplifyConfiguration
import com.module.bff.models.environment.Environment

object AmplifyAuthSetup {

    fun initialize(environment: Environment, context: Context) {
        Amplify.addPlugin(AWSCognitoAuthPlugin())

        Amplify.configure(
            CapsuleAmplifyConfiguration.getConfiguration(environment),
            context
        )
    }
}
