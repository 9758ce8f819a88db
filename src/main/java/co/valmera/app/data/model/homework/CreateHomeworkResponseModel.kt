/*
 * Declares one class with no members, so it carries no data.
 */
package co.valmera.app.data.model.homework

class CreateHomeworkResponseModel
