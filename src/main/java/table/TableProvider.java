/*
 * Lazily creates a DefaultTableProvider on the first getInstance call and returns that same
 * instance afterwards.
 */
package table;

public abstract class TableProvider {

    public static TableProvider instance;

    public static TableProvider getInstance() {
        if(instance == null) {
            instance = new DefaultTableProvider();
        }
        return instance;
    }
}
