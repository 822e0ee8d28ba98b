/*
 * Declares two constants, MAP and LIST, naming how results are displayed.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

enum class ResultsDisplayMode { MAP, LIST }
