/*
 * Uploads a chat message's local attachment on a background thread and reports the outcome through
 * a ResultReceiver taken from the incoming Message. doInBackground unpacks the receiver and the
 * MessageV2 from the Message's data bundle. uploadAttachment then asks the backend for a signed
 * upload URL through requestUploadUrl, which blocks until the response arrives, and hands the file
 * to an S3FileUploader. Success sends code 1 with the message carrying its new attachment URL,
 * while failure at either step marks the message NOT_SENT and sends code 2. An optional
 * UploadResultListener is given the Message's arg1 once doInBackground has finished its work.
 */
package co.valmera.app.ui.common.chat;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.chatV2.MessageStatus;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.s3Upload.UploadResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.ErrorLogger;
import co.valmera.app.utils.FileUtils;
import co.valmera.app.utils.S3FileUploader;
import co.valmera.app.utils.StringUtils2;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import upload.UploadCallback;

/**
 * This is an AsyncTask to upload the attachment of a chat message.
 * Once it's finished it sends the result to the ResultReceiver passed with the message
 */
public class AttachmentUploadTask extends AsyncTask<Message, Void, Void> {

    public static String TAG = "b";
    public DataManager dataManager;
    public UploadResultListener listener;

    public AttachmentUploadTask(DataManager dataManager){
        this.dataManager = dataManager;
    }

    /**
     * Only the first Message is used; any others passed to execute are ignored.
     */
    @Override
    public Void doInBackground(Message... messages){
        Message message = messages[0];
        Bundle bundle = message.getData();

        // Both values are read from the bundle under fixed keys, so the sender must store them as
        // "param_result_receiver" and "param_message"; either may come back null.
        final ResultReceiver resultReceiver = bundle.getParcelable("param_result_receiver");
        final MessageV2 message1 = bundle.getParcelable("param_message");

        //Upload the attachment
        try{
            // A null message or an empty local path skips the upload entirely, and no result is
            // sent to the receiver in that case.
            if(message1 != null && !TextUtils.isEmpty(message1.getMessageAttachmentLocalPath())){
                uploadAttachment(message1,resultReceiver);
            }
        }catch (Exception e){
            ErrorLogger.w(e);
        }

        // The listener runs on the worker thread after uploadAttachment returns, whether or not an
        // upload was attempted, and it receives the Message's arg1 rather than anything from the
        // MessageV2.
        if(listener != null){
            listener.onResult(message.arg1);
        }
        return null;
    }

    /**
     * Runs the signed-URL call synchronously, so it must be called off the main thread. It returns
     * the body only for HTTP 200, and null for every other code or for a network IOException.
     */
    @Nullable
    public UploadResponseModel requestUploadUrl(JsonObject requestBody){
        Call<UploadResponseModel> uploadResponseModelCall = dataManager.getSignedUrl(dataManager.getAccessToken(),requestBody);
        try{
            Response<UploadResponseModel> responseModelResponse = uploadResponseModelCall.execute();
            if(responseModelResponse.code() == 200){
                return responseModelResponse.body();
            }else if(responseModelResponse.code() == 401){
                RetrofitException e = RetrofitException.httpError(responseModelResponse.raw().request().url().toString(), responseModelResponse, null);
                e.isTokenExpired();
            }
        }catch (IOException e){
            // a null result is reported as a failed upload by the caller
        }
        return null;
    }

    public void setListener(UploadResultListener listener){
        this.listener = listener;
    }

    public final void uploadAttachment(MessageV2 message, ResultReceiver resultReceiver){
        File file = new File(message.getMessageAttachmentLocalPath());
        JsonObject s3FileBody = StringUtils2.createSignedUrlRequest(FileUtils.getFileName(file), 1, false);
        UploadResponseModel uploadResponseModel = requestUploadUrl(s3FileBody);
        // The first entry of the response data supplies both the signed URL and the key; a null
        // response or a missing or empty data list is handled like a failed request.
        if(uploadResponseModel != null && uploadResponseModel.getData() != null && uploadResponseModel.getData().size() >0) {
            S3FileUploader uploader = new S3FileUploader(file, uploadResponseModel.getData().get(0).getUploadSignedUrl(), uploadResponseModel.getData().get(0).getKey(), FileUtils.getFileName(file), dataManager);
            uploader.setCallback(new UploadCallback() {
                @Override
                public void onProgress(long progress) {

                }

                @Override
                public void onSuccess(Attachment attachment) {
                    // The receiver gets code 1 with the updated message stored under the "message"
                    // key.
                    Log.d(TAG,attachment.getFileName() + " uploaded");
                    message.setMessageAttachmentUrl(attachment.getUrl());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("message", message);
                    resultReceiver.send(1, bundle);
                }

                @Override
                public void onError(Exception e) {
                    Log.d(TAG, "Uploaded failed");
                    // Both failure paths send code 2 with the status set to NOT_SENT, so the
                    // receiver tells failure from success only by the code.
                    message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("message", message);
                    resultReceiver.send(2, bundle);
                }
            });

            uploader.start();
        }else{
            Log.d(TAG, "Uploaded failed : Unable to get S3 Url");
            message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
            Bundle bundle = new Bundle();
            bundle.putParcelable("message", message);
            resultReceiver.send(2, bundle);
        }
    }

    /**
     * Callback invoked from doInBackground with the triggering Message's arg1.
     */
    public interface UploadResultListener{
        void onResult(int messageId);
    }
}
