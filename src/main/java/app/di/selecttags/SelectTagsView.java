package app.di.selecttags;

import co.valmera.app.ui.base.BaseView2;

/**
 * Callback view for tag selection; reports a picked tag as a plain string.
 */
public interface SelectTagsView extends BaseView2 {
    void onTagSelected(String tag);
}
