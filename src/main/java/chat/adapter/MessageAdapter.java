package chat.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadCallback;

import co.valmera.app.R;
import co.valmera.app.data.model.chatV2.MessageStatus;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.chatV2.ParentMessageDetails;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;
import co.valmera.app.utils.AppConstants.ConversationType;
import co.valmera.app.utils.AppConstants.YesNo;
import co.valmera.app.utils.AttachmentDownloader;
import co.valmera.app.utils.DeeplinkNavigator;
import co.valmera.app.utils.ErrorLogger;
import co.valmera.app.utils.FileUtils;
import co.valmera.app.utils.PermissionUseCase;
import co.valmera.app.utils.ViewUtils;

import app.common.CommonExtensionsKt;

import androidx.core.content.ContextCompat;

import app.ui.binding.ChatMessageMultimediaItemBinding;
import databinding.ChatMessageTextItemBinding;

import helper.MessageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private BaseActivity activity;
    private MessageHelper messageHelper;
    private ArrayList<MessageV2> messages;
    private ConversationType chatType;
    private ChatWindowPresenter presenter;
    private int currentUserId;
    private List<String> selectedIds = new ArrayList<>();

    private int unreadTotal = -1;
    private int unreadCount;
    private int sentCount;
    private boolean unreadShown = false;
    private boolean paused = false;


    /**
     * This constructor leaves the list, the presenter and the activity unset, so binding or any
     * list method needs the other constructor.
     */
    public MessageAdapter() {
    }

    /**
     * The list is held by reference, so later changes made through this adapter also appear in the
     * caller's list. The current user id is read once here and decides which messages are drawn on
     * the right.
     */
    public MessageAdapter(BaseActivity mContext, ArrayList<MessageV2> messages, ConversationType chatType, ChatWindowPresenter presenter) {
        this.activity = mContext;
        this.messages = messages;
        this.messageHelper = new MessageHelper();
        this.chatType = chatType;
        this.presenter = presenter;
        this.currentUserId = presenter.getCurrentUserId();
    }

    /**
     * Mode 1 selects one-to-one and mode 2 selects group. Any other value leaves the type as it
     * was but still redraws every row.
     */
    public void setChatType(int mode) {
        if (mode == 1)
            this.chatType = ConversationType.ONE_2_ONE;
        else if (mode == 2)
            this.chatType = ConversationType.GROUP;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 1011: text message layout, 1022: attachment message layout
        if (this.messages.get(position).getMessageType() == 1 || this.messages.get(position).getMessageType() == -1) {
            return 1011;
        }
        return 1022;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(activity);

        if (viewType == 1011) {
            ChatMessageTextItemBinding binding = ChatMessageTextItemBinding.inflate(inflater, parent, false);
            viewHolder = new TextMessageViewHolder(binding);
        } else {
            ChatMessageMultimediaItemBinding binding = ChatMessageMultimediaItemBinding.inflate(inflater, parent, false);
            viewHolder = new AttachmentMessageViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1011) {
            bindTextMessage(holder, position);
        } else {
            bindAttachmentMessage(holder, position);
        }
    }

    /**
     * Sets messages.
     *
     * @param messages the messages
     * @param unread   number of unread messages
     */
    public void setMessages(ArrayList<MessageV2> messages, int unread) {
        // The list the adapter was built with is cleared and refilled in place rather than
        // replaced, so the caller's reference keeps seeing the same contents.
        this.messages.clear();
        this.messages.addAll(messages);

        // A count of zero or less keeps the previous unread state, so reloading messages does not
        // hide a divider that is already set.
        if (unread > 0) {
            unreadTotal = unread;
            unreadCount = unread;
        }

        notifyDataSetChanged();

    }

    /**
     * Add messages
     *
     * @param messages
     */
    public void addMessages(ArrayList<MessageV2> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Remove messages
     *
     * @param messageIds
     */
    public void removeMessagesById(List<String> messageIds) {
        List<MessageV2> messagesToRemove = new ArrayList<>();

        // Every message whose id matches is collected, so repeated ids remove all their copies.
        // The list is refreshed only when at least one message was removed.
        for (String messageId : messageIds)
            for (MessageV2 messageV2 : messages)
                if (messageId.equals(messageV2.getMessageId()))
                    messagesToRemove.add(messageV2);

        messages.removeAll(messagesToRemove);
        if (messagesToRemove.size() > 0)
            notifyDataSetChanged();
    }

    /**
     * Clear messages
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Mark a message as read
     *
     * @param messageId
     */
    public void markMessageRead(String messageId) {
        // Only the newest message can be marked read, because the seen label is drawn only at
        // position 0.
        if (messages != null && messages.size() > 0 && messages.get(0).getMessageId().equals(messageId)) {
            messages.get(0).setMessageStatus(MessageStatus.READ.getStatus());
            notifyDataSetChanged();
        }
    }

    /**
     * Add a message
     *
     * @param message
     * @param source
     */
    public void addMessage(MessageV2 message, String source) {
        messages.add(0, message);

        // The message is always inserted at index 0, the newest slot. While paused, a received
        // message is added without a refresh, so the list holds it before the RecyclerView is
        // told.
        if (paused && source.equals("SOURCE_MESSAGE_RECIEVED"))
            return;
        notifyDataSetChanged();
    }

    /**
     * Returns a message at a specifid position
     *
     * @param position
     * @return
     */
    public MessageV2 getMessageAt(int position) {
        // Returns null, instead of throwing, for an empty list or an out-of-range position.
        if (messages == null
                || position < 0
                || position >= messages.size())
            return null;
        return messages.get(position);
    }


    /**
     * @param message
     */
    public void updateSentMessage(MessageV2 message) {
        // The pending local copy is matched to the server copy by identifier key, ignoring case.
        // Only the first match is updated; with no match, or with a null key on either side,
        // nothing changes.
        for (int i = 0; i < this.messages.size(); i++) {
            MessageV2 existingMesage = this.messages.get(i);

            if (existingMesage.getMessageIdentifierKey() != null
                    && message.getMessageIdentifierKey() != null &&
                    existingMesage.getMessageIdentifierKey().equalsIgnoreCase(message.getMessageIdentifierKey())) {
                existingMesage.setMessageId(message.getMessageId());
                existingMesage.setMessageStatus(MessageStatus.SENT.getStatus());
                existingMesage.setMessageTime(message.getMessageTime());

                // For type 2 messages the file path is stored under the new server id, so
                // openAttachment and binding can still find the file after the id changes.
                if (existingMesage.getMessageType() == 2
                        && !TextUtils.isEmpty(message.getMessageAttachmentUrl())) {
                    existingMesage.setMessageAttachmentUrl(message.getMessageAttachmentUrl());

                    if (existingMesage.getMessageAttachmentLocalPath() != null && !TextUtils.isEmpty(existingMesage.getMessageAttachmentLocalPath())) {
                        presenter.saveFilePath(existingMesage.getMessageId(), existingMesage.getMessageAttachmentLocalPath());
                    }
                }

                // Only this row is redrawn, because the message keeps its position in the list.
                notifyItemChanged(i);
                break;

            }


        }


    }

    /**
     * Clear chat selection
     */
    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns a list of messages
     *
     * @return
     */
    public ArrayList getMessageList() {
        // Returns the live backing list, not a copy.
        return messages;
    }

    /**
     * Set flag for current activity state
     *
     * @param paused
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Mark messages deleted
     *
     * @param messageIds
     */
    public void markMessagesDeleted(List<String> messageIds) {

        if (messageIds == null || messageIds.isEmpty() || messages == null || messages.isEmpty())
            return;

        // A deleted message stays in the list with its text replaced by the deleted notice, which
        // the binders then show in italics in the deleted style.
        for (String messageId : messageIds)
            for (int i = 0; i < messages.size(); i++) {
                if (messageId.equals(messages.get(i).getMessageId())) {
                    messages.get(i).setDeleted(1);
                    messages.get(i).setMessageText(activity.getString(R.string.this_message_was_deleted));
                }
            }

        if (messageIds.size() > 0)
            notifyDataSetChanged();
    }

    /**
     * Updates the unread count of the adapter
     *
     * @param hasUnread
     */
    public void updateUnreadCount(boolean hasUnread) {
        // hasUnread resets the counter to 0, and a total that is already 0 stays there. Otherwise
        // the total grows by one: the initial -1 becomes 0 and a total of 4 becomes 5. unreadCount
        // is rebuilt from the new total plus the own messages counted before the divider was
        // shown.
        if (hasUnread || unreadTotal == 0) {
            this.unreadTotal = 0;
        } else {
            this.unreadTotal += 1;

            unreadCount = this.unreadTotal;

            if (unreadShown)
                unreadCount += sentCount;
        }

        // While paused the counters still change, but the rows are redrawn only on the next full
        // refresh.
        if (!paused)
            notifyDataSetChanged();
    }

    /**
     * Removes all messages after the given index
     *
     * @param index
     */
    public void trimMessagesAfter(int index) {
        // Keeps indexes 0 to index, the newest messages, and drops the older ones. An index of -1
        // is a no-op, and index = size - 1 removes nothing. A larger index makes subList throw.
        // The RecyclerView is not notified here.
        if (index > -1) {
            messages.subList(index + 1, messages.size()).clear();
        }
    }

    public class TextMessageViewHolder extends RecyclerView.ViewHolder {

        public ChatMessageTextItemBinding binding;

        public TextMessageViewHolder(ChatMessageTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.leftLayout.setOnClickListener(v -> onContentClicked(v));
            binding.rightLayout.setOnClickListener(v -> onSecondaryClicked(v));
        }

        private void onSecondaryClicked(View v) {
            openDeeplinkAtPosition();
        }

        private void onContentClicked(View v) {
            openDeeplinkAtPosition();
        }

        /**
         * getAdapterPosition can be -1 while the row is being removed. The lookup then throws, and
         * the exception is logged rather than crashing the click. Deleted messages never open
         * their deeplink.
         */
        public void openDeeplinkAtPosition() {
            try {
                if (messages.get(getAdapterPosition()).isDeleted() != YesNo.YES.getValue())
                    MessageAdapter.this.openDeeplink(messages.get(getAdapterPosition()).getDeeplink(), itemView.getContext());
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }


    }

    public class AttachmentMessageViewHolder extends BaseViewHolder {

        public ChatMessageMultimediaItemBinding binding;

        public AttachmentMessageViewHolder(ChatMessageMultimediaItemBinding view) {
            super(activity, view.getRoot());
            binding = view;
            binding.messageLayoutLeft.setOnClickListener(v -> onBodyClicked(v));
            binding.messageLayoutRight.setOnClickListener(v -> onCardClicked(v));
            binding.messageLayoutResendClickLeft.setOnClickListener(v -> onPreviewClicked(v));
            binding.messageLayoutResendClickRight.setOnClickListener(v -> onThumbClicked(v));
            binding.imageViewDownloadLeft.setOnClickListener(v -> onDownloadClicked(v));
            binding.messageWidthChangeLayoutLeftInner.setOnClickListener(v -> onDownloadIconClicked(v));
            binding.imageViewDownloadRight.setOnClickListener(v -> onRetryClicked(v));
            binding.messageWidthChangeLayoutRightInner.setOnClickListener(v -> onRetryIconClicked(v));
            binding.fabDoodleRight.setOnClickListener(v -> onFileClicked(v));
            binding.fabDoodleLeft.setOnClickListener(v -> onFileIconClicked(v));
        }

        @Override
        public void onPermissionResult(PermissionUseCase result) {
            // The position is read again when the result arrives, because the row may have moved
            // while the permission dialog was open.
            if (result instanceof PermissionUseCase.DocumentStoragePermission) {
                if (result.isGranted()) {
                    downloadDocument(getAdapterPosition());
                } else {
                    showError(activity.getString(R.string.storage_permission_required));
                }
            } else if (result instanceof PermissionUseCase.ImageStoragePermission) {
                if (result.isGranted()) {
                    downloadImage(getAdapterPosition());
                } else {
                    showError(activity.getString(R.string.storage_permission_required));
                }
            }
            // The base holder still receives every result after the storage cases are handled.
            super.onPermissionResult(result);
        }

        private void onCardClicked(View v) {
            openDeeplinkAtPosition();
        }

        private void onPreviewClicked(View v) {
            openDeeplinkAtPosition();
        }

        private void onThumbClicked(View v) {
            openDeeplinkAtPosition();
        }

        private void onBodyClicked(View v) {
            openDeeplinkAtPosition();
        }

        // Download primary
        private void onDownloadClicked(View v) {
            onDownloadRequested();
        }

        private void onDownloadIconClicked(View v) {
            onDownloadRequested();
        }

        private void onRetryClicked(View v) {
            onRetryRequested();
        }

        private void onRetryIconClicked(View v) {
            onRetryRequested();
        }

        private void onFileClicked(View v) {
            openAttachment();
        }

        private void onFileIconClicked(View v) {
            openAttachment();
        }

        public void openDeeplinkAtPosition() {
            try {

                if (messages.get(getAdapterPosition()).isDeleted() == YesNo.YES.getValue())
                    return;

                DeeplinkModel deeplinkModel = messages.get(getAdapterPosition()).getDeeplink();
                MessageAdapter.this.openDeeplink(deeplinkModel, itemView.getContext());
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }

        public void openAttachment() {

            int pos = getAdapterPosition();

            if (pos == -1)
                return;

            // A visible progress bar serves as the flag for a download or upload in progress, so
            // the file is not opened half-written.
            if (binding.progressBarLeft.getVisibility() == View.VISIBLE || binding.progressBarRight.getVisibility() == View.VISIBLE) {
                Toast.makeText(activity, R.string.in_progress_with_dots, Toast.LENGTH_SHORT).show();
                return;
            }

            String url = messages.get(pos).getMessageAttachmentUrl();
            String path = messages.get(pos).getMessageAttachmentLocalPath();
            String fileSavePath = presenter.getSavedFilePath(messages.get(pos).getMessageId());

            // Lookup order: first the message's own local path, then the path saved per message
            // id, then the downloader's cache for the URL. If none exists, the tap does nothing.
            if (path != null && !TextUtils.isEmpty(path) && new File(path).exists()) {
                presenter.openFile(path);
            } else if (fileSavePath != null && !TextUtils.isEmpty(fileSavePath) && new File(fileSavePath).exists()) {
                presenter.openFile(fileSavePath);
            } else if (url != null && !TextUtils.isEmpty(url)) {

                Attachment attachment = new Attachment();
                attachment.setUrl(url);
                File file = AttachmentDownloader.getDownloadedFile(MessageAdapter.this.activity, attachment);

                if (file != null)
                    presenter.openFile(file.getAbsolutePath());
            }
        }

        public void onDownloadRequested() {
            int pos = getAdapterPosition();

            if (pos == -1)
                return;

            // This deleted check reads the position after the -1 guard above.
            if (messages.get(pos).isDeleted() == YesNo.YES.getValue())
                return;

            // The download icon being visible means the file is not on disk yet. A visible
            // progress bar means a download is running. Otherwise the file is handed to the
            // presenter to open.
            if (binding.imageViewDownloadLeft.getVisibility() == View.VISIBLE) {
                // Write storage permission is requested only below Android Q. From Q on, the
                // download starts directly. 1004 identifies this request, and onPermissionResult
                // tells documents and images apart by the result's class.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUseCase permissionResult = new PermissionUseCase.DocumentStoragePermission(1004,
                            ErrorLogger.getPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    requestPermission(permissionResult);
                } else {
                    downloadDocument(pos);
                }
            } else if (binding.progressBarLeft.getVisibility() == View.VISIBLE) {
                Toast.makeText(activity, R.string.downloading, Toast.LENGTH_SHORT).show();
            } else {
                presenter.onAttachmentClicked(messages.get(pos));
            }
        }

        public void onRetryRequested() {
            int pos = getAdapterPosition();

            if (pos == -1)
                return;

            if (messages.get(pos).isDeleted() == YesNo.YES.getValue())
                return;

            if (binding.imageViewDownloadRight.getVisibility() == View.VISIBLE) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 1011 here is a permission request code and is unrelated to the text view
                    // type of the same value.
                    PermissionUseCase permissionResult = new PermissionUseCase.ImageStoragePermission(1011,
                            ErrorLogger.getPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    requestPermission(permissionResult);
                } else {
                    downloadImage(pos);
                }
            } else if (binding.progressBarRight.getVisibility() == View.VISIBLE) {
                Toast.makeText(activity, R.string.downloading, Toast.LENGTH_SHORT).show();
            } else {
                presenter.onAttachmentClicked(messages.get(pos));
            }
        }

        /**
         * The callback keeps the message and the binding from the moment of the call. If the row
         * is recycled before the download finishes, the view changes are applied to whatever
         * holder now uses that binding.
         */
        private void downloadDocument(final int position) {
            String mediaUrl = messages.get(position).getMessageAttachmentUrl();
            final MessageV2 downloadMessage = messages.get(position);
            presenter.downloadFile(mediaUrl, new DownloadCallback() {
                @Override
                public void onSuccess(String filePath) {
                    String fileType = presenter.getAttachmentFileType(downloadMessage);

                    if (fileType != null && FileUtils.isImage(fileType)) {
                        ViewUtils.loadImageFromFile(binding.imageViewMessageLeft, filePath);
                    }

                    // The path is stored per message id, so later binds and openAttachment find
                    // the file without downloading it again.
                    presenter.saveFilePath(downloadMessage.getMessageId(), filePath);
                    binding.progressBarLeft.setVisibility(View.GONE);
                    int currentPosition = messages.indexOf(downloadMessage);
                    if (currentPosition != -1)
                        notifyItemChanged(currentPosition);

                }

                @Override
                public void onFailure(String reason) {
                    // When the download fails, the document is opened from its URL in the PDF
                    // viewer after the download icon is restored.
                    binding.progressBarLeft.setVisibility(View.GONE);
                    binding.imageViewDownloadLeft.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(activity, PdfViewerActivity.class);
                    intent.putExtra("PARAM_DOC_URL", mediaUrl);
                    activity.startActivity(intent);
                }
            });

            // The spinner is shown after the download is started. onDownloadRequested and
            // openAttachment read it as the busy state.
            binding.progressBarLeft.setVisibility(View.VISIBLE);
            binding.imageViewDownloadLeft.setVisibility(View.GONE);


        }


        private void downloadImage(final int position) {
            String mediaUrl = messages.get(position).getMessageAttachmentUrl();
            final MessageV2 downloadMessage = messages.get(position);

            presenter.downloadFile(mediaUrl, new DownloadCallback() {
                @Override
                public void onSuccess(String filePath) {

                    String fileType = presenter.getAttachmentFileType(downloadMessage);

                    if (fileType != null && FileUtils.isImage(fileType)) {
                        ViewUtils.loadImageFromFile(binding.imageViewMessageRight, filePath);
                    }

                    binding.progressBarRight.setVisibility(View.GONE);
                    presenter.saveFilePath(downloadMessage.getMessageId(), filePath);
                    int currentPosition = messages.indexOf(downloadMessage);
                    if (currentPosition != -1)
                        notifyItemChanged(currentPosition);
                }

                @Override
                public void onFailure(String reason) {
                    // A failed image download only restores the download icon, so the user can
                    // retry.
                    binding.progressBarRight.setVisibility(View.GONE);
                    binding.imageViewDownloadRight.setVisibility(View.VISIBLE);

                }
            });

            binding.progressBarRight.setVisibility(View.VISIBLE);
            binding.imageViewDownloadRight.setVisibility(View.GONE);


        }


    }

    private void openAttachmentParent(final int position, final ParentMessageDetails parentMessage, MessageV2 message, View view) {
        presenter.onParentMessageClicked(position, parentMessage.get_messageId(), message.getMessageId());
    }

    private void openAttachmentParentOther(final int position, final ParentMessageDetails parentMessage, MessageV2 message, View view) {
        presenter.onParentMessageClicked(position, parentMessage.get_messageId(), message.getMessageId());
    }

    private void openTextParent(final int position, final ParentMessageDetails parentMessage, MessageV2 message, View view) {
        presenter.onParentMessageClicked(position, parentMessage.get_messageId(), message.getMessageId());
    }

    private void onDeeplinkClicked(MessageV2 messageV2, View view) {
        DeeplinkModel deeplinkModel = messageV2.getDeeplink();
        openDeeplink(deeplinkModel, activity);
    }

    private void openTextParentOther(final int position, final ParentMessageDetails parentMessage, MessageV2 message, View view) {
        presenter.onParentMessageClicked(position, parentMessage.get_messageId(), message.getMessageId());
    }

    /**
     * A null deeplink is ignored, so messages without a link do nothing when tapped.
     */
    private void openDeeplink(DeeplinkModel deeplink, Context context) {
        if (deeplink != null)
            DeeplinkNavigator.navigate(context, deeplink, null);
    }

    /**
     * Bind a text message.
     *
     * @param holder
     * @param position
     */
    private void bindTextMessage(final RecyclerView.ViewHolder holder, final int position) {
        TextMessageViewHolder txtHolder = (TextMessageViewHolder) holder;
        MessageV2 message = messages.get(position);
        if (message.getUserId() == currentUserId) {
            // Until the divider has been bound, each own message pushes the divider one slot
            // further back, and sentCount records how many such shifts there were so
            // updateUnreadCount can reapply them.
            if (!unreadShown) {
                unreadCount += 1;
                sentCount += 1;
            }

            // Rows are recycled, so each branch has to set the visibility of every view it
            // controls. Otherwise a view would keep the state from the previous message bound to
            // this holder.
            txtHolder.binding.leftLayout.setVisibility(View.GONE);
            txtHolder.binding.messageTextRight.setOnClickListener(null);
            txtHolder.binding.messageTextRight.setClickable(false);
            if (!TextUtils.isEmpty(messages.get(position).getMessageText()))
                if (message.isDeleted() != YesNo.YES.getValue()) {
                    txtHolder.binding.messageTextRight.setText(messages.get(position).getMessageText().trim());
                    txtHolder.binding.messageBubbleRight.setBackground(ContextCompat.getDrawable(activity, R.drawable.chat_message_shape_right));
                    txtHolder.binding.timeRight.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    txtHolder.binding.messageTextRight.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    txtHolder.binding.deletedMsgRight.setVisibility(View.GONE);

                    if (message.getDeeplink() != null) {
                        txtHolder.binding.messageTextRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDeeplink(message.getDeeplink(), activity);
                            }
                        });
                    }
                }


            // A reply preview needs a parent id and a message that is not deleted. The
            // title-and-description card appears only when there is no parent at all.
            ParentMessageDetails parentMessageDetails = message.getParentMessageDetails();
            if (parentMessageDetails != null && CommonExtensionsKt.isNotEmpty(parentMessageDetails.get_messageId()) && !CommonExtensionsKt.isYes(message.isDeleted())) {
                txtHolder.binding.tvMetaTitleRight.setVisibility(View.GONE);
                txtHolder.binding.replyLayoutRight.setVisibility(View.VISIBLE);
                txtHolder.binding.replyLineRight.setVisibility(View.VISIBLE);

                // The parent sender id may be null, and the null check comes before the
                // comparison, so a null id shows the parent's sender name.
                if (parentMessageDetails.getSenderUserId() != null && parentMessageDetails.getSenderUserId() == message.getUserId()) {
                    txtHolder.binding.tvParentTextUserNameRight.setText(activity.getString(R.string.reply_you));
                } else {
                    txtHolder.binding.tvParentTextUserNameRight.setText(parentMessageDetails.getSenderUserName());
                }
                txtHolder.binding.tvParentUserTextRight.setText(parentMessageDetails.getMessageText());
                if (CommonExtensionsKt.isNotEmpty(parentMessageDetails.getMessageAttachmentUrl())) {
                    txtHolder.binding.ivReplyImageRight.setVisibility(View.VISIBLE);
                    String fileType = presenter.getFileType(parentMessageDetails.getMessageAttachmentUrl());
                    txtHolder.binding.ivReplyImageRight.setImageResource(FileUtils.getReplyIcon(fileType));
                } else {
                    txtHolder.binding.ivReplyImageRight.setVisibility(View.GONE);
                }
                txtHolder.binding.replyLayoutRight.setOnClickListener(view -> openTextParent(position, parentMessageDetails, message, view));
            } else if (CommonExtensionsKt.isNotEmpty(message.getTitle()) && CommonExtensionsKt.isNotEmpty(message.getDescription()) && message.getParentMessageDetails() == null) {
                txtHolder.binding.replyLayoutRight.setVisibility(View.VISIBLE);
                txtHolder.binding.replyLineRight.setVisibility(View.VISIBLE);

                if (CommonExtensionsKt.isNotEmpty(message.getImageUrl())) {
                    txtHolder.binding.ivReplyImageRight.setVisibility(View.VISIBLE);
                    ViewUtils.loadImage(txtHolder.binding.ivReplyImageRight, message.getImageUrl(), null);
                } else {
                    txtHolder.binding.ivReplyImageRight.setVisibility(View.GONE);
                }

                txtHolder.binding.tvParentTextUserNameRight.setText(message.getMessageText());
                txtHolder.binding.tvParentUserTextRight.setText(message.getDescription());
                txtHolder.binding.tvMetaTitleRight.setVisibility(View.VISIBLE);
                txtHolder.binding.tvMetaTitleRight.setText(message.getTitle());
            } else {
                txtHolder.binding.replyLayoutRight.setVisibility(View.GONE);
                txtHolder.binding.replyLineRight.setVisibility(View.GONE);
                txtHolder.binding.tvMetaTitleRight.setVisibility(View.GONE);
            }


            // The deleted style runs after the reply block so it can hide a reply layout the
            // earlier block made visible.
            if (!TextUtils.isEmpty(messages.get(position).getMessageText()))
                if (message.isDeleted() == YesNo.YES.getValue()) {
                    txtHolder.binding.messageBubbleRight.setBackground(ContextCompat.getDrawable(activity, R.drawable.chat_message_shape_left));

                    SpannableString isDeleted = new SpannableString(messages.get(position).getMessageText().trim());
                    isDeleted.setSpan(new StyleSpan(Typeface.ITALIC), 0, isDeleted.length(), 0);

                    txtHolder.binding.messageTextRight.setText(isDeleted);
                    txtHolder.binding.timeRight.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    txtHolder.binding.messageTextRight.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    txtHolder.binding.deletedMsgRight.setVisibility(View.VISIBLE);
                    txtHolder.binding.replyLayoutRight.setVisibility(View.GONE);
                }

            txtHolder.binding.timeRight.setText(presenter.getFormattedTime(message.getMessageTime()));
            txtHolder.binding.rightLayout.setVisibility(View.VISIBLE);

            if (messages.get(position).getMessageStatus() == MessageStatus.NOT_SENT.getStatus()) {
                txtHolder.binding.resendRight.setVisibility(View.VISIBLE);
            } else {
                txtHolder.binding.resendRight.setVisibility(View.GONE);
            }

            // The seen label is shown only on the newest message, position 0.
            if (position == 0) {
                if (messages.get(position).getMessageStatus() == MessageStatus.READ.getStatus()) {
                    txtHolder.binding.tvSeenRight.setVisibility(View.VISIBLE);
                } else {
                    txtHolder.binding.tvSeenRight.setVisibility(View.GONE);
                }
            } else {
                txtHolder.binding.tvSeenRight.setVisibility(View.GONE);
            }

        } else {
            txtHolder.binding.rightLayout.setVisibility(View.GONE);
            txtHolder.binding.messageTextLeft.setOnClickListener(null);
            txtHolder.binding.messageTextLeft.setClickable(false);
            ViewUtils.loadProfileImage(txtHolder.binding.ivUserImage, message.getUserImageUrl(), message.getUserName());

            if (!TextUtils.isEmpty(message.getUserName())) {
                txtHolder.binding.senderLeft.setVisibility(View.VISIBLE);
                txtHolder.binding.senderLeft.setText(message.getUserName());
            } else {
                txtHolder.binding.senderLeft.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(messages.get(position).getMessageText()))
                if (message.isDeleted() != YesNo.YES.getValue()) {
                    txtHolder.binding.messageTextLeft.setText(messages.get(position).getMessageText().trim());
                    txtHolder.binding.deletedMsgLeft.setVisibility(View.GONE);
                    if (message.getDeeplink() != null) {
                        txtHolder.binding.messageTextLeft.setOnClickListener(view -> onDeeplinkClicked(message, view));
                    }
                }

            txtHolder.binding.timeLeft.setText(presenter.getFormattedTime(message.getMessageTime()));

            ParentMessageDetails parentMessageDetails = message.getParentMessageDetails();
            if (parentMessageDetails != null && CommonExtensionsKt.isNotEmpty(parentMessageDetails.get_messageId()) && !CommonExtensionsKt.isYes(message.isDeleted())) {

                txtHolder.binding.tvMetaTitleLeft.setVisibility(View.GONE);
                txtHolder.binding.replyLayoutLeft.setVisibility(View.VISIBLE);
                txtHolder.binding.replyLineLeft.setVisibility(View.VISIBLE);

                // Here the parent's sender is compared with the current user, not with the sender
                // of this message.
                if (parentMessageDetails.getSenderUserId() != null && currentUserId == parentMessageDetails.getSenderUserId()) {
                    txtHolder.binding.tvParentTextUserNameLeft.setText(activity.getString(R.string.reply_you));
                } else {
                    txtHolder.binding.tvParentTextUserNameLeft.setText(parentMessageDetails.getSenderUserName());
                }

                txtHolder.binding.tvParentUserTextLeft.setText(parentMessageDetails.getMessageText());
                if (CommonExtensionsKt.isNotEmpty(parentMessageDetails.getMessageAttachmentUrl())) {
                    txtHolder.binding.ivReplyImageLeft.setVisibility(View.VISIBLE);
                    String fileType = presenter.getFileType(parentMessageDetails.getMessageAttachmentUrl());
                    txtHolder.binding.ivReplyImageLeft.setImageResource(FileUtils.getReplyIcon(fileType));
                } else {
                    txtHolder.binding.ivReplyImageLeft.setVisibility(View.GONE);
                }

                txtHolder.binding.replyLayoutLeft.setOnClickListener(view -> openTextParentOther(position, parentMessageDetails, message, view));
            } else if (CommonExtensionsKt.isNotEmpty(message.getTitle()) && CommonExtensionsKt.isNotEmpty(message.getDescription()) && message.getParentMessageDetails() == null) {
                txtHolder.binding.replyLayoutLeft.setVisibility(View.VISIBLE);
                txtHolder.binding.replyLineLeft.setVisibility(View.VISIBLE);

                if (CommonExtensionsKt.isNotEmpty(message.getImageUrl())) {
                    txtHolder.binding.ivReplyImageLeft.setVisibility(View.VISIBLE);
                    ViewUtils.loadImage(txtHolder.binding.ivReplyImageLeft, message.getImageUrl(), null);
                } else {
                    txtHolder.binding.ivReplyImageLeft.setVisibility(View.GONE);
                }

                txtHolder.binding.tvParentTextUserNameLeft.setText(message.getMessageText());
                txtHolder.binding.tvParentUserTextLeft.setText(message.getDescription());
                txtHolder.binding.tvMetaTitleLeft.setVisibility(View.VISIBLE);
                txtHolder.binding.tvMetaTitleLeft.setText(message.getTitle());
            } else {
                txtHolder.binding.replyLayoutLeft.setVisibility(View.GONE);
                txtHolder.binding.replyLineLeft.setVisibility(View.GONE);
                txtHolder.binding.ivReplyImageLeft.setVisibility(View.GONE);
                txtHolder.binding.tvMetaTitleLeft.setVisibility(View.GONE);
            }

            txtHolder.binding.leftLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(messages.get(position).getMessageText()))
                if (message.isDeleted() == YesNo.YES.getValue()) {
                    SpannableString isDeleted = new SpannableString(messages.get(position).getMessageText().trim());
                    isDeleted.setSpan(new StyleSpan(Typeface.ITALIC), 0, isDeleted.length(), 0);

                    txtHolder.binding.messageTextLeft.setText(isDeleted);
                    txtHolder.binding.deletedMsgLeft.setVisibility(View.VISIBLE);
                    txtHolder.binding.replyLayoutLeft.setVisibility(View.GONE);
                }

            // With no parent and an incomplete title or description, the preview pieces are hidden
            // again so no recycled state is left showing.
            if (message.getParentMessageDetails() == null && (CommonExtensionsKt.isNullOrEmpty(message.getTitle()) || CommonExtensionsKt.isNullOrEmpty(message.getDescription()))) {
                txtHolder.binding.replyLayoutLeft.setVisibility(View.GONE);
                txtHolder.binding.ivReplyImageLeft.setVisibility(View.GONE);
                txtHolder.binding.tvMetaTitleLeft.setVisibility(View.GONE);
            }
        }

        // The unread divider sits on the item at index unreadCount - 1, counted from the newest
        // message. Example: with 3 unread and one own message bound first at position 0,
        // unreadCount grows from 3 to 4 and the divider lands on position 3. Once the divider is
        // bound, unreadShown stops further own messages from shifting it.
        if (unreadTotal > 0 && unreadCount - 1 == position) {
            unreadShown = true;
            txtHolder.binding.tvUnreadCount.setText(activity.getResources().getQuantityString(R.plurals.x_unread_messages, unreadTotal, unreadTotal));
            txtHolder.binding.tvUnreadCount.setVisibility(View.VISIBLE);
        } else {
            txtHolder.binding.tvUnreadCount.setVisibility(View.GONE);
        }

        txtHolder.binding.date.setText(presenter.getFormattedDate(message.getMessageTime()));

        // The list is ordered newest first: index 0 is the latest message and position + 1 is the
        // older message shown above it. The date header is drawn only when the older neighbour
        // falls on a different date key, so a run of same-day messages shows one header above its
        // oldest entry.
        if (position != messages.size() - 1) {
            MessageV2 nextMessage = messages.get(position + 1);
            String currentMessageDate = presenter.getDateKey(message.getMessageTime());
            String nextMessageDate = presenter.getDateKey(nextMessage.getMessageTime());
            if (currentMessageDate.equals(nextMessageDate)) {
                txtHolder.binding.date.setVisibility(View.GONE);
            } else {
                txtHolder.binding.date.setVisibility(View.VISIBLE);
            }

            // A message that follows an earlier message from the same other user hides the name.
            // In group chats the avatar becomes INVISIBLE, not GONE, so grouped bubbles stay
            // aligned. In one-to-one chats it is removed.
            if (nextMessage.getUserId() == message.getUserId() && message.getUserId() != currentUserId) {
                if (chatType == ConversationType.ONE_2_ONE) {
                    txtHolder.binding.ivUserImage.setVisibility(View.GONE);
                } else {
                    txtHolder.binding.ivUserImage.setVisibility(View.INVISIBLE);
                }
                txtHolder.binding.senderLeft.setVisibility(View.GONE);
            } else {
                if (chatType == ConversationType.ONE_2_ONE) {
                    txtHolder.binding.senderLeft.setVisibility(View.GONE);
                    txtHolder.binding.ivUserImage.setVisibility(View.GONE);
                } else {
                    txtHolder.binding.senderLeft.setVisibility(View.VISIBLE);
                    txtHolder.binding.ivUserImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The oldest loaded message has no neighbour above it, so it always shows its date
            // and, in groups, its sender.
            if (chatType == ConversationType.ONE_2_ONE) {
                txtHolder.binding.senderLeft.setVisibility(View.GONE);
                txtHolder.binding.ivUserImage.setVisibility(View.GONE);
            } else {
                txtHolder.binding.senderLeft.setVisibility(View.VISIBLE);
                txtHolder.binding.ivUserImage.setVisibility(View.VISIBLE);
            }

            txtHolder.binding.date.setVisibility(View.VISIBLE);
        }

        // The foreground overlay is always reset, so a recycled row does not keep an old selection
        // highlight.
        boolean selected = selectedIds.contains(message.getMessageId());

        if (selected) {
            holder.itemView.setForeground(new ColorDrawable(ContextCompat.getColor(activity, R.color.colorControlActivated)));
        } else {
            holder.itemView.setForeground(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        }
    }

    /**
     * Bind a attachment message.
     *
     * @param holder
     * @param position
     */


    private void bindAttachmentMessage(final RecyclerView.ViewHolder holder, final int position) {
        AttachmentMessageViewHolder mediaHolder = (AttachmentMessageViewHolder) holder;

        MessageV2 message = messages.get(position);

        if (message.getUserId() == currentUserId) {
            if (!unreadShown) {
                unreadCount += 1;
                sentCount += 1;
            }

            mediaHolder.binding.messageLayoutLeft.setVisibility(View.GONE);
            // For own messages, the right-hand spinner is driven by send status: it shows while
            // the message is not sent.
            if (message.getMessageStatus() == MessageStatus.NOT_SENT.getStatus()) {
                mediaHolder.binding.progressBarRight.setVisibility(View.VISIBLE);
            } else {
                mediaHolder.binding.progressBarRight.setVisibility(View.GONE);
            }

            mediaHolder.binding.fabDoodleRight.setVisibility(View.GONE);
            if (position == 0) {
                if (message.getMessageStatus() == MessageStatus.READ.getStatus()) {
                    mediaHolder.binding.tvSeenRight.setVisibility(View.VISIBLE);
                } else {
                    mediaHolder.binding.tvSeenRight.setVisibility(View.GONE);
                }
            } else {
                mediaHolder.binding.tvSeenRight.setVisibility(View.GONE);
            }

            // A local attachment prefers the path saved per message id, then the message's local
            // path, before deciding how to render by file type.
            if (presenter.isLocalAttachment(message)) {
                String urinewpath = presenter.getSavedFilePath(message.getMessageId());

                if (TextUtils.isEmpty(urinewpath)) {
                    urinewpath = message.getMessageAttachmentLocalPath();
                }
                String fileType = presenter.getFileType(urinewpath);

                if (FileUtils.isImage(fileType)) {
                    mediaHolder.binding.imageViewMessageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mediaHolder.binding.imageViewMessageRight.setPadding(0, 0, 0, 0);
                    ViewUtils.loadImageFromFile(mediaHolder.binding.imageViewMessageRight, new File(urinewpath).getAbsolutePath());
                    mediaHolder.binding.fabDoodleRight.setVisibility(View.VISIBLE);
                } else if (FileUtils.isPdf(fileType) || FileUtils.isDocument(fileType)) {
                    mediaHolder.binding.imageViewMessageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Documents and unknown types show a padded icon, while images and videos fill
                    // the frame with no padding.
                    mediaHolder.binding.imageViewMessageRight.setPadding(20, 20, 20, 20);
                    mediaHolder.binding.imageViewMessageRight.setImageResource(FileUtils.getFileIcon(fileType));
                } else if (FileUtils.isVideo(fileType)) {
                    // Video previews use a fixed 240 x 125 dp frame.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(240), ViewUtils.dpToPx(125));
                    mediaHolder.binding.messageWidthChangeLayoutRightInner.setLayoutParams(params);
                    mediaHolder.binding.imageViewMessageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mediaHolder.binding.imageViewMessageRight.setPadding(0, 0, 0, 0);
                    ViewUtils.loadThumbnail(mediaHolder.binding.imageViewMessageRight, message.getMessageAttachmentUrl(), null);
                    mediaHolder.binding.imageViewDownloadRight.setVisibility(View.GONE);

                } else {
                    mediaHolder.binding.imageViewMessageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mediaHolder.binding.imageViewMessageRight.setPadding(20, 20, 20, 20);
                    mediaHolder.binding.imageViewMessageRight.setImageResource(R.drawable.ic_unknown_file);
                }
                mediaHolder.binding.messageWidthChangeLayoutRightInner.setVisibility(View.VISIBLE);
                mediaHolder.binding.imageViewDownloadRight.setVisibility(View.GONE);
            } else if (presenter.hasAttachment(message)) {
                final String url = message.getMessageAttachmentUrl();
                String fileType = presenter.getAttachmentFileType(message);
                Attachment attachment = new Attachment();
                attachment.setUrl(url);
                // The downloaded-file check decides whether the full image loads or a thumbnail
                // with a download icon appears.
                File file = AttachmentDownloader.getDownloadedFile(this.activity, attachment);
                if (fileType != null && FileUtils.isImage(fileType)) {
                    mediaHolder.binding.imageViewMessageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mediaHolder.binding.imageViewMessageRight.setPadding(0, 0, 0, 0);
                    if (file != null && file.exists()) {
                        ViewUtils.loadImageFromFile(mediaHolder.binding.imageViewMessageRight, file.getAbsolutePath());
                        mediaHolder.binding.imageViewDownloadRight.setVisibility(View.GONE);
                        mediaHolder.binding.fabDoodleRight.setVisibility(View.VISIBLE);
                    } else {
                        String thumbUrl = presenter.getThumbnailUrl(url);
                        ViewUtils.loadImageWithPlaceholder(mediaHolder.binding.imageViewMessageRight, thumbUrl, ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.notification_placeholder));
                        mediaHolder.binding.imageViewDownloadRight.setVisibility(View.VISIBLE);
                    }
                } else if (fileType != null && (FileUtils.isPdf(fileType) || FileUtils.isDocument(fileType))) {
                    mediaHolder.binding.imageViewMessageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mediaHolder.binding.imageViewMessageRight.setPadding(20, 20, 20, 20);
                    mediaHolder.binding.imageViewMessageRight.setImageResource(FileUtils.getFileIcon(fileType));
                    if (file != null && file.exists()) {
                        mediaHolder.binding.imageViewDownloadRight.setVisibility(View.GONE);
                    } else {
                        mediaHolder.binding.imageViewDownloadRight.setVisibility(View.VISIBLE);
                    }
                } else if (fileType != null && FileUtils.isVideo(fileType)) {


                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(240), ViewUtils.dpToPx(125));
                    mediaHolder.binding.messageWidthChangeLayoutRightInner.setLayoutParams(params);
                    mediaHolder.binding.imageViewMessageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mediaHolder.binding.imageViewMessageRight.setPadding(0, 0, 0, 0);

                    ViewUtils.loadThumbnail(mediaHolder.binding.imageViewMessageRight, url, null);
                    mediaHolder.binding.imageViewDownloadRight.setVisibility(View.GONE);

                } else {
                    mediaHolder.binding.imageViewMessageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mediaHolder.binding.imageViewMessageRight.setPadding(20, 20, 20, 20);
                    mediaHolder.binding.imageViewMessageRight.setImageResource(R.drawable.ic_unknown_file);

                    if (file != null && file.exists()) {
                        mediaHolder.binding.imageViewDownloadRight.setVisibility(View.GONE);
                    } else {
                        mediaHolder.binding.imageViewDownloadRight.setVisibility(View.VISIBLE);
                    }
                }
                mediaHolder.binding.messageWidthChangeLayoutRightInner.setVisibility(View.VISIBLE);

            } else {
                mediaHolder.binding.messageWidthChangeLayoutRightInner.setVisibility(View.GONE);
            }

            mediaHolder.binding.messageRight.setOnClickListener(null);
            mediaHolder.binding.messageRight.setClickable(false);
            if (message.getMessageText() != null && !TextUtils.isEmpty(String.valueOf(message.getMessageText()))) {
                mediaHolder.binding.messageRight.setText(message.getMessageText().trim());
                mediaHolder.binding.messageRight.setVisibility(View.VISIBLE);

                if (message.getDeeplink() != null && message.isDeleted() != YesNo.YES.getValue()) {
                    mediaHolder.binding.messageRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDeeplink(message.getDeeplink(), activity);
                        }
                    });
                }
            } else {
                mediaHolder.binding.messageRight.setVisibility(View.GONE);
            }

            mediaHolder.binding.timeRight.setText(presenter.getFormattedTime(message.getMessageTime()));

            if (message.isDeleted() == YesNo.YES.getValue()) {
                mediaHolder.binding.messageLayoutRight.setVisibility(View.GONE);
                mediaHolder.binding.deletedMsgRight.setVisibility(View.VISIBLE);
                // A deleted attachment hides the whole bubble and shows only its replacement text.
                mediaHolder.binding.deletedMsgRight.setText(message.getMessageText().trim());
            } else {
                mediaHolder.binding.deletedMsgRight.setVisibility(View.GONE);
                mediaHolder.binding.messageLayoutRight.setVisibility(View.VISIBLE);
            }

            ParentMessageDetails parentMessageDetails = message.getParentMessageDetails();
            if (parentMessageDetails != null && CommonExtensionsKt.isNotEmpty(parentMessageDetails.get_messageId()) && message.isDeleted() != YesNo.YES.getValue()) {
                mediaHolder.binding.llReplyLayoutRight.setVisibility(View.VISIBLE);
                if (CommonExtensionsKt.isNotEmpty(parentMessageDetails.getMessageAttachmentUrl())) {
                    mediaHolder.binding.ivReplyImageRight.setVisibility(View.VISIBLE);
                    String fileType = presenter.getFileType(parentMessageDetails.getMessageAttachmentUrl());
                    mediaHolder.binding.ivReplyImageRight.setImageResource(FileUtils.getReplyIcon(fileType));
                } else {
                    mediaHolder.binding.ivReplyImageRight.setVisibility(View.GONE);
                }

                // As in the text binder, the parent sender id is checked for null before equals
                // is called on it.
                if (parentMessageDetails.getSenderUserId() != null && parentMessageDetails.getSenderUserId().equals(message.getUserId())) {
                    mediaHolder.binding.tvParentTextUserNameRight.setText(activity.getString(R.string.reply_you));
                } else {
                    mediaHolder.binding.tvParentTextUserNameRight.setText(parentMessageDetails.getSenderUserName());
                }
                mediaHolder.binding.tvParentUserTextRight.setText(parentMessageDetails.getMessageText());

                mediaHolder.binding.llReplyLayoutRight.setOnClickListener(view -> openAttachmentParent(position, parentMessageDetails, message, view));

            } else {
                mediaHolder.binding.llReplyLayoutRight.setVisibility(View.GONE);
            }

        } else {
            mediaHolder.binding.messageLayoutRight.setVisibility(View.GONE);
            mediaHolder.binding.fabDoodleLeft.setVisibility(View.GONE);
            if (presenter.hasAttachment(message)) {
                final String url = message.getMessageAttachmentUrl();
                String fileType = presenter.getAttachmentFileType(message);
                Attachment attachment = new Attachment();
                attachment.setUrl(url);
                File file = AttachmentDownloader.getDownloadedFile(this.activity, attachment);
                if (fileType != null && FileUtils.isImage(fileType)) {
                    mediaHolder.binding.imageViewMessageLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mediaHolder.binding.imageViewMessageLeft.setPadding(0, 0, 0, 0);
                    mediaHolder.binding.progressBarLeft.setVisibility(View.GONE);
                    if (file != null && file.exists()) {
                        ViewUtils.loadImageFromFile(mediaHolder.binding.imageViewMessageLeft, file.getAbsolutePath());
                        mediaHolder.binding.imageViewDownloadLeft.setVisibility(View.GONE);
                        mediaHolder.binding.fabDoodleLeft.setVisibility(View.VISIBLE);
                    } else {
                        String thumbUrl = presenter.getThumbnailUrl(url);
                        ViewUtils.loadImageWithPlaceholder(mediaHolder.binding.imageViewMessageLeft, thumbUrl, ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.notification_placeholder));
                        mediaHolder.binding.imageViewDownloadLeft.setVisibility(View.VISIBLE);
                    }
                } else if (fileType != null && (FileUtils.isPdf(fileType) || FileUtils.isDocument(fileType))) {
                    mediaHolder.binding.imageViewMessageLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mediaHolder.binding.imageViewMessageLeft.setPadding(20, 20, 20, 20);
                    mediaHolder.binding.imageViewMessageLeft.setImageResource(FileUtils.getFileIcon(fileType));
                    if (file != null && file.exists()) {
                        mediaHolder.binding.imageViewDownloadLeft.setVisibility(View.GONE);
                    } else {
                        mediaHolder.binding.imageViewDownloadLeft.setVisibility(View.VISIBLE);
                    }
                } else if (fileType != null && FileUtils.isVideo(fileType)) {


                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(240), ViewUtils.dpToPx(125));
                    mediaHolder.binding.messageWidthChangeLayoutLeftInner.setLayoutParams(params);
                    mediaHolder.binding.imageViewMessageLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mediaHolder.binding.imageViewMessageLeft.setPadding(0, 0, 0, 0);
                    ViewUtils.loadThumbnail(mediaHolder.binding.imageViewMessageLeft, url, null);
                    // This incoming video branch hides the left-hand download icon.
                    mediaHolder.binding.imageViewDownloadLeft.setVisibility(View.GONE);

                } else {
                    mediaHolder.binding.imageViewMessageLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mediaHolder.binding.imageViewMessageLeft.setPadding(20, 20, 20, 20);
                    mediaHolder.binding.progressBarLeft.setVisibility(View.GONE);
                    mediaHolder.binding.imageViewMessageLeft.setImageResource(R.drawable.ic_unknown_file);
                    if (file != null && file.exists()) {
                        mediaHolder.binding.imageViewDownloadLeft.setVisibility(View.GONE);
                    } else {
                        mediaHolder.binding.imageViewDownloadLeft.setVisibility(View.VISIBLE);
                    }
                }
                mediaHolder.binding.messageWidthChangeLayoutLeftInner.setVisibility(View.VISIBLE);
            } else {
                mediaHolder.binding.messageWidthChangeLayoutLeftInner.setVisibility(View.GONE);
            }

            // The name is always set, and the GROUP check below decides whether it is shown. The
            // neighbour check further down may still hide it.
            mediaHolder.binding.senderLeft.setText(presenter.getDisplayName(message.getUserName()));

            // Remove the name of the sender from incoming messages in one-to-one chats
            if (chatType == ConversationType.GROUP)
                mediaHolder.binding.senderLeft.setVisibility(View.VISIBLE);
            else
                mediaHolder.binding.senderLeft.setVisibility(View.GONE);

            mediaHolder.binding.messageLeft.setOnClickListener(null);
            mediaHolder.binding.messageLeft.setClickable(false);
            if (message.getMessageText() != null && !TextUtils.isEmpty(String.valueOf(message.getMessageText()))) {
                mediaHolder.binding.messageLeft.setText(message.getMessageText().trim());
                mediaHolder.binding.messageLeft.setVisibility(View.VISIBLE);

                if (message.getDeeplink() != null && message.isDeleted() != YesNo.YES.getValue()) {
                    mediaHolder.binding.messageLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDeeplink(message.getDeeplink(), activity);
                        }
                    });
                }
            } else {
                mediaHolder.binding.messageLeft.setVisibility(View.GONE);
            }


            mediaHolder.binding.timeLeft.setText(presenter.getFormattedTime(message.getMessageTime()));

            if (message.isDeleted() == YesNo.YES.getValue()) {
                mediaHolder.binding.messageLayoutLeft.setVisibility(View.GONE);
                mediaHolder.binding.deletedMsgLeft.setVisibility(View.VISIBLE);
                mediaHolder.binding.deletedMsgLeft.setText(message.getMessageText().trim());
            } else {
                mediaHolder.binding.deletedMsgLeft.setVisibility(View.GONE);
                mediaHolder.binding.messageLayoutLeft.setVisibility(View.VISIBLE);
            }

            ParentMessageDetails parentMessageDetails = message.getParentMessageDetails();
            if (parentMessageDetails != null && CommonExtensionsKt.isNotEmpty(parentMessageDetails.get_messageId()) && message.isDeleted() != YesNo.YES.getValue()) {
                mediaHolder.binding.llReplyLayout.setVisibility(View.VISIBLE);
                if (CommonExtensionsKt.isNotEmpty(parentMessageDetails.getMessageAttachmentUrl())) {
                    mediaHolder.binding.ivReplyImage.setVisibility(View.VISIBLE);
                    String fileType = presenter.getFileType(parentMessageDetails.getMessageAttachmentUrl());
                    mediaHolder.binding.ivReplyImage.setImageResource(FileUtils.getReplyIcon(fileType));
                } else {
                    mediaHolder.binding.ivReplyImage.setVisibility(View.GONE);
                }

                if (parentMessageDetails.getSenderUserId() != null && currentUserId == parentMessageDetails.getSenderUserId()) {
                    mediaHolder.binding.tvParentTextUserName.setText(activity.getString(R.string.reply_you));
                } else {
                    mediaHolder.binding.tvParentTextUserName.setText(parentMessageDetails.getSenderUserName());
                }
                mediaHolder.binding.tvParentUserText.setText(parentMessageDetails.getMessageText());

                mediaHolder.binding.llReplyLayout.setOnClickListener(view -> openAttachmentParentOther(position, parentMessageDetails, message, view));

            } else {
                mediaHolder.binding.llReplyLayout.setVisibility(View.GONE);
            }
        }

        if (unreadTotal > 0 && unreadCount - 1 == position) {
            unreadShown = true;
            mediaHolder.binding.tvUnreadCount.setText(activity.getResources().getQuantityString(R.plurals.x_unread_messages, unreadTotal, unreadTotal));
            mediaHolder.binding.tvUnreadCount.setVisibility(View.VISIBLE);
        } else {
            mediaHolder.binding.tvUnreadCount.setVisibility(View.GONE);
        }

        mediaHolder.binding.date.setText(presenter.getFormattedDate(message.getMessageTime()));

        if (position != messages.size() - 1) {
            MessageV2 nextMessage = messages.get(position + 1);

            String currentMessageDate = presenter.getDateKey(message.getMessageTime());
            String nextMessageDate = presenter.getDateKey(nextMessage.getMessageTime());

            if (currentMessageDate.equals(nextMessageDate)) {
                mediaHolder.binding.date.setVisibility(View.GONE);
            } else {
                mediaHolder.binding.date.setVisibility(View.VISIBLE);
            }

            if (nextMessage.getUserId() == message.getUserId() && message.getUserId() != currentUserId) {
                if (chatType == ConversationType.ONE_2_ONE) {
                    mediaHolder.binding.ivUserImage.setVisibility(View.GONE);
                } else {
                    mediaHolder.binding.ivUserImage.setVisibility(View.INVISIBLE);
                }

                mediaHolder.binding.senderLeft.setVisibility(View.GONE);
            } else {
                if (chatType == ConversationType.ONE_2_ONE) {
                    mediaHolder.binding.senderLeft.setVisibility(View.GONE);
                    mediaHolder.binding.ivUserImage.setVisibility(View.GONE);
                } else {
                    mediaHolder.binding.senderLeft.setVisibility(View.VISIBLE);
                    mediaHolder.binding.ivUserImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Top most element
            if (chatType == ConversationType.ONE_2_ONE) {
                mediaHolder.binding.senderLeft.setVisibility(View.GONE);
                mediaHolder.binding.ivUserImage.setVisibility(View.GONE);
            } else {
                mediaHolder.binding.senderLeft.setVisibility(View.VISIBLE);
                mediaHolder.binding.ivUserImage.setVisibility(View.VISIBLE);
            }

            mediaHolder.binding.date.setVisibility(View.VISIBLE);
        }


        // The avatar is loaded for every row, but its visibility comes from the grouping logic
        // above.
        ViewUtils.loadProfileImage(mediaHolder.binding.ivUserImage, message.getUserImageUrl(), message.getUserName());
        boolean selected = selectedIds.contains(message.getMessageId());

        if (selected) {
            holder.itemView.setForeground(new ColorDrawable(ContextCompat.getColor(activity, R.color.colorControlActivated)));
        } else {
            holder.itemView.setForeground(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        }
    }

}
