/*
 * No-op action for places that need a callback where nothing should happen.
 */
package com.rennolin.capsule.ui.insurance.list

private object ModalContentPreviewAction : () -> Unit {
    override fun invoke() {}
}
