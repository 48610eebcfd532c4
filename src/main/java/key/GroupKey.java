/*
 * Wraps a single name, set to "_root_" by its only constructor, and uses that name for equality
 * through Equality.areEqual, for the hash code and as its string form; objects of another class
 * never compare equal.
 */
package key;

import util.Equality;

public final class GroupKey {
    public final String name;

    public GroupKey() {
        this.name = "_root_";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof GroupKey)) {
            return false;
        }

        GroupKey groupKey = (GroupKey) obj;

        if (!Equality.areEqual(this.name, groupKey.name)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
