/*
 * Holds one piece of offline content as a Serializable record of strings, boxed numbers and one
 * primitive long, read and written only through plain getters and setters with no checks or
 * derived values. The constructor fills seventeen fields. The rest, such as manifestUrl, hlsKey,
 * licenseUrl and the video count and duration fields, stay null until their setters run, and
 * downloadSize stays 0. The media3 Download handle is transient, so it lives only in memory and is
 * null on any copy rebuilt by Java deserialization.
 */
package co.valmera.app.data.db.offlinePlayer;

import androidx.media3.exoplayer.offline.Download;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and bytes written before such a change fail to deserialize. No
 * equals or hashCode is overridden either, so two items with the same id are still distinct
 * entries in sets and as map keys.
 */
public class ContentItem implements Serializable {
    /**
     * id, status and liveSessionId have package access, so classes in this package can read or
     * change them without going through the setters.
     */
    String id;
    private String contentName;
    private String contentHashId;
    private String contentDescription;
    Integer status;
    private String type;
    private String fileName;
    private String path;
    /**
     * None of these seven fields is set by the constructor, so each is null until its setter is
     * called.
     */
    private String manifestUrl, hlsKey, hlsKeyFileName, hlsIv, assetId, createdAt, availabiltyTimeStamp;
    private String licenseUrl;
    private String lastAccessTimeStamp;
    private String lastSyncTimeStamp;
    /**
     * Primitive, so it reads 0 rather than null when never set.
     */
    private long downloadSize;
    /**
     * Java serialization skips this transient field. Field initializers do not run on
     * deserialization, but null is also the default, so a restored item has no Download until
     * setDownload is called again.
     */
    private transient Download download = null;
    /**
     * This and the other boxed Integer and Long fields can be null; unboxing one into an int or
     * long throws NullPointerException.
     */
    private Long lastSeek;
    private Integer isEncrypted;
    private Integer videoMaxCount;
    private Integer videoCountAvailable;
    private Long videoMaxDuration;
    private Long videoDurationAvailable;
    private Integer host;
    private Integer encryptionType;
    private Integer isDurationRestricted;
    private Integer isCountRestricted;
    private Integer isSynced;
    private String videoId;
    private Integer courseId;
    private Long totalDuration;
    private String courseName;
    private Long expiryDateCourse;
    private Integer numOfflineViews;
    private Long numOfflineDuration;
    private Integer originalCourseId;
    Integer liveSessionId;
    private Integer isPdfOutside;
    private Integer subscriberId;

    /**
     * Copies its arguments straight into fields with no validation, and accepts null for every
     * String or boxed argument. liveSessionId arrives as a primitive int and is autoboxed, so
     * right after construction it is never null, while setLiveSessionId can later store null.
     */
    public ContentItem(String id,
                       String contentName,
                       String contentDescription,
                       Integer status,
                       String type,
                       String path,
                       Integer courseId,
                       String videoId,
                       Long totalDuration,
                       String courseName,
                    Long expiryDateCourse, Integer numOfflineViews, Long numOfflineDuration, Integer originalCourseId, Integer subscriberId, String contentHashId,
                    int liveSessionId) {
        this.id = id;
        this.contentName = contentName;
        this.contentDescription = contentDescription;
        this.status = status;
        this.type = type;
        this.path = path;
        this.courseId = courseId;
        this.videoId = videoId;
        this.totalDuration = totalDuration;
        this.courseName = courseName;
        this.expiryDateCourse = expiryDateCourse;
        this.numOfflineViews = numOfflineViews;
        this.numOfflineDuration = numOfflineDuration;
        this.originalCourseId = originalCourseId;
        this.subscriberId = subscriberId;
        this.contentHashId = contentHashId;
        this.liveSessionId = liveSessionId;


    }

    public String getAssetId() {
        return assetId;
    }

    public String getAvailabiltyTimeStamp() {
        return availabiltyTimeStamp;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public String getContentHashId() {
        return contentHashId;
    }

    public String getContentName() {
        return contentName;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns null unless setDownload was called on this instance since it was created or
     * deserialized.
     */
    public Download getDownload() {
        return download;
    }

    /**
     * Returns 0 when setDownloadSize was never called, since the field is a primitive long.
     */
    public long getDownloadSize() {
        return downloadSize;
    }

    public Integer getEncryptionType() {
        return encryptionType;
    }

    public Long getExpiryDateCourse() {
        return expiryDateCourse;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHlsIv() {
        return hlsIv;
    }

    public String getHlsKey() {
        return hlsKey;
    }

    public String getHlsKeyFileName() {
        return hlsKeyFileName;
    }

    public Integer getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public Integer getIsCountRestricted() {
        return isCountRestricted;
    }

    public Integer getIsDurationRestricted() {
        return isDurationRestricted;
    }

    public Integer getIsEncrypted() {
        return isEncrypted;
    }

    public Integer getIsPdfOutside() {
        return isPdfOutside;
    }

    public Integer getIsSynced() {
        return isSynced;
    }

    public String getLastAccessTimeStamp() {
        return lastAccessTimeStamp;
    }

    public Long getLastSeek() {
        return lastSeek;
    }

    public String getLastSyncTimeStamp() {
        return lastSyncTimeStamp;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public Integer getLiveSessionId() {
        return liveSessionId;
    }

    public String getManifestUrl() {
        return manifestUrl;
    }

    public Long getNumOfflineDuration() {
        return numOfflineDuration;
    }

    public Integer getNumOfflineViews() {
        return numOfflineViews;
    }

    public Integer getOriginalCourseId() {
        return originalCourseId;
    }

    public String getPath() {
        return path;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSubscriberId() {
        return subscriberId;
    }

    public Long getTotalDuration() {
        return totalDuration;
    }

    public String getType() {
        return type;
    }

    public Integer getVideoCountAvailable() {
        return videoCountAvailable;
    }

    public Long getVideoDurationAvailable() {
        return videoDurationAvailable;
    }

    public String getVideoId() {
        return videoId;
    }

    public Integer getVideoMaxCount() {
        return videoMaxCount;
    }

    public Long getVideoMaxDuration() {
        return videoMaxDuration;
    }


    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAvailabiltyTimeStamp(String availabiltyTimeStamp) {
        this.availabiltyTimeStamp = availabiltyTimeStamp;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setContentHashId(String contentHashId) {
        this.contentHashId = contentHashId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The value is held only in memory and is dropped when the item is serialized.
     */
    public void setDownload(Download download) {
        this.download = download;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setEncryptionType(Integer encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setExpiryDateCourse(Long expiryDateCourse) {
        this.expiryDateCourse = expiryDateCourse;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHlsIv(String hlsIv) {
        this.hlsIv = hlsIv;
    }

    public void setHlsKey(String hlsKey) {
        this.hlsKey = hlsKey;
    }

    public void setHlsKeyFileName(String hlsKeyFileName) {
        this.hlsKeyFileName = hlsKeyFileName;
    }

    public void setHost(Integer host) {
        this.host = host;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCountRestricted(Integer isCountRestricted) {
        this.isCountRestricted = isCountRestricted;
    }

    public void setIsDurationRestricted(Integer isDurationRestricted) {
        this.isDurationRestricted = isDurationRestricted;
    }

    public void setIsEncrypted(Integer isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    public void setIsPdfOutside(Integer isPdfOutside) {
        this.isPdfOutside = isPdfOutside;
    }

    public void setIsSynced(Integer isSynced) {
        this.isSynced = isSynced;
    }

    public void setLastAccessTimeStamp(String lastAccessTimeStamp) {
        this.lastAccessTimeStamp = lastAccessTimeStamp;
    }

    public void setLastSeek(Long lastSeek) {
        this.lastSeek = lastSeek;
    }

    public void setLastSyncTimeStamp(String lastSyncTimeStamp) {
        this.lastSyncTimeStamp = lastSyncTimeStamp;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setLiveSessionId(Integer liveSessionId) {
        this.liveSessionId = liveSessionId;
    }

    public void setManifestUrl(String manifestUrl) {
        this.manifestUrl = manifestUrl;
    }

    public void setNumOfflineDuration(Long numOfflineDuration) {
        this.numOfflineDuration = numOfflineDuration;
    }

    public void setNumOfflineViews(Integer numOfflineViews) {
        this.numOfflineViews = numOfflineViews;
    }

    public void setOriginalCourseId(Integer originalCourseId) {
        this.originalCourseId = originalCourseId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubscriberId(Integer subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setTotalDuration(Long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoCountAvailable(Integer videoCountAvailable) {
        this.videoCountAvailable = videoCountAvailable;
    }

    public void setVideoDurationAvailable(Long videoDurationAvailable) {
        this.videoDurationAvailable = videoDurationAvailable;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoMaxCount(Integer videoMaxCount) {
        this.videoMaxCount = videoMaxCount;
    }

    public void setVideoMaxDuration(Long videoMaxDuration) {
        this.videoMaxDuration = videoMaxDuration;
    }
}
