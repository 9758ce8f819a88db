/*
 * Renders Selectable items as single-choice rows and tracks the choice by item id, so the choice
 * survives filtering and rebinding. Two list references share the data: items is what the
 * RecyclerView shows and originalItems is the unfiltered source. Both start as the same list
 * object; a filter points items at a new list, and restoreOriginalItems points it back. assignMode
 * and feeStructureMode change the row layout and what is bound, casting items to Topic or
 * FeeStructure, so the list contents must match the mode set before holders are created.
 */
package app.ui.selectsingle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CurrencyUtils;
import co.valmera.app.utils.DateUtils2;
import co.valmera.app.utils.PriceUtils;

import java.util.ArrayList;
import java.util.Locale;

public class SelectableItemAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public ArrayList items;
    public ArrayList originalItems;
    public OnItemSelectedListener selectListener;
    public String selectedId;
    public boolean readOnly;
    public EmptyStateListener emptyStateListener;
    public boolean assignMode;
    public OnPreviewListener previewListener;
    public boolean feeStructureMode;

    /**
     * Leaves emptyStateListener null, so publishResults skips the empty-state callbacks for
     * adapters built this way.
     */
    public SelectableItemAdapter(Context context, ArrayList items, boolean readOnly) {
        this.context = context;
        this.items = items;
        // items and originalItems both alias the caller's list, so in-place changes to that list
        // show up here without a call to updateItems.
        this.originalItems = items;
        this.readOnly = readOnly;
        this.emptyStateListener = emptyStateListener;
    }

    public SelectableItemAdapter(Context context, ArrayList items, boolean readOnly, EmptyStateListener emptyStateListener) {
        this.context = context;
        this.items = items;
        this.originalItems = items;
        this.readOnly = readOnly;
        this.emptyStateListener = emptyStateListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectableViewHolder) holder, position);
    }

    @Override
    public SelectableItemAdapter.SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The layout is chosen from assignMode at holder creation, so a mode change after rows
        // exist does not affect holders that are already built.
        if (assignMode)
            view = LayoutInflater.from(context).inflate(R.layout.item_select_single_topic, parent, false);
        else
            view = LayoutInflater.from(context).inflate(R.layout.item_select_single, parent, false);
        return new SelectableViewHolder(view);
    }

    public Selectable getSelectedItem() {
        // Searches originalItems rather than items, so a choice made while filtered is still found
        // after the filter is cleared.
        for (Selectable item : (ArrayList<Selectable>) originalItems) {
            if (item.getItemId().equals(selectedId))
                return item;
        }
        return null;
    }

    public void clearSelection() {
        selectedId = null;
        notifyDataSetChanged();
    }

    public void restoreOriginalItems() {
        // Re-aliases items to originalItems instead of copying, dropping the filtered list so
        // later in-place updates show on the full list.
        items = originalItems;
        notifyDataSetChanged();
    }

    public void selectItem(Selectable item) {
        selectedId = item.getItemId();
        notifyDataSetChanged();
    }

    public void bindItem(SelectableItemAdapter.SelectableViewHolder holder, int position) {
        // Visibility is set explicitly on both sides of most branches because holders are recycled
        // and would otherwise keep the previous item's state.
        holder.nameText.setText(((Selectable) items.get(position)).getItemName());
        if (selectedId != null && selectedId.equals(((Selectable) items.get(position)).getItemId())) {
            holder.selectionBackground.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));
            if (holder.assignFlagText != null && holder.assignFlagLayout != null) {
                // The assigned-before note shows only for the selected row in assign mode, when
                // the Topic has isAssigned equal to 1 and a non-empty creation time; that time is
                // parsed with the given pattern and appended to the string resource.
                if (assignMode && ((Topic) items.get(position)).getIsAssigned() == 1 && !TextUtils.isEmpty(((Topic) items.get(position)).getCreatedAt())) {
                    String assignFlagTxt = context.getString(R.string.this_test_has_been_assigned_before)
                            + DateUtils2.DateFormatter.formatDate(((Topic) items.get(position)).getCreatedAt(), "yyyy-MM-dd HH:mm:ss", DateUtils2.timeZone);
                    holder.assignFlagText.setText(assignFlagTxt);
                    holder.assignFlagLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.assignFlagLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (holder.assignFlagLayout != null)
                holder.assignFlagLayout.setVisibility(View.GONE);
            holder.selectionBackground.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_white_gray_outline));
        }
        // For example, an amount of 5000 with 3 instalments formats 5000 through the currency
        // helper and fills it and 3 into the string resource; the Easy EMI row shows only when
        // getEzEMIAllowed equals the YES constant's value.
        if (feeStructureMode) {
            FeeStructure feeStructure = (FeeStructure) items.get(position);
            String feeAmountWithInstallments = String.format(Locale.getDefault(), context.getString(R.string.in_feeStructure_instalments_size), CurrencyUtils.CurrencyLocale.getInstance().formatAmount(String.valueOf(feeStructure.getAmount())),
                    feeStructure.getInstalments().size());
            holder.amountText.setText(feeAmountWithInstallments);
            holder.feeDescriptionLayout.setVisibility(View.VISIBLE);
            if (feeStructure.getEzEMIAllowed() == AppConstants.YesNo.YES.getValue()) {
                holder.ezEmiLayout.setVisibility(View.VISIBLE);
            } else {
                holder.ezEmiLayout.setVisibility(View.GONE);
            }
        } else {
            // In assign mode these views are left alone, because the holder never looks them up
            // outside the fee layout and they are null.
            if (!assignMode) {
                holder.feeDescriptionLayout.setVisibility(View.GONE);
                holder.ezEmiLayout.setVisibility(View.GONE);
            }
        }
        // The preview colour signals whether a preview URL exists, but a tap is still handled;
        // openPreview shows a toast when the URL is empty.
        if (assignMode) {
            holder.previewText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(((Topic) items.get(position)).getPreviewUrl()))
                holder.previewText.setTextColor(ContextCompat.getColor(context, R.color.link));
            else
                holder.previewText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
        } else {
            holder.previewText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Synchronized on the adapter, the same lock performFiltering takes to snapshot originalItems.
     */
    public synchronized void updateItems(ArrayList updateItems) {
        // The argument is copied first because it may be the same object as items or
        // originalItems, and clearing those before copying would empty it.
        ArrayList newItems = new ArrayList(updateItems);
        items.clear();
        items.addAll(newItems);
        if (originalItems != null) {
            // When items and originalItems alias one list, this clears and refills that list a
            // second time, so it ends with one copy of the new items, not two.
            originalItems.clear();
            originalItems.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void setSelectListener(OnItemSelectedListener listener) {
        this.selectListener = listener;
    }

    public void setPreviewListener(OnPreviewListener listener) {
        this.previewListener = listener;
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call; performFiltering runs on a worker thread, so it works
        // on a copy of originalItems taken under the adapter's lock.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filteredResults = new FilterResults();
                ArrayList filterList = new ArrayList();

                if (originalItems == null)
                    originalItems = items;

                // A null constraint leaves values null, so publishResults changes nothing; an
                // empty source still yields an empty list, which publishResults shows as the empty
                // state.
                if (constraint != null) {
                    ArrayList source;
                    synchronized (SelectableItemAdapter.this) {
                        source = originalItems != null ? new ArrayList(originalItems) : null;
                    }
                    if (source != null && source.size() > 0) {
                        for (Selectable item : (ArrayList<Selectable>) source) {
                            if (PriceUtils.matchesQuery(item.getItemName(), String.valueOf(constraint))) {
                                filterList.add(item);
                            }
                        }
                    }
                    filteredResults.values = filterList;
                }

                return filteredResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // items now refers to the filtered list while originalItems keeps the full
                    // one; the selection stays valid because it is stored as an id.
                    items = (ArrayList) results.values;
                    if (emptyStateListener != null) {
                        if (items.size() < 1)
                            emptyStateListener.showEmptyState();
                        else
                            emptyStateListener.hideEmptyState();
                    }
                    notifyDataSetChanged();
                }
            }
        };
    }

    public void setAssignMode(boolean mode) {
        this.assignMode = mode;
    }

    public void setFeeStructureMode(boolean feeStructureMode) {
        this.feeStructureMode = feeStructureMode;
    }

    /**
     * Receives the id of the tapped row, not its position, on every tap, even when that row was
     * already selected.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String selectedId);
    }

    //For handling empty state outside of the scope of this adapter's class
    public interface EmptyStateListener {
        void showEmptyState();

        void hideEmptyState();
    }

    /**
     * Called only for topics whose preview URL is non-empty.
     */
    public interface OnPreviewListener {
        void onPreviewRequested(Topic topic);
    }

    /**
     * Lookups depend on assignMode at creation: the fee structure views are found only outside
     * assign mode and stay null in assign mode.
     */
    public class SelectableViewHolder extends BaseViewHolder implements View.OnClickListener {
        public TextView nameText;

        public RelativeLayout selectionBackground;

        public TextView previewText;

        public TextView assignFlagText;

        public LinearLayout assignFlagLayout;

        public LinearLayout feeDescriptionLayout, ezEmiLayout;
        public TextView amountText;

        public SelectableViewHolder(View itemView) {
            super(SelectableItemAdapter.this.context, itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            selectionBackground = itemView.findViewById(R.id.rl_selected);
            previewText = itemView.findViewById(R.id.tv_preview);
            assignFlagText = itemView.findViewById(R.id.tv_assign_flag);
            assignFlagLayout = itemView.findViewById(R.id.ll_assignFlag);
            itemView.setOnClickListener(this);
            if (!assignMode)
                previewText.setVisibility(View.GONE);

            if (!assignMode) {
                amountText = itemView.findViewById(R.id.tvStructureAmountAndEmi);
                feeDescriptionLayout = itemView.findViewById(R.id.llFeeStructureDescription);
                ezEmiLayout = itemView.findViewById(R.id.llZenteLixAvailable);
            }
            // The preview view is looked up by id here in both modes, so each row layout must
            // contain it.
            itemView.findViewById(R.id.tv_preview).setOnClickListener(this::onPreviewClicked);
        }

        private void onPreviewClicked(View view) {
            openPreview();
        }

        public void openPreview() {
            // The binding position guards against taps during a pending update; items is cast to
            // Topic, which holds only for lists of topics.
            int position = getBindingAdapterPosition();
            if (previewListener != null && position != RecyclerView.NO_POSITION) {
                Topic topic = (Topic) items.get(position);
                if (!TextUtils.isEmpty(topic.getPreviewUrl())) {
                    previewListener.onPreviewRequested(topic);
                } else
                    showToast(SelectableItemAdapter.this.context.getString(R.string.test_preview_not_available));
            }
        }

        @Override
        public void onClick(View v) {
            // The tapped row turns green at once, then notifyDataSetChanged rebinds every row, and
            // bindItem turns the previously chosen row back to grey because its id no longer
            // equals selectedId.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                selectionBackground.setBackgroundDrawable(ContextCompat.getDrawable(SelectableItemAdapter.this.context, R.drawable.shape_circle_filled_green));
                selectedId = ((Selectable) items.get(position)).getItemId();
                if (selectListener != null)
                    selectListener.onItemSelected(selectedId);

                if (assignFlagLayout != null && assignFlagText != null) {
                    if (selectedId != null && selectedId.equals(((Selectable) items.get(position)).getItemId())) {
                        if (assignMode && ((Topic) items.get(position)).getIsAssigned() == 1 && !TextUtils.isEmpty(((Topic) items.get(position)).getCreatedAt())) {
                            String assignFlagTxt = SelectableItemAdapter.this.context.getString(R.string.this_test_has_been_assigned_before)
                                    + DateUtils2.DateFormatter.formatDate(((Topic) items.get(position)).getCreatedAt(), "yyyy-MM-dd HH:mm:ss", DateUtils2.timeZone);
                            assignFlagText.setText(assignFlagTxt);
                            assignFlagLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        assignFlagLayout.setVisibility(View.GONE);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
