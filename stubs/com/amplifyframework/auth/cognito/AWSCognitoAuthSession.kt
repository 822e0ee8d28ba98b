/*
 * Stand-in for Amplify's Cognito auth plugin (com.amplifyframework:aws-auth-cognito, which can't
 * reach a user pool here): the session that AWSCognitoAuthPlugin.fetchAuthSession hands out.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.AuthSessionResult

class AWSCognitoAuthSession(
    isSignedIn: Boolean,
    val userPoolTokens: AuthSessionResult<AWSCognitoUserPoolTokens>,
) : AuthSession(isSignedIn)

/** The user pool tokens of a signed-in session; the access token is what the BFF stand-in checks. */
class AWSCognitoUserPoolTokens(val accessToken: String?)
