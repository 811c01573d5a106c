/*
 * Serves news from a bundled JSON asset instead of the network. The query argument is ignored, and
 * the result is always Success.
 */
package de.galsator.endiosone.oneWidgetNews.data.repository

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetNews.domain.model.GetNewsBody
import de.galsator.endiosone.oneWidgetNews.domain.model.NewsResponse
import de.galsator.endiosone.oneWidgetNews.domain.repository.NewsRepository

internal class NewsMockRepository(
    private val applicationContext: Context,
): NewsRepository {


    override suspend fun getNews(query: GetNewsBody): DomainResult<NewsResponse> {
        val json = applicationContext.loadJson("mock/news.json")
        val news = Gson().fromJson(json, NewsResponse::class.java)

        Log.d("NewsMockRepository", "news: $news")
        return DomainResult.Success(news)
    }

    /**
     * use closes the reader even if reading fails. A missing asset makes assets.open throw an
     * IOException, which propagates out of getNews.
     */
    private fun Context.loadJson(filename: String): String {
        return assets.open(filename).bufferedReader().use {
            it.readText()
        }
    }
}
