/*
 * Builds a component's instance, taking whatever it depends on from the container.
 */
package components;

import container.Dependencies;

public interface ComponentCreator {
    Object create(Dependencies container);
}
