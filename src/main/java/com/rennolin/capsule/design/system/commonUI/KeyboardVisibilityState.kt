/*
 * The two values that KeyboardState reports for soft keyboard visibility.
 */
package com.rennolin.capsule.design.system.commonUI

enum class KeyboardVisibilityState {
    Opened, Closed
}
