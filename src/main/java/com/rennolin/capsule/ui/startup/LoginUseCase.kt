package com.rennolin.capsule.ui.startup

/**
 * Interface defining methods for handling user login and session initialization.
 */
interface LoginUseCase {
    /**
     * Signs out the user and clears all session data.
     */
    suspend fun signOut()

    /**
     * Checks if the user is signed in and initializes the user session if so.
     * Determines whether the current intent is a supported deep link.
     *
     * @return [StartupState] containing the current startup state.
     */
    suspend fun checkAndInitializeUserSession(): StartupState
}
