package table;

/**
 * The provider FlatTable uses when none was set: the plain TableProvider.
 */
public final class DefaultTableProvider extends TableProvider {
}
