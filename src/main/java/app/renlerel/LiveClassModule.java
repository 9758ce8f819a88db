/*
 * Empty abstract class that declares no fields, methods or constructors beyond the default one.
 */
package app.renlerel;

public abstract class LiveClassModule {
}
