package events;

/** A listener of measurement events, registered once through TaggedHolder.addEventListener. */
public interface EventListener {
}
