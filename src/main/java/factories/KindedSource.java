package factories;

import app.versioning.VersionSource;

/** Names which version value LibraryVersionProvider reads: 13 target SDK, 14 min SDK, 15 form factor, else installer. */
public final class KindedSource implements VersionSource {
    public final int kind;

    public KindedSource(int kind) {
        this.kind = kind;
    }
}
