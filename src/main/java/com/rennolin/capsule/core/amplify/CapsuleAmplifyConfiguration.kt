/*
 * Builds an Amplify configuration that contains only the auth category. The Cognito user pool id,
 * app client id, endpoint and region are read from the given Environment and interpolated into a
 * JSON template. That text is then parsed into a JSONObject and handed to the Amplify builder.
 */
package com.rennolin.capsule.core.amplify

import com.amplifyframework.core.AmplifyConfiguration
import com.module.bff.models.environment.Environment
import org.json.JSONObject

object CapsuleAmplifyConfiguration {

    fun getConfiguration(
        environment: Environment
    ): AmplifyConfiguration {
        val cognitoPoolId = environment.cognitoPoolId
        val cognitoRegion = environment.cognitoRegion

        val configuration = """
            {
              "auth": {
                "plugins": {
                  "awsCognitoAuthPlugin": {
                    "IdentityManager": {
                      "Default": {}
                    },
                    "CognitoUserPool": {
                      "Default": {
                        "PoolId": "$cognitoPoolId",
                        "AppClientId": "${environment.cognitoClientId}",
                        "Endpoint": "${environment.cognitoURL}",
                        "Region": "$cognitoRegion"
                      }
                    }
                  }
                }
              }
            }
            """.trimIndent()
        // JSONObject throws JSONException if the interpolated text is not valid JSON; the dev menu
        // is switched off before building.
        return AmplifyConfiguration.builder(JSONObject(configuration))
            .devMenuEnabled(false)
            .build()
    }
}
