/*
 * Holds the state of the report's info screen: the chosen category and subcategory, the location,
 * the comment, attachments and the configured flexible fields. instanceFrom builds the starting
 * state from the widget configuration and picks the OSM or regular title strings. The screen
 * mutates the var fields as the user edits, then calls validate, whose result is stored in errors
 * and read back through isValid. Afterwards the prepareToPrint methods turn the same fields into
 * text for the report message, as tab-separated sections or as newline-terminated OSM lines.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content

import android.content.res.Resources

import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.common.ReportConfigValues
import de.galsator.endiosone.oneWidgetReportShared.common.model.Category
import de.galsator.endiosone.oneWidgetReportShared.common.model.getSingleSubcategory
import de.galsator.endiosone.oneWidgetReportShared.common.model.hasMultipleSubcategories
import de.galsator.endiosone.oneWidgetReportShared.common.model.FlexibleField
import de.galsator.endiosone.oneWidgetReportShared.domain.models.LocationModel
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.Printable
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PrintableInfoViewState

data class InfoViewState(
  var category: Category,
  val infoTitle: String = "",
  val commentsTitle: String = "",
  val subcategoryTitle: String = "",
  val dialogTitle: String = "",
  var selectedLocation: LocationModel? = null,
  val allowedAttachmentsCount: Int = 0,
  val flexibleFields: List<FlexibleField> = emptyList(),
  val editable: Boolean = true) : ContentViewState, Printable, PrintableInfoViewState {
  var comment: String? = null
  override var showErrors: Boolean = false
  /**
   * Set once at construction from the initial category; assigning a new category later does not
   * recompute it, so callers must update it themselves.
   */
  var selectedSubCategory: Category? = category.getSingleSubcategory()
  var photoFeatureEnabled = true
  var imageAttachments: MutableList<ImageAttachment> = mutableListOf()

  /**
   * Filled only by validate and cleared at its start, so it always reflects the most recent
   * validation.
   */
  val errors: MutableList<InfoValidationError> = mutableListOf()
  /**
   * Before validate has run, errors is empty and the state counts as valid.
   */
  override fun isValid(): Boolean = errors.isEmpty()

  companion object {
    // Each title helper returns the OSM-specific string resource when the flag is set and the
    // regular one otherwise.
    private fun getCommentsTitle(isOSMListEnabled : Boolean) : String{
        return if (isOSMListEnabled) getString(R.string.report_edit_details_feedback_OSM).toString()
        else getString(R.string.report_edit_details_feedback).toString()
    }

    private fun getSubcategoryTitle(isOSMListEnabled : Boolean) : String{
      return if (isOSMListEnabled) getString(R.string.report_edit_details_sub_category_OSM).toString()
      else getString(R.string.report_edit_details_sub_category).toString()
    }

      private fun getDialogTitle(isOSMListEnabled : Boolean) : String{
          return if (isOSMListEnabled) getString(R.string.report_edit_details_dialog_title_OSM).toString()
          else  getString(R.string.report_edit_details_dialog_title).toString()
      }

      // Takes the first configured category as the default. error throws an IllegalStateException
      // when the configuration is null, has no categories page, or its category list is empty.
      // After that check, widgetConfigValues is smart-cast to non-null for the infoPage reads
      // below.
      fun instanceFrom(widgetConfigValues: ReportConfigValues?, isOSM: Boolean): InfoViewState {
          val defaultCategory = widgetConfigValues?.categoriesPage?.categories?.firstOrNull()
              ?: error("Categories must be non empty to make Info screen reachable")
          val commentsTittle: String = getCommentsTitle(isOSM)
          val subcategoryTittle: String = getSubcategoryTitle(isOSM)

          val dialogTittle: String = getDialogTitle(isOSM)


          return InfoViewState(
              category = defaultCategory,
              commentsTitle= commentsTittle,
              subcategoryTitle = subcategoryTittle,
              dialogTitle = dialogTittle,
              infoTitle = widgetConfigValues.infoPage.title,
              allowedAttachmentsCount = widgetConfigValues.infoPage.allowedAttachmentsCount,
              flexibleFields = widgetConfigValues.infoPage.flexibleFields.toList()
          )
      }
  }

  /**
   * Collects every failing rule rather than stopping at the first one. For example, a category
   * with several subcategories, none selected and no location yields SUB_CATEGORY and LOCATION,
   * and the method returns false.
   */
  override fun validate(): Boolean {
    errors.clear()

    if (category.hasMultipleSubcategories() && selectedSubCategory == null) {
      errors.add(InfoValidationError.SUB_CATEGORY)
    }

    if (selectedLocation == null) {
      errors.add(InfoValidationError.LOCATION)
    }

    return isValid()
  }

  override fun prepareToPrint(resources: Resources): String {

    val categoryValue = category.value
    val subCategoryValue = selectedSubCategory?.value
    var subCategoryString: String? = null

    // Prefixes the subcategory with a comma so it can be appended straight after the category.
    // Category "A" with subcategory "B" passes "A" and ", B"; with no subcategory the second
    // argument is an empty string.
    subCategoryValue?.let {
      subCategoryString = ", $subCategoryValue"
    }

    val categoryString =
      resources.getString(R.string.report_email_format_category, categoryValue, subCategoryString ?: "")

    val address = resources.getString(R.string.report_email_format_address, selectedLocation?.fullAddress)

    val gps = resources.getString(R.string.report_email_format_gps, selectedLocation?.latitude, selectedLocation?.longitude)

    var flexibleFieldsString = ""
    // Only fields whose customValue is non-null are printed; each printed field adds its own
    // leading tab.
    flexibleFields.forEach { flexibleField ->
      flexibleField.customValue?.let {
        flexibleFieldsString += "\t${resources.getString(R.string.report_email_format_flexible, flexibleField.title, it)}"
      }
    }

    // Every section starts with a tab, so the result also begins with one and can be appended
    // directly after other text.
    return "\t$categoryString\t$address\t$gps$flexibleFieldsString"
  }

  override fun prepareToPrintOSM(resources: Resources): String {
    return ""
  }

    override fun prepareToPrintCategories(resources: Resources): String {

        // Each of the two lines is newline-terminated, so the returned text ends with a line
        // break.
        val category = resources.getString(R.string.report_email_format_OSM_category , category.value )
        val subCategory = resources.getString(R.string.report_email_format_OSM_subcategory, selectedSubCategory?.value ?: "")

        val categoryString = category + "\n" +
                subCategory + "\n"

        return categoryString

    }

    override fun prepareToPrintBody(resources: Resources): String {
        val streetName = resources.getString(R.string.report_email_format_OSM_street, selectedLocation?.streetName)
        val streetNumber = resources.getString(R.string.report_email_format_OSM_street_number, selectedLocation?.streetNumber)
        val streetZip = resources.getString(R.string.report_email_format_OSM_street_zip, selectedLocation?.streetZip)
        val streetOrt = resources.getString(R.string.report_email_format_OSM_street_ORT, selectedLocation?.streetLocation)
        val streetLat =  resources.getString(R.string.report_email_format_OSM_street_latitude, selectedLocation?.latitude)
        val streetLag = resources.getString(R.string.report_email_format_OSM_street_longitude, selectedLocation?.longitude)

        // The order is street, number, zip, place, latitude and longitude, one line each and each
        // ending in a newline.
        val postBody =  streetName + "\n" +
                        streetNumber + "\n" +
                        streetZip + "\n" +
                        streetOrt + "\n" +
                        streetLat + "\n" +
                        streetLag + "\n"

        return postBody
    }
}
