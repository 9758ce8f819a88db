/*
 * Supplies a RecyclerView with one image-carousel card per entry in cards. Each holder gets a
 * CourseCarouselCardBinding, the callback and sourceName, and then has the card at its position
 * bound. The list is used as given, so changes to it only show once the adapter is notified.
 */
package app.renravex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DeeplinkNavigator as DynamicCardAdapterCallback
import app.dravelin.CourseImageCarouselViewHolder
import app.ui.binding.CourseCarouselCardBinding
import co.valmera.app.data.model.wellenia.CardResponseModel
import java.util.ArrayList

class CarouselAdapter(
    private val cards: ArrayList<CardResponseModel>,
    private val adapterCallback: DynamicCardAdapterCallback,
    private val sourceName: String?
) : RecyclerView.Adapter<CourseImageCarouselViewHolder>() {

    // falls back to the default carousel type when unset
    var carouselType: String? = ""
        get(){
            if(field.isNullOrEmpty()) return "COURSE_IMAGE_CAROUSEL_V2"
            else return field
        }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseImageCarouselViewHolder {
        val binding =
            CourseCarouselCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseImageCarouselViewHolder(binding, adapterCallback, sourceName)
    }

    //set the items in the carousel class
    override fun onBindViewHolder(holder: CourseImageCarouselViewHolder, position: Int) {
        // Every bind resets the holder's source name to carouselType, which the getter keeps
        // non-empty. This replaces the sourceName the holder was given at creation.
        holder.setSourceName(carouselType)
        val card = cards[position]
        holder.bindCard(card)
    }


    override fun getItemCount(): Int = cards.size

}
