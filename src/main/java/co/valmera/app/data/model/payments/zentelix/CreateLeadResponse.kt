/*
 * Declares an empty class: it has no properties and holds no data.
 */
package co.valmera.app.data.model.payments.zentelix

class CreateLeadResponse
