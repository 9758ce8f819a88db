/*
 * RecyclerView adapter that shows one row per day from a list owned by the caller and tracks one
 * selected position. Tapping a row stores its position, reports it to the click listener and
 * redraws every row. selectPosition does the same from code, without the callback. bindDay styles
 * each row by priority: selected first, then marked dates, then the row at defaultPosition, then
 * plain.
 */
package dayselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemDateListBinding;

import co.valmera.app.R;
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;

import java.util.ArrayList;

import listeners.OnItemClickListener;

public class VerticalDayAdapter extends RecyclerView.Adapter {
    public ArrayList<VerticalDayModelSelected> items;
    public Context context;
    /**
     * Starts at 0, so the first row is drawn as selected until another position is set.
     */
    public int selectedPosition;
    /**
     * This row is drawn in the primary text colour, with no background, when it is neither
     * selected nor marked.
     */
    public int defaultPosition = 30;
    public OnItemClickListener itemClickListener;
    /**
     * These date strings are compared with each model's getDate() using equals, so the formats
     * must match exactly.
     */
    public ArrayList<String> markedDates = new ArrayList<>();

    public VerticalDayAdapter(Context context, ArrayList<VerticalDayModelSelected> days) {
        this.context = context;
        this.items = days;
    }

    public void selectPosition(int position) {
        setSelectedPosition(position);
        notifyDataSetChanged();
    }

    /**
     * Scans the list in order and returns the first row whose date equals the string, or -1 when
     * none does or the list is empty.
     */
    public Integer indexOfDate(String date) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getDate().equals(date)) {
                return i;
            }
        }
        return -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemDateListBinding binding;

        public DayViewHolder(ItemDateListBinding itemDateListBinding) {
            super(itemDateListBinding.getRoot());
            binding = itemDateListBinding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION: the holder no longer maps to an item, for example
            // during removal, so the tap is ignored.
            if (adapterPosition == -1) {
                return;
            }
            selectedPosition = adapterPosition;
            // The listener must be set before any tap. The selection is stored first, so the
            // listener can read it through getSelectedPosition.
            itemClickListener.onItemClick(adapterPosition);
            // All rows are redrawn so that the previously selected row loses its highlight.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public @NonNull
    DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDateListBinding itemDateListBinding = ItemDateListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DayViewHolder(itemDateListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindDay((DayViewHolder) holder, position);
    }

    public void bindDay(DayViewHolder holder, int position) {
        VerticalDayModelSelected data = items.get(position);

        holder.binding.dayText.setText(data.getDayText());
        holder.binding.dateText.setText(String.valueOf(data.getDateNumber()));
        holder.binding.monthText.setText(data.getMonthText());

        // Every branch sets the background and all three text colours, because holders are
        // recycled and would otherwise keep another day's style.
        if (selectedPosition == position) {
            holder.binding.dateLayout.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.shape_rectangle_filled_light_blue_r5));

            holder.binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.binding.monthText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        } else if (data.isAlreadyMarked() || markedDates.contains(data.getDate())) {
            holder.binding.dateLayout.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.shape_rectangle_filled_light_green_r5));

            holder.binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.color_99000000));
            holder.binding.monthText.setTextColor(ContextCompat.getColor(context, R.color.color_99000000));
        } else {
            // Clears any highlight left over from the row's previous use.
            holder.binding.dateLayout.setBackgroundDrawable(null);
            if (defaultPosition == position){
                holder.binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.binding.monthText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            else{
                holder.binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.color_99000000));
                holder.binding.monthText.setTextColor(ContextCompat.getColor(context, R.color.color_99000000));
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setMarkedDates(ArrayList<String> markedDates) {
        // Does not redraw; call notifyDataSetChanged or selectPosition afterwards for the new
        // marks to show.
        this.markedDates = markedDates;
    }
}
