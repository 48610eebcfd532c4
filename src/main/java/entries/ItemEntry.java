package entries;

/** A menu item: its id and whether it can be checked. */
public final class ItemEntry {
    public final int id;
    public final boolean checkable;

    public ItemEntry(int id, boolean checkable) {
        this.id = id;
        this.checkable = checkable;
    }
}
