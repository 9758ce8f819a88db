/*
 * ResultState subtype carrying two immutable ints, width and height, set once in the constructor.
 */
package app.result;

public final class ParticipantCountEvent extends ResultState {
    public final int width;
    public final int height;

    public ParticipantCountEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Only height has a getter; width is read through its public field.
     */
    public final int getHeight() {
        return this.height;
    }
}
