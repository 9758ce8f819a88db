/*
 * Holds one row of the live-class participant list as a mutable bean. Two constructors fill in
 * identity, mute and hand-raise state along with the HMS peer and its metadata, and every field
 * has a setter, so that state can change in place afterwards. Nothing here talks to the room;
 * callers read the peer and metadata objects it stores.
 */
package co.valmera.app.data.model.antmedia;

import co.valmera.app.data.model.hms.HmsStudentMetaData;
import live.hms.video.sdk.models.HMSPeer;

/**
 * A participant of an HMS live class as the participants list shows it: who it is, its mute and
 * raised-hand state, its room peer and that peer's metadata. countDuplicateTutorSpecific counts
 * the connections of the same tutor in the room (2 while a duplicate is).
 */
public class HMSRoomParticipants {
    private String name;

    private String connectionID;

    private int participantImage;

    private boolean isMuted;

    private boolean isHandRaiseRequested;

    private int requestStatus;

    private int userType;

    /**
     * Two ids live side by side, this int and hmsUniqueID below, and neither constructor derives
     * one from the other.
     */
    private int uniqueID;

    private String hmsUniqueID;

    /**
     * Boxed, so it can be null as well as true or false; unboxing a null here throws a
     * NullPointerException.
     */
    private Boolean isHandRaiseStatusAccepted;

    private HMSPeer hmsPeer;

    private HmsStudentMetaData studentMetaData;

    /**
     * Set only by the longer constructor or its setter; the shorter constructor leaves it null.
     */
    private String peerImageUrl;

    /**
     * No constructor sets it, so it stays 0 until setCountDuplicateTutorSpecific runs, even for a
     * tutor who is in fact connected twice.
     */
    private int countDuplicateTutorSpecific;

    /**
     * Leaves peerImageUrl null and countDuplicateTutorSpecific 0. Otherwise it makes the same
     * assignments as the constructor below, so a new field has to be added to both.
     */
    public HMSRoomParticipants(String name, String connectionID, int participantImage, boolean isMuted, boolean isHandRaiseRequested, int requestStatus, int userType, int uniqueID, String hmsUniqueID, Boolean isHandRaiseStatusAccepted, HMSPeer hmsPeer, HmsStudentMetaData studentMetaData) {
        this.name = name;
        this.connectionID = connectionID;
        this.participantImage = participantImage;
        this.isMuted = isMuted;
        this.isHandRaiseRequested = isHandRaiseRequested;
        this.requestStatus = requestStatus;
        this.userType = userType;
        this.uniqueID = uniqueID;
        this.hmsUniqueID = hmsUniqueID;
        this.isHandRaiseStatusAccepted = isHandRaiseStatusAccepted;
        this.hmsPeer = hmsPeer;
        this.studentMetaData = studentMetaData;
    }

    /**
     * Makes the same assignments as above, plus peerImageUrl.
     */
    public HMSRoomParticipants(String name, String connectionID, int participantImage, boolean isMuted, boolean isHandRaiseRequested, int requestStatus, int userType, int uniqueID, String hmsUniqueID, Boolean isHandRaiseStatusAccepted, HMSPeer hmsPeer, HmsStudentMetaData studentMetaData, String peerImageUrl) {
        this.name = name;
        this.connectionID = connectionID;
        this.participantImage = participantImage;
        this.isMuted = isMuted;
        this.isHandRaiseRequested = isHandRaiseRequested;
        this.requestStatus = requestStatus;
        this.userType = userType;
        this.uniqueID = uniqueID;
        this.hmsUniqueID = hmsUniqueID;
        this.isHandRaiseStatusAccepted = isHandRaiseStatusAccepted;
        this.hmsPeer = hmsPeer;
        this.studentMetaData = studentMetaData;
        this.peerImageUrl = peerImageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConnectionID() {
        return connectionID;
    }

    public void setConnectionID(String connectionID) {
        this.connectionID = connectionID;
    }

    public int getParticipantImage() {
        return participantImage;
    }

    public void setParticipantImage(int participantImage) {
        this.participantImage = participantImage;
    }

    public boolean isMuted() {
        return isMuted;
    }

    /**
     * Named setMuted for the isMuted field, so the pair reads as one boolean property.
     */
    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }

    public boolean isHandRaiseRequested() {
        return isHandRaiseRequested;
    }

    public void setHandRaiseRequested(boolean isHandRaiseRequested) {
        this.isHandRaiseRequested = isHandRaiseRequested;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(int requestStatus) {
        this.requestStatus = requestStatus;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(int uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String getHmsUniqueID() {
        return hmsUniqueID;
    }

    public void setHmsUniqueID(String hmsUniqueID) {
        this.hmsUniqueID = hmsUniqueID;
    }

    /**
     * Returns the stored Boolean, which may be null; Boolean.TRUE.equals on it treats null as
     * false.
     */
    public Boolean getIsHandRaiseStatusAccepted() {
        return isHandRaiseStatusAccepted;
    }

    public void setIsHandRaiseStatusAccepted(Boolean isHandRaiseStatusAccepted) {
        this.isHandRaiseStatusAccepted = isHandRaiseStatusAccepted;
    }

    public HMSPeer getHmsPeer() {
        return hmsPeer;
    }

    public void setHmsPeer(HMSPeer hmsPeer) {
        this.hmsPeer = hmsPeer;
    }

    public HmsStudentMetaData getStudentMetaData() {
        return studentMetaData;
    }

    public void setStudentMetaData(HmsStudentMetaData studentMetaData) {
        this.studentMetaData = studentMetaData;
    }

    public String getPeerImageUrl() {
        return peerImageUrl;
    }

    public void setPeerImageUrl(String peerImageUrl) {
        this.peerImageUrl = peerImageUrl;
    }

    public int getCountDuplicateTutorSpecific() {
        return countDuplicateTutorSpecific;
    }

    /**
     * A plain overwrite with no range check; any int, 0 or negative, is kept.
     */
    public void setCountDuplicateTutorSpecific(int countDuplicateTutorSpecific) {
        this.countDuplicateTutorSpecific = countDuplicateTutorSpecific;
    }
}
