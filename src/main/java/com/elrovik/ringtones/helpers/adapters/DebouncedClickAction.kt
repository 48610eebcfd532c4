package com.elrovik.ringtones.helpers.adapters

import binding.BoundClickHandler

/**
 * Each call runs action once, with no extra timing logic.
 */
class DebouncedClickAction(
    private val action: BoundClickHandler
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
