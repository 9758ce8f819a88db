/*
 * A folder as Gson reads it. The name, tags and createdByName getters never return null: they
 * substitute an empty string or a new list when the JSON held null. getId can still return null.
 */
package co.valmera.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.valmera.app.data.model.base.NameId;

/**
 * A resource folder (study material or videos): its name, tags and who made it.
 */
public class FolderModel {
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name = "";

    @SerializedName("tags")
    private ArrayList<NameId> tags = new ArrayList<>();

    @SerializedName("createdByName")
    private String createdByName = "";

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Gson can write null over the field initializer when the JSON value is null, so the getter
     * guards again.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * On null, this returns a new list that is not stored, so items added to it are lost.
     */
    public ArrayList<NameId> getTags() {
        return tags == null ? new ArrayList<>() : tags;
    }

    public void setTags(ArrayList<NameId> tags) {
        this.tags = tags;
    }

    public String getCreatedByName() {
        return createdByName == null ? "" : createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }
}
