/*
 * Display modes for the medication search component; the view state defaults to INVISIBLE.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.main

enum class MedSearchComponentState {
    INVISIBLE,
    COLLAPSED,
    EXPANDED
}
