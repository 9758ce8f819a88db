package co.valmera.app.data.model.videostore.categories

class GetCategoryResponseModel
