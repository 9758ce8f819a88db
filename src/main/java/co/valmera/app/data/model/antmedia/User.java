/*
 * Gson fills id, name and imageUrl for a chat sender. No setters exist, so the values stay as
 * parsed; a missing "id" leaves the primitive at 0.
 */
package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * The sender of a live-session chat message.
 */
public class User {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("imageUrl")
    private String imageUrl;

    public User(int id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
