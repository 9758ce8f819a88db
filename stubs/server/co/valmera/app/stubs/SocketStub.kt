/*
 * Stand-in for the app's socket.io servers, which can't be had: the live-class socket
 * (LiveChatManager, LiveChatManager2; engine.io path "/live") and the chat socket
 * (ChatSocketManager; the default path), both reached through the CHAT SOCKET URL of the
 * network config. A netty-socketio server on 127.0.0.1 that knows no event: every event a
 * client emits is sent on to every client of the sender's room (its liveConversationId query
 * parameter; clients without one share the room "shared"), the sender included, and an
 * acknowledgement, when asked for, carries the event's own arguments back. A test can emit an
 * event of the server's own with [emit] and read what clients sent in [received].
 */
package co.valmera.app.stubs

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.MultiTypeArgs
import com.corundumstudio.socketio.SocketIOChannelInitializer
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.corundumstudio.socketio.listener.MultiTypeEventListener
import com.corundumstudio.socketio.protocol.Event
import com.corundumstudio.socketio.protocol.JacksonJsonSupport
import io.netty.buffer.ByteBufInputStream
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelPipeline
import io.netty.handler.codec.http.FullHttpRequest
import java.io.Closeable
import java.io.InputStream
import java.net.InetSocketAddress
import java.util.Collections

class SocketStub private constructor() : Closeable {

    /** One event as a client sent it: its room, name and arguments as JSON. */
    data class ReceivedEvent(val room: String, val name: String, val args: List<String>)

    private val received = Collections.synchronizedList(ArrayList<ReceivedEvent>())
    private val relayed = Collections.synchronizedSet(HashSet<String>())
    private lateinit var server: SocketIOServer
    private lateinit var jsonSupport: RelayJsonSupport

    /** Root URL of the server, without a path, e.g. http://127.0.0.1:40124 */
    lateinit var url: String
        private set

    /** The events clients sent so far, oldest first. */
    val events: List<ReceivedEvent>
        get() = synchronized(received) { ArrayList(received) }

    /** The clients connected now that have joined their room (a room's events reach them). */
    val clientCount: Int
        get() = server.allClients.count { client -> client.allRooms.any { it.isNotEmpty() } }

    /** Sends [name] with [jsonArgs] (JSON texts) to the clients of [room], or to all when null. */
    fun emit(room: String?, name: String, vararg jsonArgs: String) {
        val args = jsonArgs.map { jsonSupport.parse(it) }.toTypedArray()
        val operations = if (room == null) server.broadcastOperations else server.getRoomOperations(room)
        operations.sendEvent(name, *args)
    }

    private fun listen(): SocketStub {
        jsonSupport = RelayJsonSupport { namespace, name -> relay(namespace, name) }
        val configuration = Configuration().apply {
            hostname = "127.0.0.1"
            port = 0
            jsonSupport = this@SocketStub.jsonSupport
        }
        server = SocketIOServer(configuration)
        server.setPipelineFactory(AnyPathInitializer())
        server.addConnectListener { client -> client.joinRoom(roomOf(client)) }
        val bound = server.startAsync().syncUninterruptibly() as ChannelFuture
        url = "http://127.0.0.1:${(bound.channel().localAddress() as InetSocketAddress).port}"
        return this
    }

    /** Registers, once per namespace and name, the listener that sends an event on. */
    private fun relay(namespaceName: String, name: String) {
        if (!relayed.add("$namespaceName\u0000$name")) return
        val namespace = server.getNamespace(namespaceName) ?: return
        namespace.addMultiTypeEventListener(name, MultiTypeEventListener { client, data: MultiTypeArgs, ackRequest ->
            val args = data.toList()
            val room = roomOf(client)
            received.add(ReceivedEvent(room, name, args.map { jsonSupport.text(it) }))
            namespace.getRoomOperations(room).sendEvent(name, *args.toTypedArray())
            if (ackRequest.isAckRequested) ackRequest.sendAckData(args)
        }, Any::class.java)
    }

    fun stop() = server.stop()

    override fun close() = stop()

    /**
     * Reads an event's arguments as plain JSON values whatever its name, so that no event needs
     * to be known before a client sends it; [onEvent] hears each name first.
     */
    private class RelayJsonSupport(private val onEvent: (String, String) -> Unit) : JacksonJsonSupport() {

        fun parse(json: String): Any? = objectMapper.readValue(json, Any::class.java)

        fun text(value: Any?): String = objectMapper.writeValueAsString(value)

        override fun <T : Any?> readValue(namespaceName: String, src: ByteBufInputStream, valueType: Class<T>): T {
            if (valueType != Event::class.java) return super.readValue(namespaceName, src, valueType)
            val packet = objectMapper.readTree(src as InputStream)
            val name = packet.get(0).asText()
            val args = (1 until packet.size()).map { objectMapper.treeToValue(packet.get(it), Any::class.java) }
            onEvent(namespaceName, name)
            @Suppress("UNCHECKED_CAST")
            return Event(name, args) as T
        }
    }

    /** Serves socket.io under any engine.io path (the clients name "/live" or the default). */
    private class AnyPathInitializer : SocketIOChannelInitializer() {
        override fun addSocketioHandlers(pipeline: ChannelPipeline) {
            super.addSocketioHandlers(pipeline)
            pipeline.addAfter(HTTP_AGGREGATOR, "anyPath", AnyPath)
        }
    }

    @ChannelHandler.Sharable
    private object AnyPath : ChannelInboundHandlerAdapter() {
        override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
            if (msg is FullHttpRequest) {
                val query = msg.uri().substringAfter('?', "")
                msg.setUri("/socket.io/" + if (query.isEmpty()) "" else "?$query")
            }
            ctx.fireChannelRead(msg)
        }
    }

    companion object {
        /** The room of the clients that name no liveConversationId (the chat socket's). */
        const val SHARED_ROOM = "shared"

        private fun roomOf(client: SocketIOClient): String =
            client.handshakeData.getSingleUrlParam("liveConversationId")?.takeIf { it.isNotEmpty() } ?: SHARED_ROOM

        /** Starts a server on a free loopback port. */
        @JvmStatic
        fun start(): SocketStub = SocketStub().listen()
    }
}
