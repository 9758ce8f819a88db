package telecom

/**
 * Ends the ongoing phone call; answers whether it did.
 */
interface CallEnder {
    fun endCall(): Boolean
}
