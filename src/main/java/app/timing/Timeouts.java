/*
 * Supplies a constant default timeout of 60; the private constructor leaves only instance.
 */
package app.timing;

public final class Timeouts
{
    public static final Timeouts instance = new Timeouts();

    public static final int getDefaultTimeout()
    {
        return 60;
    }

    private Timeouts()
    {
        // Intentionally left empty.
    }
}
