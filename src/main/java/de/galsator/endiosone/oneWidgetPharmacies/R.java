package de.galsator.endiosone.oneWidgetPharmacies;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int pharmacies_tab_layout_text_size = 2131165868;
  }

  public static final class drawable {
    private drawable() {}

    public static int one_widget_pharmacies_ic_pharmacy_map_pin = 2131231585;
  }

  public static final class id {
    private id() {}

    public static int oneDetailBottomSheet = 2131363970;
  }

  public static final class layout {
    private layout() {}

    public static int one_tab_layout = 2131558898;

    public static int one_widget_pharmacies_bottom_sheet = 2131559044;
  }

  public static final class string {
    private string() {}

    public static int one_widget_pharmacies_contact_description = 2131952958;

    public static int one_widget_pharmacies_contact_headline = 2131952959;

    public static int one_widget_pharmacies_emergencies_url = 2131952960;

    public static int one_widget_pharmacies_emergency_description = 2131952961;

    public static int one_widget_pharmacies_error = 2131952962;

    public static int one_widget_pharmacies_error_list_empty = 2131952963;

    public static int one_widget_pharmacies_query = 2131952964;

    public static int one_widget_pharmacies_title_emergencies = 2131952965;

    public static int one_widget_pharmacies_title_pharmacies = 2131952966;

    public static int one_widget_pharmacies_transition_name_toolbar = 2131952967;
  }

  public static final class style {
    private style() {}

    public static int OneButton_Contact = 2132017503;
  }
}
