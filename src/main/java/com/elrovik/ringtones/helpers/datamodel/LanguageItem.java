/*
 * Holds one selectable language entry (code, display name, flag resource and a selection flag),
 * with value-based equality and hashing over all four fields.
 */
package com.elrovik.ringtones.helpers.datamodel;

import common.CommonUtils;

import hashing.HashUtils;

public final class LanguageItem {
    public final String languageCode;
    public final String languageName;
    public final int countryFlag;
    /**
     * This is the only mutable field, and it takes part in equals and hashCode, so toggling it
     * changes the item's hash; an item stored in a hash-based set or map must not be toggled while
     * it is there.
     */
    public boolean isSelected;

    public LanguageItem(String languageCode, int countryFlag, String languageName) {
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.countryFlag = countryFlag;
        this.isSelected = false;
    }

    /**
     * The fields are combined in the same order equals compares them, each step multiplied by 31,
     * so equal items give equal hashes; a null languageCode would throw here.
     */
    public final int hashCode() {
        int hash = this.languageCode.hashCode();
        return ((HashUtils.combine(this.languageName, hash * 31, 31) + this.countryFlag) * 31) + (this.isSelected ? 1 : 0);
    }

    /**
     * Unlike hashCode, string fields are compared through CommonUtils.areEqual rather than being
     * dereferenced directly.
     */
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LanguageItem)) return false;
        LanguageItem other = (LanguageItem) o;
        if (!CommonUtils.areEqual(this.languageCode, other.languageCode)) return false;
        if (!CommonUtils.areEqual(this.languageName, other.languageName)) return false;
        if (this.countryFlag != other.countryFlag) return false;
        return this.isSelected == other.isSelected;
    }

    public final String toString() {
        boolean selected = this.isSelected;
        return "LanguageItem(languageCode=" + this.languageCode +
               ", languageName=" + this.languageName +
               ", countryFlag=" + this.countryFlag +
               ", isSelected=" + selected + ")";
    }
}
