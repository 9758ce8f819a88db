package co.valmera.app.data.network.env;

/**
 * A network environment exposed by its name.
 */
public interface NetworkConfig {
    String getName();
}
