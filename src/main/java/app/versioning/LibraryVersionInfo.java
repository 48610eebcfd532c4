/*
 * Turns sets of LibraryVersion entries into one space-separated name/version string. The summary
 * is fixed at construction, and describe appends the entries currently held in a TaggedHolder's
 * set.
 */
package app.versioning;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {

    public final String versionSummary;
    public final TaggedHolder owner;

    public LibraryVersionInfo(Set set, TaggedHolder taggedHolder) {
        this.versionSummary = joinVersions(set);
        this.owner = taggedHolder;
    }

    /**
     * Entries appear in the set's iteration order with a space only between them: {a/1, b/2} gives
     * "a/1 b/2" and an empty set gives "". Elements that are not LibraryVersion fail the cast.
     */
    public static String joinVersions(Set set) {
        StringBuilder result = new StringBuilder();
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
            LibraryVersion next = (LibraryVersion) iterator.next();
            result.append(next.libraryName);
            result.append('/');
            result.append(next.version);
            if (iterator.hasNext()) {
                result.append(' ');
            }
        }
        return result.toString();
    }

    /**
     * The owner must be a TaggedHolder whose value is a Set. When that set is empty the stored
     * summary is returned unchanged; otherwise a space and the owner's joined entries follow it.
     */
    public final String describe() {
        Set set = owner.getUnmodifiableSet();
        if (set.isEmpty()) {
            return versionSummary;
        }
        return versionSummary + " " + joinVersions(owner.getUnmodifiableSet());
    }
}
