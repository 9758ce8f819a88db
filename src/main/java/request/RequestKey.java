package request;

/**
 * What a filter is made for: the name of the request field it filters on.
 */
public final class RequestKey {

    public final String name;

    public RequestKey(String name) {
        this.name = name;
    }
}
