package co.valmera.app.data.model.coupon

class CouponCreateModel
