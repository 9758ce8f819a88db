/*
 * Presenter contract for a paginated, filterable online course list. It also holds a static helper
 * that fills default arguments into loadOnlineCourses and then delegates to the given view.
 */
package app.videostore.adapter;

import co.valmera.app.ui.base.BaseView2;

import java.util.HashSet;

public interface CoursesView extends BaseView2 {
  void loadOnlineCourses(boolean resetPagination, String search, String tab,
      Integer filterType, HashSet<Integer> tagsId,
      HashSet<Integer> categoryId);

  boolean isLoading();

  boolean hasNextPage();

  void setRefreshing(boolean refreshing);

  void attachView(CoursesListener view);

  void detachView();

  boolean isCurrentUserStudent();

  public abstract static class OnlineCoursesDefaults {
    // Each bit set in mask replaces the matching argument with its default value.
    public static void loadOnlineCourses(CoursesView view, boolean resetPagination, String search,
        String tab, Integer filterType, HashSet tagsId,
        HashSet categoryId, int mask, Object marker) {
      // A non-null marker makes the call fail with UnsupportedOperationException before any
      // argument is changed.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOnlineCourses");
      }

      // Only bits 4, 8, 16 and 32 are read; resetPagination and search always pass through
      // unchanged.
      if ((mask & 4) != 0) {
        tab = null;
      }

      if ((mask & 8) != 0) {
        filterType = null;
      }

      // Example: mask 48 (16 plus 32) swaps in empty tag and category sets, while tab and
      // filterType pass through unchanged.
      if ((mask & 16) != 0) {
        tagsId = new HashSet();
      }

      if ((mask & 32) != 0) {
        categoryId = new HashSet();
      }

      view.loadOnlineCourses(resetPagination, search, tab, filterType, tagsId, categoryId);
    }
  }
}
