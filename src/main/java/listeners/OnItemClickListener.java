package listeners;

/**
 * Told which position of a list was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
