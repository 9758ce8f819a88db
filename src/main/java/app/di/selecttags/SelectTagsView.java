package app.di.selecttags;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the tag picker: creates a new resource tag of the given name.
 */
public interface SelectTagsView extends BaseView2 {
    void addTag(String name);
}
