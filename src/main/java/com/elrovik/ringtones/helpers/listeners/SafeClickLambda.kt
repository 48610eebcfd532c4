/*
 * Wraps a view callback as a function object that forwards every invocation unchanged.
 */
package com.elrovik.ringtones.helpers.listeners

import android.view.View

class SafeClickLambda(private val listener: (view: View) -> Unit) : (View) -> Unit {

    override fun invoke(view: View) {
        listener(view)
    }
}
