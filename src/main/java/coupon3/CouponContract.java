package coupon3;

import java.util.Calendar;

/**
 * What the coupon form asks of its presenter: whether a code is free, the percentage limit and
 * the date checks of the validity window.
 */
public interface CouponContract {
    void validateCoupon(String code);

    void checkPercentageLimit(int amount);

    boolean isAtOrBeforeStart(Calendar dateCalendar, Calendar startCalendar, int currentHour, int currentMinute);

    boolean isBeforeNow(Calendar dateCalendar, int currentHour, int currentMinute);
}
