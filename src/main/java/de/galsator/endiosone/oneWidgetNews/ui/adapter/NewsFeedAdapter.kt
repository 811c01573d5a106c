/*
 * Shows a list of news articles as tile rows in a RecyclerView. The row layout comes from
 * tileType, binding fills the texts, media and a click listener, and the attach and detach hooks
 * let the holder load and release media. replaceData refills the adapter's own list and rebinds
 * everything.
 */
package de.galsator.endiosone.oneWidgetNews.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneWidgetNews.R
import de.galsator.endiosone.oneWidgetNews.domain.model.ArticleClickListener
import de.galsator.endiosone.oneWidgetNews.domain.model.ArticleCombined
import java.text.SimpleDateFormat
import java.util.Locale

internal class NewsFeedAdapter(
    private val articles: MutableList<ArticleCombined> = mutableListOf(),
    private val tileType: String,
    private val widgetLinkService: OneWidgetLinkService
) : RecyclerView.Adapter<NewsFeedViewHolder>() {

    /**
     * Formats as the weekday name in German, followed by day, month and four-digit year separated
     * by dots.
     */
    private val dateFormat = SimpleDateFormat(
        /* pattern = */ "EEEE, dd.MM.yyyy",
        /* locale = */ Locale.GERMANY
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsFeedViewHolder {
        // viewType is ignored, so one layout serves every row. Only the exact string basicSmall
        // selects the small layout; any other value falls back to the icon layout.
        val layoutId = when (tileType) {
            "basicSmall" -> R.layout.one_widget_news_item_basic_small
            else -> R.layout.one_widget_news_item_basic_icon
        }
        val itemView = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        return NewsFeedViewHolder(itemView)
    }

    override fun getItemCount(): Int = articles.size

    override fun onBindViewHolder(holder: NewsFeedViewHolder, position: Int) {
        (holder.itemView as TileView).addStartColorToCenter(1)
        val article = articles[position]
        holder.bindData(article.media)
        // A null pubDate leaves dateText untouched.
        article.pubDate?.let {
            holder.dateText.text = dateFormat.format(it)
        }
        holder.description.text = article.articleDescription
        holder.titleText.text = article.articleTitle
        holder.sourceText.text = article.categoryTitle

        // A fresh listener on each bind replaces the old one, so a recycled row opens the article
        // it now shows.
        holder.itemView.setOnClickListener(
            ArticleClickListener(
                article,
                holder.itemView.context,
                widgetLinkService
            )
        )
    }

    override fun onViewDetachedFromWindow(holder: NewsFeedViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: NewsFeedViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Looks up the holder's current position to reload the media of the same article it shows.
        holder.onViewAttachedToWindow(articles[holder.adapterPosition].media)
    }

    // Function to update data and notify adapter
    fun replaceData(list: List<ArticleCombined>) {
        articles.clear()
        articles.addAll(list)
        notifyDataSetChanged()
    }
}
