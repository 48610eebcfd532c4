/*
 * Immutable value that pairs a library name with a version string and rejects null for either at
 * construction. Equality and hashing combine both fields, so instances with equal name and version
 * are interchangeable as map keys or set members, and toString renders both fields in a braced
 * form.
 */
package app.versioning;

import text.StringConcat;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    /**
     * The name is checked before the version is examined, so when both are null the exception
     * message names libraryName.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LibraryVersion)) {
            return false;
        } else {
            LibraryVersion libraryVersion = (LibraryVersion) o;
            return libraryVersion.libraryName
                    .equals(this.libraryName) && libraryVersion.version.equals(this.version);
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with the constant 1000003 before XOR-ing in the version hash, so
        // swapping name and version usually changes the result.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(libraryName);
        sb.append(", version=");
        return StringConcat.finish(sb, version, "}");
    }
}
