package app.versioning;

/** A source of one library version value. */
public interface VersionSource {
}
