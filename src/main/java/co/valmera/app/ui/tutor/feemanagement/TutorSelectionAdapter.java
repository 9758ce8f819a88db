/*
 * Lists tutors with their name and profile image, and marks the tutor whose id equals
 * selectedTutorId. The list passed in is used directly, so clearTutors and addTutor change the
 * caller's list. Tapping a row passes the tutor at that position to the listener.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.base.TutorBaseModel;
import co.valmera.app.utils.ViewUtils;

import app.ui.binding.ItemUserSelectBinding;

import java.util.ArrayList;

public class TutorSelectionAdapter extends RecyclerView.Adapter {

    public interface OnTutorClickListener {
        void onTutorSelected(TutorBaseModel tutor);
    }

    public ArrayList<TutorBaseModel> tutors;
    public LayoutInflater inflater;
    public OnTutorClickListener listener;
    /**
     * -1 means no tutor is marked; bindTutor then leaves the check icon as it was inflated or last
     * bound.
     */
    public int selectedTutorId;

    public TutorSelectionAdapter(Context context, ArrayList<TutorBaseModel> tutors, int selectedTutorId, OnTutorClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.tutors = tutors;
        this.selectedTutorId = selectedTutorId;
        this.listener = listener;
    }

    public ArrayList<TutorBaseModel> getTutorList() {
        return tutors;
    }

    public void clearTutors() {
        tutors.clear();
        notifyDataSetChanged();
    }

    /**
     * Notifies only the new last slot; with three tutors, the new one lands at position 3.
     */
    public void addTutor(TutorBaseModel tutor) {
        tutors.add(tutor);
        notifyItemInserted(tutors.size() - 1);
    }

    /**
     * Only stores the id; visible rows show the new mark once they are rebound.
     */
    public void setSelectedTutorId(int selectedTutorId) {
        this.selectedTutorId = selectedTutorId;
    }

    @Override
    public int getItemCount() {
        return tutors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTutor((TutorViewHolder) holder, position);
    }

    public void bindTutor(TutorViewHolder holder, int position) {
        TutorBaseModel tutor = tutors.get(position);

        ViewUtils.setProfileImage(holder.binding.ivDp, tutor.getImageUrl(), tutor.getName());
        holder.binding.tvName.setText(tutor.getName());

        if (selectedTutorId != -1) {
            // Compares ids, so only rows whose tutor id matches show the icon and all the others
            // hide it.
            if (tutor.getTutorId() == selectedTutorId) {
                holder.binding.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.binding.ivSelected.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public TutorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TutorViewHolder(ItemUserSelectBinding.inflate(inflater, parent, false));
    }


    public class TutorViewHolder extends RecyclerView.ViewHolder {

        public ItemUserSelectBinding binding;

        public TutorViewHolder(ItemUserSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            // NO_POSITION is skipped, so a tap during a pending layout change cannot index the
            // list with -1. The listener must be non-null, because it is called without a check.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

            listener.onTutorSelected(tutors.get(getBindingAdapterPosition()));
        }
    }
}
