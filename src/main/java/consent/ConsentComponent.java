/*
 * Plain holder of the consent graph's nodes: every field is public and null until wiring sets it,
 * so a node read before that gets null.
 */
package consent;

/** The consent component graph, wired by TaggedHolder.createAppServices. */
public final class ConsentComponent {
    public ConsentComponent self;
    public ValueProvider appProvider;
    public ValueProvider storeProvider;
    public ValueProvider defaultsProvider;
    public Object componentRef;
    public ValueProvider executorProvider;
    public ValueProvider infoProvider;
    public ValueProvider sharedProvider;
    public ValueProvider deviceProvider;
    public FormSource formProvider;
    public ValueProvider managerProvider;
    public ValueProvider managerCache;
}
