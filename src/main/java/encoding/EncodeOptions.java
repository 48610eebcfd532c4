package encoding;

/** Options of an encoding (none are used by the stream encoder). */
public final class EncodeOptions {
}
