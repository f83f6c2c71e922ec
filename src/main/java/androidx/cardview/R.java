package androidx.cardview;

public final class R {

  private R() {}

  public static final class attr {

    public static final int cardBackgroundColor = 0x7F03005E;

    public static final int cardCornerRadius = 0x7F03005F;

    public static final int cardElevation = 0x7F030060;

    public static final int cardMaxElevation = 0x7F030061;

    public static final int cardPreventCornerOverlap = 0x7F030062;

    public static final int cardUseCompatPadding = 0x7F030063;

    public static final int cardViewStyle = 0x7F030064;

    public static final int contentPadding = 0x7F0300A3;

    public static final int contentPaddingBottom = 0x7F0300A4;

    public static final int contentPaddingLeft = 0x7F0300A5;

    public static final int contentPaddingRight = 0x7F0300A6;

    public static final int contentPaddingTop = 0x7F0300A7;

    private attr() {}
  }

  public static final class color {

    public static final int cardview_dark_background = 0x7F05002D;

    public static final int cardview_light_background = 0x7F05002E;

    public static final int cardview_shadow_end_color = 0x7F05002F;

    public static final int cardview_shadow_start_color = 0x7F050030;

    private color() {}
  }

  public static final class dimen {

    public static final int cardview_compat_inset_shadow = 0x7F060050;

    public static final int cardview_default_elevation = 0x7F060051;

    public static final int cardview_default_radius = 0x7F060052;

    private dimen() {}
  }

  public static final class style {

    public static final int Base_CardView = 0x7F10000F;

    public static final int CardView = 0x7F1000C6;

    public static final int CardView_Dark = 0x7F1000C7;

    public static final int CardView_Light = 0x7F1000C8;

    private style() {}
  }

  public static final class styleable {

    public static final int[] CardView = new int[]{
        0x101013F,
        0x1010140,
        0x7F03005E,
        0x7F03005F,
        0x7F030060,
        0x7F030061,
        0x7F030062,
        0x7F030063,
        0x7F0300A3,
        0x7F0300A4,
        0x7F0300A5,
        0x7F0300A6,
        0x7F0300A7
    };

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
