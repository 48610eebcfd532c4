/*
 * Holds the single SharedFactory, so every reader of value gets the same handler and executor.
 */
package consent;

import loader.SharedFactory;

public final class Shared {
    public static final SharedFactory value = new SharedFactory();
}
