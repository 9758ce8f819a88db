/*
 * Holds one video resource as Gson reads it from a folder page (the videos of
 * FreeResourceV2ApiModel) and exposes each field through a plain getter and setter pair. The flags
 * isHidden, isLive and speedControl are boxed Integers. A key missing from the reply therefore
 * leaves the flag null rather than 0, so callers must check for null before comparing the flag to
 * a YesNo value or unboxing it.
 */
package co.valmera.app.data.model.resources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.valmera.app.data.model.base.NameId;

/**
 * A video resource of a batch or of the free resources.
 */
public class ResourceItem {
    /**
     * Boxed, so it stays null when the reply has no id key.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    /** Where the video is hosted (VideoConstants.HostType). */
    @SerializedName("type")
    private String type;

    /** YesNo: hidden from students. */
    @SerializedName("isHidden")
    private Integer isHidden;

    /** YesNo: a live stream. */
    @SerializedName("isLive")
    private Integer isLive;

    /** As the server gives it, e.g. "00:12:30". */
    @SerializedName("duration")
    private String duration;

    /**
     * Null when the reply has no tags key, so callers must check before iterating.
     */
    @SerializedName("tags")
    private ArrayList<NameId> tags;

    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    @SerializedName("createdByName")
    private String createdByName;

    @SerializedName("url")
    private String url;

    /** The video's key on its host (e.g. a YouTube id). */
    @SerializedName("key")
    private String key;

    @SerializedName("host")
    private String host;

    @SerializedName("contentHashId")
    private String contentHashId;

    /** YesNo: whether playback speed may be changed. */
    @SerializedName("speedControl")
    private Integer speedControl;

    @SerializedName("watermarkUrl")
    private String watermarkUrl;

    /**
     * Returns the boxed value as is; assigning a null id to an int throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Integer isHidden) {
        this.isHidden = isHidden;
    }

    public Integer getIsLive() {
        return isLive;
    }

    public void setIsLive(Integer isLive) {
        this.isLive = isLive;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it change this item's
     * tags.
     */
    public ArrayList<NameId> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list reference without copying; later edits by the caller show here.
     */
    public void setTags(ArrayList<NameId> tags) {
        this.tags = tags;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getContentHashId() {
        return contentHashId;
    }

    public void setContentHashId(String contentHashId) {
        this.contentHashId = contentHashId;
    }

    /**
     * May be null when the key is absent; unboxing it, as in a comparison with an int, would
     * throw.
     */
    public Integer getSpeedControl() {
        return speedControl;
    }

    public void setSpeedControl(Integer speedControl) {
        this.speedControl = speedControl;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }
}
