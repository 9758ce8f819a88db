/*
 * A class without fields; anything parsed into it keeps no values.
 */
package co.valmera.app.data.model.antmedia.getExistingSession

class GetExistingSessionV3ResponseModel
