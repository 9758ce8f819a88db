package coupon

class StudentListResponseModel
