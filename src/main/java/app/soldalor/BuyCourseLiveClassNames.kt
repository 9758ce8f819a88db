/*
 * Readable aliases for the buy pop-up binding's view fields. Each getter just reads the matching
 * field, so it returns the same view object on every access and adds no state or lookup. Being
 * extensions, they are resolved statically and cannot be overridden.
 */
package app.soldalor

import app.ui.binding.BuyCourseLiveClassBinding

// The buy pop-up's views (dialog_fragment_buy_course_live_class) under the names its two
// pop-ups (BuyCoursePopupFragment, BuyCourseDialogFragment) read them by.
val BuyCourseLiveClassBinding.viewCourseText get() = tvViewCourse
val BuyCourseLiveClassBinding.courseTitleText get() = tvCourseTitle
val BuyCourseLiveClassBinding.courseImage get() = ivCourseImage
val BuyCourseLiveClassBinding.discountPriceText get() = tvDiscPrice
val BuyCourseLiveClassBinding.priceText get() = tvPrice
val BuyCourseLiveClassBinding.discountText get() = tvDiscount
val BuyCourseLiveClassBinding.tagsRecyclerView get() = rvTags
val BuyCourseLiveClassBinding.excitingOffersText get() = tvExcitingOffers
val BuyCourseLiveClassBinding.couponViewAllText get() = tvCouponViewAll
val BuyCourseLiveClassBinding.buyNowButton get() = btnBuyNow
