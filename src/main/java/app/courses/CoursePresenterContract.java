package app.courses;

/**
 * What the course detail screen asks of its presenter: the course's details, recording a
 * purchase paid through the payment gateway, and the signed-in user's type.
 */
public interface CoursePresenterContract {
    void fetchCourseDetail(int courseId);

    void purchaseCourse(int courseId, String razorpayTransactionId, long amount);

    int getCurrentUserType();
}
