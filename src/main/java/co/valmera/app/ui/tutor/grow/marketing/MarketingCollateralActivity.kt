/*
 * Shows poster tags as wrapping rows and, below them, the posters of the selected tag in a
 * two-column grid; both lists are built in code inside the binding's frame layout. Startup fetches
 * the tags, and a successful tag load selects the first tag, which fetches its posters. Scrolling
 * to the bottom asks for more posters of the selected tag while the view model reports more and is
 * not loading. Tapping a poster captures its template and opens a share chooser with the poster's
 * image URL. The adapters read the tags and posters lists directly, and every change redraws the
 * whole list.
 */
package co.valmera.app.ui.tutor.grow.marketing

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.posters.PosterViewModel
import app.ui.binding.MarketingCollateralBinding
import co.valmera.app.R
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.ViewUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import marketing.MarketingTagAdapter

/**
 * The marketing posters a tutor shares (DeeplinkNavigator's SCREEN_MARKETING_COLLATERAL, the grow
 * tiles' link): PosterViewModel pages in the posters of the picked tag (MarketingTagAdapter's
 * tags; a tag's id is the posters' category); a tapped poster is exported (captureTemplate) and
 * shared. The first commit has no layout for the lists: they are made in code in the screen's
 * frame.
 */
class MarketingCollateralActivity : BaseActivity(), MarketingTagAdapter.OnTagClickListener {

    private lateinit var binding: MarketingCollateralBinding
    private lateinit var viewModel: PosterViewModel
    lateinit var tagList: RecyclerView
    lateinit var posterList: RecyclerView
    /**
     * The same list object is handed to MarketingTagAdapter, so refilling it here changes what the
     * tag list shows after a notify.
     */
    private val tags = ArrayList<MarketingFilterTag>()
    /**
     * PosterAdapter reads this list by position for its count, its images and its clicks.
     */
    val posters = ArrayList<PostersModel.Poster>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before vmFactory is read when the view model is
        // created.
        getActivityInjector().injectMarketingCollateralActivity(this)
        super.onCreate(savedInstanceState)
        binding = MarketingCollateralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.marketing_posters)
        tagList = RecyclerView(this).apply {
            // The tags in rows, each as wide as its name (an eight-column grid broke the names).
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            // This activity is the tag click listener, so a tapped tag comes back through
            // onTagClick.
            adapter = MarketingTagAdapter(tags, PosterViewModel.GRID_SPAN_COUNT, this@MarketingCollateralActivity)
        }
        posterList = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = PosterAdapter()
        }
        binding.frameLayout.addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tagList)
            addView(posterList)
        })
        // canScrollVertically(1) is false once the grid can scroll no further down. The fetch
        // passes false where a tag pick passes true, and a selected tag without an id requests
        // nothing.
        posterList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && viewModel.isHasMore() && !viewModel.isLoading()) {
                    viewModel.getSelectedTag()?.id?.let { viewModel.fetchPosters(it, false) }
                }
            }
        })

        viewModel = ViewModelProvider(this, vmFactory)[PosterViewModel::class.java]
        // Each successful load replaces the tags. The first tag, at index 0, is then picked as if
        // tapped. With no tags, nothing is selected and no posters are fetched.
        viewModel.getPosterTagsLiveData().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    tags.clear()
                    resource.data?.marketingFilterTags?.let { tags.addAll(it) }
                    tags.firstOrNull()?.let { onTagClick(it, 0) }
                }
                // The error's message may be null when it reaches onError.
                ResourceStatus.ERROR -> onError(resource.error?.message)
                else -> {}
            }
        }
        // With toClear true the list is emptied before the new page is added; otherwise pages
        // append. For example, 10 shown plus a page of 10 gives 20.
        viewModel.getPostersLiveData().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    if (resource.data?.toClear == true) posters.clear()
                    resource.data?.data?.let { posters.addAll(it) }
                    posterList.adapter?.notifyDataSetChanged()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(resource.error?.message)
                }
            }
        }
        // Tags are fetched only after both observers are registered.
        viewModel.fetchPosterTags()
    }

    /** The picked tag is shown selected and its posters replace the list. */
    override fun onTagClick(tag: MarketingFilterTag, position: Int) {
        // The tags are compared by identity, so only the tapped object is marked selected, even if
        // another tag equals it.
        tags.forEach { it.isSelected = it === tag }
        tagList.adapter?.notifyDataSetChanged()
        viewModel.setSelectedTag(tag)
        // A tag without an id is still selected, but no fetch runs, so the previous posters stay
        // on screen.
        tag.id?.let { viewModel.fetchPosters(it, true) }
    }

    private fun sharePoster(poster: PostersModel.Poster) {
        // The template is captured only when the poster has an id; the share chooser opens either
        // way.
        poster.id?.let { viewModel.captureTemplate(it) }
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, poster.imageUrl), getString(R.string.share_poster)))
    }

    inner class PosterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                // Each image fills the width of its grid cell, and its height comes from the
                // poster_height dimension.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.poster_height))
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = getString(R.string.poster)
            }
            // The click reads the holder's current position. getOrNull returns null for a position
            // no longer in the list, such as -1, so nothing is shared.
            return object : RecyclerView.ViewHolder(image) {}.also { holder ->
                image.setOnClickListener { posters.getOrNull(holder.bindingAdapterPosition)?.let { sharePoster(it) } }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // course_placeholder is passed as the placeholder image.
            ViewUtils.loadImage(holder.itemView as ImageView, posters[position].imageUrl, R.drawable.course_placeholder)
        }

        override fun getItemCount() = posters.size
    }
}
