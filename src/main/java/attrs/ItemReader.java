package attrs;

/** Reads the id and the checkable flag of a menu item entry. */
public interface ItemReader {
    int itemId(Object entry);

    boolean isCheckable(Object entry);
}
