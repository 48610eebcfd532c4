package concurrent;

/** A result that is produced later, such as a requested ad. */
public interface Deferred {
}
