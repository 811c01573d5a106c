/*
 * Click handler that routes an article by its feed type. MANUAL articles go to openDetailScreen
 * with their media, and every other type goes to openLink with the link service.
 */
package de.galsator.endiosone.oneWidgetNews.domain.model

import android.content.Context
import android.view.View
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService

class ArticleClickListener(
    private val article: ArticleCombined,
    private val context: Context,
    private val widgetLinkService: OneWidgetLinkService
) : View.OnClickListener {

    override fun onClick(v: View) {
        performArticleClick()
    }

    /**
     * Public so the same routing can run without a View, and onClick simply delegates here.
     */
    fun performArticleClick() {
        // The else branch catches every result other than MANUAL, including a null from fromType.
        when (ArticleCombined.ArticleType.fromType(article.feedType)) {
            ArticleCombined.ArticleType.MANUAL -> {
                article.openDetailScreen(article.media, context)
            }
            else -> {
                article.openLink(widgetLinkService)
            }
        }
    }
}
