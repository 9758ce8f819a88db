/*
 * An empty class that declares no properties, so an instance carries no data.
 */
package co.valmera.app.data.model.renleRel

class LiveDataResponseModel
