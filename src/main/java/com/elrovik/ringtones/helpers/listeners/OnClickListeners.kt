/*
 * Extension form of SafeClickListeners.setSafeOnClickListener, letting Kotlin code call it on the
 * view itself.
 */
package com.elrovik.ringtones.helpers.listeners

import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    SafeClickListeners.setSafeOnClickListener(this, onSafeClick)
}
