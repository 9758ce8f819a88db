/*
 * A class without properties or methods, so it stores no data.
 */
package co.valmera.app.data.model.payments.studentpayments

class StudentSummaryModel
