/*
 * An empty class: it declares no fields, constructors or methods.
 */
package co.valmera.app.data.model.common

class InAppRoadblockResponseModel
