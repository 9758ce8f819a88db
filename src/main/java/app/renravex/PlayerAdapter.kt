/*
 * Shows a horizontal list of inline video cards, each with its own Media3 player, and makes sure
 * at most one card plays while the app's event bus can pause them. The adapter creates the views
 * and remembers every player view it makes. Each holder builds a fresh player when bound, resumes
 * it from the item's saved position, and wires the play/pause and fullscreen controls to the
 * shared currentPlayer field. Player listeners write the playback position back into the item
 * models. The screen's lifecycle and the list's detach both release all players and drop the bus
 * subscription, and attaching again subscribes anew.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.common.isValidInt
import app.model.TypeTutorParams
import app.ui.binding.CustomExoControlsBinding
import app.ui.binding.InlineVideoBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A null items list gives a count of zero, so binding never indexes into it; autoPlay and
 * singleItem are read only through their accessors.
 */
class PlayerAdapter(
    private val mContext: Context,
    private val items: ArrayList<ContentBaseModel>?,
    private var autoPlay: Boolean,
    private var singleItem: Boolean
) : RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder>() {
    private var tag: String? = null

    /**
     * Holds the player most recently started, either by a listener or by the play/pause button, so
     * that starting another card can stop this one first.
     */
    private var currentPlayer: Player? = null

    /**
     * Disposed by releaseAll; onAttachedToRecyclerView subscribes again only when it finds this
     * disposed.
     */
    private var resourceDetailsSubscription: Disposable? = null

    /**
     * Set after the first auto start, so rebinding item 0 later does not start it again for this
     * adapter instance.
     */
    private var autoPlayed = false

    // The players and the bus subscription are released when the screen closes, as when the list
    // drops this adapter.
    private val screenObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = releaseAll()
    }

    /**
     * Subscribing at construction lets bus events reach the adapter before the list attaches it.
     */
    init {
        subscribeToEvents()
    }

    private val inflater = LayoutInflater.from(mContext)
    /**
     * Views are added as holders are created and never removed, so the pause and release loops
     * reach every holder, including recycled ones.
     */
    private var playerViews = ArrayList<PlayerView>()
    /**
     * Set to the adapter position of the holder bound most recently, or -1 before any bind; a
     * PLAYER_ACTION event compares its id against this.
     */
    private var playingPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        // Inflated without a parent because the holder's init sets the layout params itself.
        val itemBinding = InlineVideoBinding.inflate(inflater)
        playerViews.add(itemBinding.playerView)
        return PlayerViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.bindModel(items?.get(position))
    }

    override fun getItemCount(): Int {
        return if (items == null) {
            0
        } else {
            items.size
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (mContext as? LifecycleOwner)?.lifecycle?.addObserver(screenObserver)
        // A null subscription is not retried here; only one that releaseAll disposed is recreated.
        if (resourceDetailsSubscription?.isDisposed == true) {
            subscribeToEvents()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        (mContext as? LifecycleOwner)?.lifecycle?.removeObserver(screenObserver)
        releaseAll()
    }

    /**
     * The null-safe calls skip views that are already cleared, so running this on both destroy and
     * detach releases each player only once; clearing the reference makes the next bind build a
     * new player.
     */
    private fun releaseAll() {
        resourceDetailsSubscription?.dispose()
        for (playerView in playerViews) {
            playerView.player?.release()
            playerView.player = null
        }
        currentPlayer = null
    }

    fun isAutoPlay(): Boolean {
        return autoPlay
    }

    fun isSingleItem(): Boolean {
        return singleItem
    }

    inner class PlayerViewHolder(private val binding: InlineVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val playerView = binding.playerView
        var lastSeekPosition = 0L

        init {
            // With a 1080 px wide screen and several items, each card is 864 px wide, so the next
            // card shows at the edge; with one item it is 1080 px minus 16 dp.
            val deviceWidth = (mContext.resources.displayMetrics.widthPixels)
            if ((items != null && items.size == 1) || isSingleItem()) {
                itemView.layoutParams =
                    RecyclerView.LayoutParams((deviceWidth - ViewUtils.dpToPx(16f)), ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    (deviceWidth * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        /**
         * Each bind builds a new player for the item, even when the holder is reused.
         */
        fun bindModel(contentModel: ContentBaseModel?) {
            playingPosition = absoluteAdapterPosition
            // Both branches read the saved position; the else also releases the player left over
            // from the item this holder showed before.
            if (playerView.player == null) {
                lastSeekPosition = contentModel?.lastSeek ?: 0L
            } else {
                lastSeekPosition = contentModel?.lastSeek ?: 0L
                playerView.player?.release()
                playerView.player = null
            }

            playerView.player = ExoPlayer.Builder(binding.root.context).build()

            // A null url becomes an empty uri, so a player is still built and prepared.
            val mediaSource = DefaultMediaSourceFactory(binding.root.context).createMediaSource(MediaItem.fromUri(contentModel?.url.orEmpty()))
            val player = playerView.player as ExoPlayer
            player.setMediaSource(mediaSource)
            player.prepare()
            // Seeking after prepare resumes from the position the listeners stored the last time
            // this item played.
            player.seekTo(lastSeekPosition)
            player.removeListener(createListener(player, absoluteAdapterPosition))
            // The listener is tied to the position at bind time and writes the playback position
            // into that item on every state change.
            player.addListener(createListener(player, absoluteAdapterPosition))

            // The player view inflates these controls as its controller (controller_layout_id in
            // item_inline_video), so they are bound where they show.
            val controlBinding = CustomExoControlsBinding.bind(playerView.findViewById<ViewGroup>(R.id.exo_controller).getChildAt(0))
            controlBinding.tvVideoTitle.text = contentModel?.name
            // Every inline player that is playing is paused first, so its audio does not overlap
            // the fullscreen screen.
            controlBinding.ivFullscreen.setOnClickListener {
                pauseAllPlaying()

                contentModel?.let {
                    model ->
                    binding.root.context?.let { context ->
                        context.startActivity(
                            OnlineExoPlayerActivity.createIntent(
                                context,
                                model,
                                2,
                                null,
                                true,
                                if (isValidInt(model.liveSessionId)) model.contentHashId else null,
                                null
                            )
                        )
                    }
                }
            }
            // Worked case: A is currentPlayer and playing, and the user taps play on B. Then
            // A.playWhenReady becomes false, currentPlayer becomes B, and B.playWhenReady becomes
            // true.
            controlBinding.exoPlayPause.setOnClickListener {
                if (player.isPlaying) {
                    if (currentPlayer == null) {
                        currentPlayer = playerView.player
                    }
                    if (currentPlayer != playerView.player) {
                        currentPlayer?.playWhenReady = false
                        currentPlayer = playerView.player
                        currentPlayer?.playWhenReady = false
                    } else {
                        currentPlayer?.playWhenReady = false
                    }
                } else {
                    // An ended player would not play again from its end position, so it is rewound
                    // to the start first.
                    if (player.playbackState == Player.STATE_ENDED) {
                        player.seekTo(0)
                    }

                    if (currentPlayer == null) {
                        currentPlayer = playerView.player
                    }
                    if (currentPlayer != playerView.player) {
                        currentPlayer?.playWhenReady = false
                        currentPlayer = playerView.player
                        currentPlayer?.playWhenReady = true
                    } else {
                        currentPlayer?.playWhenReady = true
                    }
                }
            }


            // Only the card at position 0 starts itself, and only when autoPlay is on and nothing
            // has auto-started yet.
            if (!autoPlayed && isAutoPlay() && absoluteAdapterPosition == 0 && !player.isPlaying) {
                currentPlayer = playerView.player
                player.playWhenReady = true
                autoPlayed = true
            }

        }

    }

    private fun createListener(player: ExoPlayer, position: Int): Player.Listener {
        return object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {

                if (isPlaying) {
                    currentPlayer = player
                }
                items?.get(position)?.lastSeek = player.currentPosition
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

                if (playWhenReady && player.isPlaying) {
                    currentPlayer = player
                }
                items?.get(position)?.lastSeek = player.currentPosition
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady && player.isPlaying) {
                    currentPlayer = player
                }
                items?.get(position)?.lastSeek = player.currentPosition
            }
        }
    }
    /**
     * Pauses only the players that are playing now, while pauseAll below pauses every view that
     * has a player.
     */
    fun pauseAllPlaying() {
        for (playerView in playerViews) {
            if (playerView.player != null && playerView.player?.isPlaying == true) {
                playerView.player?.pause()
            }
        }
    }

    fun pauseAll() {
        for (playerView in playerViews) {
            if(playerView.player != null){
                playerView.player?.pause()
            }
        }
    }

    /**
     * If the cast or subscribe throws, the error is logged and the field keeps the
     * CompositeDisposable set just before it, which releaseAll can still dispose.
     */
    private fun subscribeToEvents() {
        try {
            resourceDetailsSubscription = CompositeDisposable()

            resourceDetailsSubscription = (mContext.applicationContext as ValmeraApplication)
                .eventBus
                .toObservable()
                .subscribe { it ->
                    handleEvent(it)
                }
        } catch (e: Exception) {
            ErrorLogger.w(e)
        }
    }

    /**
     * Events that are not TypeTutorParams, and types other than the three below, are ignored.
     */
    private fun handleEvent(it: Any) {
        when (it) {
            //for play when other contentCard is played
            is TypeTutorParams -> {
                when (it.type) {
                    AppConstants.ItemType.PLAYER_ACTION_PAUSE -> {
                        pauseAllPlaying()
                    }
                    AppConstants.ItemType.PLAYER_ACTION_STOP -> {
                        pauseAll()
                    }
                    AppConstants.ItemType.PLAYER_ACTION -> {
                        // A null tutorId counts as -1 and does nothing. For example, with
                        // playingPosition 2 and tutorId 0, every playing card pauses, while a
                        // tutorId of 2 leaves them playing.
                        if (it.tutorId?:-1 != -1 && playingPosition != -1 && playingPosition != it.tutorId) {
                            pauseAllPlaying()
                        }
                    }
                }
            }
        }
    }

    fun setTag(tag: String?) {
        this.tag = tag
    }

}
