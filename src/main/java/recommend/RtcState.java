package recommend;

import java.util.HashMap;

/**
 * What the recommend-users screen asks of its presenter: pages of users and the filters.
 */
public interface RtcState {
    void loadRecommendedUsers(boolean clear, int courseId, String search, HashMap<String, String> filter);

    void loadFilters();

    boolean isHasMore();

    void setHasMore(boolean hasMore);

    boolean isLoading();

    void setLoading(boolean loading);
}
