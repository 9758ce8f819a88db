package co.valmera.app.data.model.resources;

/**
 * The result of renaming a resource: its new name, the server's message and the row it sits at,
 * so the list can update that row in place.
 */
public class ResourceRenameModel {
    private final String updatedName;
    private final String responseMessage;
    private final int renamedItemPosition;

    public ResourceRenameModel(String updatedName, String responseMessage, int renamedItemPosition) {
        this.updatedName = updatedName;
        this.responseMessage = responseMessage;
        this.renamedItemPosition = renamedItemPosition;
    }

    public String getUpdatedName() {
        return updatedName;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getRenamedItemPosition() {
        return renamedItemPosition;
    }
}
