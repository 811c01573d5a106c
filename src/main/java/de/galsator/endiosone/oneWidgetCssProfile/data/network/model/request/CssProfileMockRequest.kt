/*
 * With its defaults it builds a MOCK operation carrying an empty mock request.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.network.model.request

data class CssProfileMockRequest(
    val operation: String = "MOCK",
    val mockRequest: MockRequest = MockRequest(),
) {
    class MockRequest
}
