package co.valmera.app.data.model.wellenia.safetynet;

import com.google.gson.annotations.SerializedName;

/**
 * The device-attestation settings the home feed's safety-net card hands the app: the nonce to
 * attest with, the keys of the attestation service and whether it is Play Integrity (with the
 * cloud project number) rather than the older SafetyNet attestation.
 */
public class SafetyNetResponse {
    @SerializedName("apiKey")
    private String apiKey;

    @SerializedName("nonce")
    private String nonce;

    @SerializedName("projectId")
    private String projectId;

    @SerializedName("isPlayIntegrityOn")
    private boolean playIntegrityOn;

    public String getApiKey() {
        return apiKey;
    }

    public String getNonce() {
        return nonce;
    }

    public String getProjectId() {
        return projectId;
    }

    public boolean isPlayIntegrityOn() {
        return playIntegrityOn;
    }
}
