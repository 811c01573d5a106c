/*
 * Supplies a PushHistoryRepository whose history of sent push messages is a fixed set of eight
 * announcements, produced by parsing an embedded JSON array with Gson each time it is requested.
 * The single method builds a reflective list type, passes it with the literal to Gson, and wraps
 * the parsed list in DomainResult.Success, so callers receive the same result shape they would
 * from any other repository implementation. No state is kept between calls and no call order is
 * required. Every call yields a freshly built list with equal contents.
 */
package de.galsator.endiosone.oneWidgetPushHistory.data.repository.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPushHistory.domain.model.PushHistoryMessage
import de.galsator.endiosone.oneWidgetPushHistory.domain.repository.PushHistoryRepository

/**
 * Has no fields and no constructor arguments, so every instance behaves identically and can be
 * created wherever a PushHistoryRepository is expected.
 */
class PushHistoryRepositoryMock : PushHistoryRepository {
    /**
     * Although declared suspend to match the interface, the body never suspends: parsing runs to
     * completion on the calling coroutine's thread before returning. It only ever returns Success.
     * If the literal were malformed, Gson would throw, and that exception would reach the caller
     * instead of becoming a failure result.
     */
    override suspend fun getSentPushMessages(): DomainResult<List<PushHistoryMessage>> {
        // The anonymous TypeToken subclass records the full generic type List<PushHistoryMessage>
        // at runtime. Passing only a raw List class would lose the element type to erasure, and
        // Gson would then fill the list with generic map objects instead of PushHistoryMessage
        // instances.
        val listType = object : TypeToken<List<PushHistoryMessage>>() {}.type
        // The literal holds eight objects ordered from the largest date value (1593765335000) down
        // to the smallest (1592232214000). The list therefore comes back in that descending order,
        // and nothing here re-sorts it. Each object has exactly one payloadData entry whose key is
        // either url or widgetId, a null payloadContent and the type ANNOUNCEMENT. Gson matches
        // JSON keys to fields by name, and skips any key without a matching field in
        // PushHistoryMessage rather than failing. To add or change entries, keep the JSON valid;
        // Gson parses the whole string on every call.
        val objectsToReturn = Gson().fromJson<List<PushHistoryMessage>>(
            "[\n" +
                    "  {\n" +
                    "    \"title\": \"Title: tomato\",\n" +
                    "    \"body\": \"Msg: tomato\",\n" +
                    "    \"payloadData\": [\n" +
                    "      {\n" +
                    "        \"lockVersionNumber\": 0,\n" +
                    "        \"id\": 578,\n" +
                    "        \"creationTime\": 1593765328000,\n" +
                    "        \"modificationTime\": 1593765328000,\n" +
                    "        \"deleted\": false,\n" +
                    "        \"key\": \"url\",\n" +
                    "        \"value\": \"https://www.tagesschau.de/xml/rss2\"\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"payloadContent\": null,\n" +
                    "    \"date\": 1593765335000,\n" +
                    "    \"type\": \"ANNOUNCEMENT\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"title\": \"Title: potato\",\n" +
                    "    \"body\": \"Msg: potato\",\n" +
                    "    \"payloadData\": [\n" +
                    "      {\n" +
                    "        \"lockVersionNumber\": 0,\n" +
                    "        \"id\": 577,\n" +
                    "        \"creationTime\": 1593764655000,\n" +
                    "        \"modificationTime\": 1593764655000,\n" +
                    "        \"deleted\": false,\n" +
                    "        \"key\": \"widgetId\",\n" +
                    "        \"value\": \"11290\"\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"payloadContent\": null,\n" +
                    "    \"date\": 1593764662000,\n" +
                    "    \"type\": \"ANNOUNCEMENT\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"title\": \"Cat title\",\n" +
                    "    \"body\": \"Dog message\",\n" +
                    "    \"payloadData\": [\n" +
                    "      {\n" +
                    "        \"lockVersionNumber\": 0,\n" +
                    "        \"id\": 576,\n" +
                    "        \"creationTime\": 1593696174000,\n" +
                    "        \"modificationTime\": 1593696174000,\n" +
                    "        \"deleted\": false,\n" +
                    "        \"key\": \"url\",\n" +
                    "        \"value\": \"https://itc.ua/\"\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"payloadContent\": null,\n" +
                    "    \"date\": 1593696185000,\n" +
                    "    \"type\": \"ANNOUNCEMENT\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"title\": \"Mega1\",\n" +
                    "    \"body\": \"Mega1\",\n" +
                    "    \"payloadData\": [\n" +
                    "      {\n" +
                    "        \"lockVersionNumber\": 0,\n" +
                    "        \"id\": 569,\n" +
                    "        \"creationTime\": 1593591801000,\n" +
                    "        \"modificationTime\": 1593591801000,\n" +
                    "        \"deleted\": false,\n" +
                    "        \"key\": \"widgetId\",\n" +
                    "        \"value\": \"\"\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"payloadContent\": null,\n" +
                    "    \"date\": 1593591818000,\n" +
                    "    \"type\": \"ANNOUNCEMENT\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"title\": \"So so \",\n" +
                    "    \"body\": \"bla bla\",\n" +
                    "    \"payloadData\": [\n" +
                    "      {\n" +
                    "        \"lockVersionNumber\": 0,\n" +
                    "        \"id\": 563,\n" +
                    "        \"creationTime\": 1593376127000,\n" +
                    "        \"modificationTime\": 1593376127000,\n" +
                    "        \"deleted\": false,\n" +
                    "        \"key\": \"widgetId\",\n" +
                    "        \"value\": \"11447\"\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"payloadContent\": null,\n" +
                    "    \"date\": 1593376153000,\n" +
                    "    \"type\": \"ANNOUNCEMENT\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"title\": \"11303 parking\",\n" +
                    "    \"body\": \"message text\",\n" +
                    "    \"payloadData\": [\n" +
                    "      {\n" +
                    "        \"lockVersionNumber\": 0,\n" +
                    "        \"id\": 541,\n" +
                    "        \"creationTime\": 1592486478000,\n" +
                    "        \"modificationTime\": 1592486478000,\n" +
                    "        \"deleted\": false,\n" +
                    "        \"key\": \"widgetId\",\n" +
                    "        \"value\": \"11303\"\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"payloadContent\": null,\n" +
                    "    \"date\": 1592486488000,\n" +
                    "    \"type\": \"ANNOUNCEMENT\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"title\": \"Parking widget 11303\",\n" +
                    "    \"body\": \"Message text\",\n" +
                    "    \"payloadData\": [\n" +
                    "      {\n" +
                    "        \"lockVersionNumber\": 0,\n" +
                    "        \"id\": 540,\n" +
                    "        \"creationTime\": 1592486393000,\n" +
                    "        \"modificationTime\": 1592486393000,\n" +
                    "        \"deleted\": false,\n" +
                    "        \"key\": \"widgetId\",\n" +
                    "        \"value\": \"11303\"\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"payloadContent\": null,\n" +
                    "    \"date\": 1592486412000,\n" +
                    "    \"type\": \"ANNOUNCEMENT\"\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"title\": \"star1\",\n" +
                    "    \"body\": \"star1\",\n" +
                    "    \"payloadData\": [\n" +
                    "      {\n" +
                    "        \"lockVersionNumber\": 0,\n" +
                    "        \"id\": 539,\n" +
                    "        \"creationTime\": 1592232204000,\n" +
                    "        \"modificationTime\": 1592232204000,\n" +
                    "        \"deleted\": false,\n" +
                    "        \"key\": \"url\",\n" +
                    "        \"value\": \"https://www.itc.ua/\"\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"payloadContent\": null,\n" +
                    "    \"date\": 1592232214000,\n" +
                    "    \"type\": \"ANNOUNCEMENT\"\n" +
                    "  }\n" +
                    "]",
            listType
        )

        // The parsed list is returned without filtering or copying. Because it is rebuilt from the
        // literal on every call, anything a caller does with one result cannot affect what later
        // calls return.
        return DomainResult.Success(objectsToReturn)
    }
}
