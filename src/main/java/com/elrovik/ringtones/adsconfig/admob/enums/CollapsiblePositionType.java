package com.elrovik.ringtones.adsconfig.admob.enums;

/**
 * Position type of collapsible ads
 * <p>
 * 1. Top
 * <p>
 * 2. Bottom
 * <p>
 * 3. None
 */
public enum CollapsiblePositionType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    top,
    bottom,
    none
}
