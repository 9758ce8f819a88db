package co.valmera.app.ui.tutor.couponManagement.couponModels

class CouponDetailsModel
