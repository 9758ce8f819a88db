/*
 * Decides success purely by runtime type: only an ApiSuccessResponse counts, and null yields
 * false.
 */
package co.valmera.app.data.network.retrofit;

public final class ApiResponseKt {
    public static final boolean isSuccess(ApiResponse<?> apiResponse) {
        return apiResponse instanceof ApiSuccessResponse;
    }
}
