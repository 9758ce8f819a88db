package co.valmera.app.ui.common.bottomSheet;

/**
 * One option of an options bottom sheet or filter list: its text, an optional icon, the id the
 * screen acts on and whether it is ticked.
 */
public class MyBottomSheetDTO {
    private final String name;
    private final Integer icon;
    private final int id;
    private boolean isSelected;

    public MyBottomSheetDTO(String name, Integer icon, int id) {
        this.name = name;
        this.icon = icon;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public Integer getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    /** The id, as the screen acts on it. */
    public int getActionCode() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }
}
