/*
 * Shows fee transactions as RecyclerView rows and manages a multi-selection over them. The adapter
 * works on the caller's transaction list in place. It tracks selection twice: in
 * selectedTransactions and in each FeeTransaction's own selected flag. toggleSelection keeps the
 * two in step, and bindTransaction resets the flag to false whenever it draws a row without
 * highlight. A tap with an empty selection is forwarded to the listener as a click, while once the
 * set holds items, taps on active rows toggle them instead. Due dates are parsed as UTC timestamps
 * and shown relative to the time captured when the adapter was built.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.BaseView4;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CurrencyUtils;
import co.valmera.app.utils.StringUtils2;

import app.ui.binding.ItemFeeTransactionBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class FeeTransactionAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks for a plain tap when nothing is selected, and for notice that the selection has
     * become empty.
     */
    public interface FeeTransactionListener {
        void onTransactionClicked(FeeTransaction transaction);
        void onSelectionChanged(boolean hasItems);
    }

    public Context context;
    public ArrayList<FeeTransaction> transactions;
    public LayoutInflater inflater;
    public SimpleDateFormat dateFormat;
    /**
     * Fixed at construction, so relative due texts do not change while the adapter lives, even as
     * real time passes.
     */
    public long currentTimeMillis;
    /**
     * When true, every row's due text is coloured red, whatever that row's actual due date.
     */
    public boolean highlightOverdue;
    public FeeTransactionListener listener;
    /**
     * Membership relies on FeeTransaction's equals and hashCode, and iteration order is
     * unspecified.
     */
    public HashSet<FeeTransaction> selectedTransactions;
    /**
     * Supplies the tax value used for rows when showInstalmentNumber is false.
     */
    public BaseView4 taxSource;
    /**
     * When true, rows show the transaction name, use the transaction's own tax value and can be
     * highlighted. When false, rows show the student's name and use taxSource's tax value.
     */
    public boolean showInstalmentNumber;

    public FeeTransactionAdapter(Context context, ArrayList<FeeTransaction> transactions, FeeTransactionListener listener, boolean highlightOverdue, boolean showInstalmentNumber, BaseView4 taxSource) {
        this.context = context;
        this.highlightOverdue = highlightOverdue;
        this.transactions = transactions;
        this.inflater = LayoutInflater.from(context);
        this.currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        // The quoted 'Z' is matched as a literal character, so it is the GMT zone set below that
        // makes the timestamps read as UTC.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.taxSource = taxSource;
        this.showInstalmentNumber = showInstalmentNumber;

        selectedTransactions = new HashSet<>();
    }

    /**
     * Empties the caller's list itself, since the adapter holds that list rather than a copy.
     */
    public void clearTransactions() {
        transactions.clear();
        notifyDataSetChanged();
    }

    public void addTransactions(ArrayList<FeeTransaction> newTransactions) {
        this.transactions.addAll(newTransactions);
        notifyDataSetChanged();
    }

    /**
     * Only empties the set and requests no redraw. Each transaction's selected flag stays set
     * until its row is rebound, where the empty set makes bindTransaction clear it.
     */
    public void clearSelection() {
        selectedTransactions.clear();
    }

    /**
     * Returns a copy, so callers can change it without touching the selection; its order follows
     * the HashSet, not the list.
     */
    public ArrayList<FeeTransaction> getSelectedList() {
        return new ArrayList<>(selectedTransactions);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @NonNull
    @Override
    public FeeTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeeTransactionViewHolder(ItemFeeTransactionBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTransaction((FeeTransactionViewHolder) holder, position);
    }

    public void bindTransaction(FeeTransactionViewHolder holder, int position) {
        final FeeTransaction t = transactions.get(position);

        // Highlighting needs all three conditions. In every other case the flag is forced to
        // false, so binding with an empty set, for example, resets selections left over from
        // clearSelection.
        if (showInstalmentNumber && selectedTransactions.size() > 0 && t.isSelected()) {
            holder.binding.container.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryWith10Alpha));
        } else {
            holder.binding.container.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            t.setIsSelected(false);
        }

        if (showInstalmentNumber) {
            holder.binding.titleText.setText(t.getTransactionName());
        } else {
            holder.binding.titleText.setText(t.getStudent().getName());
        }

        double tempAmount = 0;

        // Tax is applied to the discounted amount, using the row's own tax value in instalment
        // mode and the shared taxSource value otherwise.
        if (showInstalmentNumber)
            tempAmount = StringUtils2.calculateTaxedAmount(t.getDiscountedAmount(), t.getTaxType(), t.getTaxValue());
        else
            tempAmount = StringUtils2.calculateTaxedAmount(t.getDiscountedAmount(), t.getTaxType(), taxSource.getTaxValue());

        double amount = tempAmount;

        // The double is turned into a string before formatting, so the formatter receives Java's
        // decimal text for it.
        holder.binding.amountText.setText(CurrencyUtils.getInstance().formatAmount(String.valueOf(amount)));

        if (showInstalmentNumber)
            holder.binding.instalmentText.setText(String.format(Locale.getDefault(), context.getString(R.string.installment_number), t.getInstalmentNumber()));
        else
            holder.binding.instalmentText.setText(String.format(Locale.getDefault(), context.getString(R.string.installment_name_number), t.getTransactionName(), t.getInstalmentNumber()));

        // Active rows use black text, while any other value of the active flag greys the amount
        // and the title.
        if (t.getIsActive() == AppConstants.YesNo.YES.getValue()) {
            holder.binding.amountText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
            holder.binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
        } else {
            holder.binding.amountText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondaryText));
            holder.binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondaryText));
        }

        if (highlightOverdue) {
            holder.binding.dueText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.red3));
        } else {
            holder.binding.dueText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondaryText));
        }

        if (t.getIsActive() == AppConstants.YesNo.YES.getValue()) {
            // The due text is a relative span with day resolution, so a due time a few hours ahead
            // is still reported in days rather than hours.
            try {
                // If the date fails to parse, the stack trace is printed and the due text is
                // cleared for this row.
                holder.binding.dueText.setText(DateUtils.getRelativeTimeSpanString(dateFormat.parse(t.getDueDate()).getTime(), currentTimeMillis, DateUtils.DAY_IN_MILLIS));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.binding.dueText.setText("");
            }
        } else {
            // Inactive rows show the inactive status name joined with the instalment label instead
            // of a due date.
            holder.binding.dueText.setText(AppConstants.FeeStatus.INACTIVE.getName().concat(context.getString(R.string.Instalment)));
        }

        // Only the last row hides its divider and shows the footer. With five transactions that is
        // position 4, and all earlier rows keep their divider.
        if (position == transactions.size() - 1) {
            holder.binding.divider.setVisibility(View.GONE);
            holder.binding.footer.footerText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
            holder.binding.footer.footerText.setVisibility(View.GONE);
        }

        // The EMI icon shows only when the EMI flag equals the YES value.
        if (t.getEzEMIActive() == AppConstants.YesNo.YES.getValue()) {
            holder.binding.emiIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.emiIcon.setVisibility(View.GONE);
        }

    }

    public class FeeTransactionViewHolder extends RecyclerView.ViewHolder {

        public ItemFeeTransactionBinding binding;

        public FeeTransactionViewHolder(ItemFeeTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Taps anywhere on the container go through toggleSelection.
            binding.container.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            toggleSelection();
        }

        public void toggleSelection() {
            // With nothing selected, the tap goes straight to the listener using the adapter
            // position, ignored when it is -1.
            if (selectedTransactions.size() == 0) {
                int clickedPosition = getBindingAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) return;
                if (listener != null) {
                    listener.onTransactionClicked(transactions.get(clickedPosition));
                }
            } else {
                int position = getBindingAdapterPosition();
                if (position == -1) return;

                // Only active transactions can be toggled. A tap on an inactive row changes
                // nothing here, but it still reaches the empty-set check below.
                if (transactions.get(position).getIsActive() == AppConstants.YesNo.YES.getValue()) {

                    if (transactions.get(position).isSelected()) {
                        transactions.get(position).setIsSelected(false);
                        selectedTransactions.remove(transactions.get(position));
                    } else {
                        transactions.get(position).setIsSelected(true);
                        selectedTransactions.add(transactions.get(position));
                    }

                    // Redraws just this row, so bindTransaction applies or removes the highlight.
                    FeeTransactionAdapter.this.notifyItemChanged(position);
                }

                // When the last selected item is removed, the listener learns that the selection
                // is empty; adding an item triggers no callback here.
                if (selectedTransactions.size() == 0) {
                    if (listener != null) {
                        listener.onSelectionChanged(false);
                    }
                }
            }

        }
    }
}
