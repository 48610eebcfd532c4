/*
 * Provides a static helper that gives a ConstraintLayout a debounced click listener by wrapping
 * the supplied handler in DebouncedClickAction and passing it to DebounceClicks.
 */
package com.elrovik.ringtones.helpers.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.DebounceClickHandler;

import clickutils.DebounceClicks;

/**
 * Binding Adapter To Avoid multiple clicks
 */
public abstract class ClickBindingAdapter {

    public static final void setDebouncedClick(ConstraintLayout view, DebounceClickHandler debounceClick) {
        DebounceClicks.setDebouncedClickListener(view, new DebouncedClickAction(debounceClick));
    }

}
