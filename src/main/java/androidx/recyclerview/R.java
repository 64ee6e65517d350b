package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    // aapt resource value: 0x7f0301f5
    static public int fastScrollEnabled = 0x7f0301f5;

    // aapt resource value: 0x7f0301f6
    static public int fastScrollHorizontalThumbDrawable = 0x7f0301f6;

    // aapt resource value: 0x7f0301f7
    static public int fastScrollHorizontalTrackDrawable = 0x7f0301f7;

    // aapt resource value: 0x7f0301f8
    static public int fastScrollVerticalThumbDrawable = 0x7f0301f8;

    // aapt resource value: 0x7f0301f9
    static public int fastScrollVerticalTrackDrawable = 0x7f0301f9;

    // aapt resource value: 0x7f03029b
    static public int layoutManager = 0x7f03029b;

    // aapt resource value: 0x7f0303e5
    static public int reverseLayout = 0x7f0303e5;

    // aapt resource value: 0x7f030428
    static public int spanCount = 0x7f030428;

    // aapt resource value: 0x7f030437
    static public int stackFromEnd = 0x7f030437;

    // aapt resource value: 0x7f0303de
    static public int recyclerViewStyle = 0x7f0303de;
  }

  public static final class dimen {
    private dimen() {}

    // aapt resource value: 0x7f060090
    static public int fastscroll_default_thickness = 0x7f060090;

    // aapt resource value: 0x7f060091
    static public int fastscroll_margin = 0x7f060091;

    // aapt resource value: 0x7f060092
    static public int fastscroll_minimum_range = 0x7f060092;

    // aapt resource value: 0x7f06009a
    static public int item_touch_helper_max_drag_scroll_per_frame = 0x7f06009a;

    // aapt resource value: 0x7f06009b
    static public int item_touch_helper_swipe_escape_max_velocity = 0x7f06009b;

    // aapt resource value: 0x7f06009c
    static public int item_touch_helper_swipe_escape_velocity = 0x7f06009c;
  }

  public static final class id {
    private id() {}

    // aapt resource value: 0x7f080125
    static public int item_touch_helper_previous_elevation = 0x7f080125;
  }

  public static final class styleable {
    private styleable() {}

    // aapt resource value: 1
    static public int RecyclerView_android_clipToPadding = 1;

    // aapt resource value: 2
    static public int RecyclerView_android_descendantFocusability = 2;

    // aapt resource value: 0
    static public int RecyclerView_android_orientation = 0;

    // aapt resource value: 3
    static public int RecyclerView_fastScrollEnabled = 3;

    // aapt resource value: 4
    static public int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    // aapt resource value: 5
    static public int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    // aapt resource value: 6
    static public int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    // aapt resource value: 7
    static public int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    // aapt resource value: 8
    static public int RecyclerView_layoutManager = 8;

    // aapt resource value: 9
    static public int RecyclerView_reverseLayout = 9;

    // aapt resource value: 10
    static public int RecyclerView_spanCount = 10;

    // aapt resource value: 11
    static public int RecyclerView_stackFromEnd = 11;

    // aapt resource value: { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f0301f5, 0x7f0301f6, 0x7f0301f7, 0x7f0301f8, 0x7f0301f9, 0x7f03029b, 0x7f0303e5, 0x7f030428, 0x7f030437 }
    static public int[] RecyclerView = {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7f0301f5, 0x7f0301f6, 0x7f0301f7,
      0x7f0301f8, 0x7f0301f9, 0x7f03029b, 0x7f0303e5, 0x7f030428, 0x7f030437
    };
  }
}
