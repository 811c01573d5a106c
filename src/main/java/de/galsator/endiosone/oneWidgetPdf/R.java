package de.galsator.endiosone.oneWidgetPdf;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int one_widget_pdf_tile_preview_media = 2131364281;

    public static int parentLayout = 2131364358;
  }

  public static final class layout {
    private layout() {}

    public static int one_widget_pdf_tile_preview = 2131559043;
  }
}
