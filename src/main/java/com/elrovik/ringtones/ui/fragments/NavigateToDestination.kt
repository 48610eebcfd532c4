/*
 * Navigates from a fragment with fixed directions, but only while that fragment is attached and
 * still sits at the expected destination.
 */
package com.elrovik.ringtones.ui.fragments

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

class NavigateToDestination(
    private val fragment: BaseFragment<*>,
    private val destinationId: Int,
    private val directions: NavDirections,
) {
    operator fun invoke() {
        if (fragment.isAdded) {
            // After the first navigation moves away, a repeated call sees a different destination
            // and does nothing.
            if (fragment.findNavController().currentDestination?.id == destinationId) {
                fragment.findNavController()
                    .navigate(directions.actionId, directions.arguments, null)
            }
        }
    }
}
