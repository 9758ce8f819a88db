/*
 * Declares nothing inside, so each instance carries no fields at all.
 */
package co.valmera.app.data.model.payments

class TutorBankDetailsModel
