/*
 * Declares an empty class with no properties or methods.
 */
package co.valmera.app.data.model.batchV2

class ArchiveBatchesResponse
