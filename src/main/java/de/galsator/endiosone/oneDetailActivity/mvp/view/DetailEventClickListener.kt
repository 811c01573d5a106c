package de.galsator.endiosone.oneDetailActivity.mvp.view

/**
 * Listener for click events coming from the detail boxes of the detail page.
 */
interface DetailEventClickListener {

    /**
     * Gets triggered as soon as somebody clicked on any button on our detail screen.
     *
     * @param type identifies the type of the clicked button.
     *
     * @param contextName name of the context the click happened in.
     */
    fun onEventClicked(type: String, contextName: String)

}
