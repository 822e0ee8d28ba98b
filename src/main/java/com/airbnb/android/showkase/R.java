package com.airbnb.android.showkase;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int colors_category = 2132017369;

    public static final int components_category = 2132017388;

    public static final int search_label = 2132018054;

    public static final int showkase_browser_hide_documentation = 2132018084;

    public static final int showkase_browser_show_documentation = 2132018085;

    public static final int showkase_title = 2132018086;

    public static final int typography_category = 2132018246;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_App = 2132083358;

    public static final int Theme_App_AppBarOverlay = 2132083359;

    public static final int Theme_App_NoActionBar = 2132083360;

    public static final int Theme_App_PopupOverlay = 2132083361;

    private style() {
    }
  }
}
