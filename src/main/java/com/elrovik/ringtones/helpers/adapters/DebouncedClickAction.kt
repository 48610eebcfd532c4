/*
 * Adapts a DebounceClickHandler to a plain no-argument function that calls it.
 */
package com.elrovik.ringtones.helpers.adapters

import bindings.DebounceClickHandler

class DebouncedClickAction(
    private val action: DebounceClickHandler
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
