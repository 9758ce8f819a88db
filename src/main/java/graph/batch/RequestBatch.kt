/*
 * Holds an ordered, editable list of Graph API requests that can be run as one batch. The list
 * overrides delegate to the request-named methods, and all of them read or change the backing
 * requests list. Running the batch copies the requests, timeout, handler and callbacks into the
 * SDK's batch type. Every read of the response or task properties starts a fresh run.
 */
package graph.batch

import android.os.Handler
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import java.util.AbstractList
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class RequestBatch : AbstractList<GraphRequest> {

    /**
     * addCallback keeps this free of duplicates, but the list can still be replaced directly
     * through the var.
     */
    var callbacks: MutableList<Callback> = ArrayList()
    var requests: MutableList<GraphRequest>
    var timeout: Int = 0
    var callbackHandler: Handler? = null
    var tag: String? = null
    /**
     * Each instance takes the next value of the shared counter when it is built, so the first
     * batch gets "1" and the second gets "2".
     */
    val batchId: String = Integer.toString(RequestBatch.batchCounter.incrementAndGet())

    constructor() {
        this.requests = ArrayList()
    }

    /**
     * The vararg array is copied, so later edits leave the caller's array alone.
     */
    constructor(vararg requests: GraphRequest) {
        this.requests = ArrayList(requests.asList())
    }

    constructor(requests: Collection<GraphRequest>) {
        this.requests = ArrayList(requests)
    }

    override val size: Int
        get() = this.requestCount()

    override fun removeAt(index: Int): GraphRequest {
        return this.removeRequestAt(index)
    }

    /**
     * The inherited remove walks the iterator and drops the first equal element through removeAt,
     * so the removal reaches requests; it returns false when the request is absent.
     */
    fun removeRequest(request: GraphRequest): Boolean {
        return super.remove(request)
    }

    fun removeRequestAt(index: Int) : GraphRequest{
        return this.requests.removeAt(index)
    }

    fun setRequest(index: Int, element: GraphRequest): GraphRequest {
        return this.requests.set(index, element)
    }

    override fun add(index: Int, element: GraphRequest) {
        this.insertRequest(index, element)
    }

    override fun clear() {
        this.requests.clear()
    }

    override operator fun contains(element: GraphRequest): Boolean {
        return this.containsRequest(element)
    }

    fun insertRequest(index: Int, element: GraphRequest) {
        this.requests.add(index, element)
    }

    fun addRequest(element: GraphRequest): Boolean {
        return this.requests.add(element)
    }

    fun addCallback(callback: Callback) {
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback)
        }

    }

    /**
     * The inherited scan reads through size and get, so it searches requests using GraphRequest
     * equality.
     */
    fun containsRequest(request: GraphRequest): Boolean {
        return super.contains(request)
    }

    /**
     * Each read runs the whole batch again and blocks the calling thread until the responses
     * arrive.
     */
    val requestList: List<GraphResponse>
        get() {
            return this.requestsAsList
        }
    override fun indexOf(element: GraphRequest): Int {
        return this.indexOfRequest(element)
    }

    val requestsAsList: List<GraphResponse>
        get() {
            return GraphRequest.executeBatchAndWait(toSdkBatch())
        }

    val batchOutput: GraphRequestAsyncTask
        get() {
            return this.batchOutputInternal
        }
    override fun lastIndexOf(element: GraphRequest): Int {
        return this.lastIndexOfRequest(element)
    }

    /**
     * Each read starts a new background run and returns its task.
     */
    val batchOutputInternal: GraphRequestAsyncTask
        get() {
            return GraphRequest.executeBatchAsync(toSdkBatch())
        }

    /**
     * The SDK's own batch of these requests, with this batch's timeout, handler and callbacks, for
     * the SDK's execute calls.
     */
    private fun toSdkBatch(): GraphRequestBatch {
        val batch = GraphRequestBatch(requests)
        batch.timeout = timeout
        batch.callbackHandler = callbackHandler
        // The lambda reads callbacks only on completion, so callbacks added after the run starts
        // are still called, each one receiving this wrapper rather than the SDK batch.
        batch.addCallback { callbacks.forEach { it.onComplete(this) } }
        return batch
    }
    override fun get(index: Int): GraphRequest {
        return this.requests.get(index)
    }

    override operator fun set(index: Int, element: GraphRequest): GraphRequest {
        return this.setRequest(index, element)
    }

    fun requestCount(): Int {
        return this.requests.size
    }

    /**
     * Returns -1 when the request is absent.
     */
    fun indexOfRequest(request: GraphRequest): Int {
        return super.indexOf(request)
    }

    fun lastIndexOfRequest(request: GraphRequest): Int {
        return super.lastIndexOf(request)
    }

    override fun add(element: GraphRequest): Boolean {
        return this.addRequest(element)
    }

    override fun remove(element: GraphRequest): Boolean {
        return this.removeRequest(element)
    }

    /**
     * Gets notified once a run of the batch has completed.
     */
    interface Callback {
        fun onComplete(batch: RequestBatch)
    }

    companion object {
        /**
         * Atomic, so batches built at the same moment on different threads still get distinct ids.
         */
        private val batchCounter = AtomicInteger()
    }


}
