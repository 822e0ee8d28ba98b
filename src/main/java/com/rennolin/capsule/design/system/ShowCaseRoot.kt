/*
 * Marks the Showkase root module; the browser intent names this class by its full path.
 */
package com.rennolin.capsule.design.system

import com.airbnb.android.showkase.annotation.ShowkaseRoot
import com.airbnb.android.showkase.annotation.ShowkaseRootModule

@ShowkaseRoot
class ShowCaseRoot : ShowkaseRootModule
