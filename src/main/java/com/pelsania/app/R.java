package com.pelsania.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    // aapt resource value: 0x7f050019
    static public int accent = 0x7f050019;

    // aapt resource value: 0x7f05001a
    static public int accent_dark = 0x7f05001a;

    // aapt resource value: 0x7f05001f
    static public int background = 0x7f05001f;

    // aapt resource value: 0x7f050024
    static public int black = 0x7f050024;

    // aapt resource value: 0x7f050025
    static public int border = 0x7f050025;

    // aapt resource value: 0x7f050026
    static public int border_light = 0x7f050026;

    // aapt resource value: 0x7f050027
    static public int bottom_nav_item_background = 0x7f050027;

    // aapt resource value: 0x7f050028
    static public int bottom_nav_item_color = 0x7f050028;

    // aapt resource value: 0x7f05006c
    static public int error = 0x7f05006c;

    // aapt resource value: 0x7f050073
    static public int info = 0x7f050073;

    // aapt resource value: 0x7f050074
    static public int input_background = 0x7f050074;

    // aapt resource value: 0x7f050075
    static public int input_border = 0x7f050075;

    // aapt resource value: 0x7f050076
    static public int input_placeholder = 0x7f050076;

    // aapt resource value: 0x7f050304
    static public int overlay = 0x7f050304;

    // aapt resource value: 0x7f050305
    static public int overlay_dark = 0x7f050305;

    // aapt resource value: 0x7f050307
    static public int primary = 0x7f050307;

    // aapt resource value: 0x7f050308
    static public int primary_dark = 0x7f050308;

    // aapt resource value: 0x7f05030b
    static public int primary_light = 0x7f05030b;

    // aapt resource value: 0x7f050312
    static public int purple_200 = 0x7f050312;

    // aapt resource value: 0x7f050313
    static public int purple_500 = 0x7f050313;

    // aapt resource value: 0x7f050314
    static public int purple_700 = 0x7f050314;

    // aapt resource value: 0x7f05031b
    static public int success = 0x7f05031b;

    // aapt resource value: 0x7f05031c
    static public int surface = 0x7f05031c;

    // aapt resource value: 0x7f05031d
    static public int surface_variant = 0x7f05031d;

    // aapt resource value: 0x7f05031e
    static public int switch_thumb_color = 0x7f05031e;

    // aapt resource value: 0x7f050325
    static public int switch_track_color = 0x7f050325;

    // aapt resource value: 0x7f050326
    static public int teal_200 = 0x7f050326;

    // aapt resource value: 0x7f050327
    static public int teal_700 = 0x7f050327;

    // aapt resource value: 0x7f050328
    static public int text_disabled = 0x7f050328;

    // aapt resource value: 0x7f050329
    static public int text_on_accent = 0x7f050329;

    // aapt resource value: 0x7f05032a
    static public int text_on_primary = 0x7f05032a;

    // aapt resource value: 0x7f05032b
    static public int text_primary = 0x7f05032b;

    // aapt resource value: 0x7f05032c
    static public int text_secondary = 0x7f05032c;

    // aapt resource value: 0x7f05032f
    static public int transparent = 0x7f05032f;

    // aapt resource value: 0x7f050330
    static public int warning = 0x7f050330;

    // aapt resource value: 0x7f050331
    static public int white = 0x7f050331;
  }

  public static final class drawable {
    private drawable() {}

    // aapt resource value: 0x7f070079
    static public int bottom_nav_active_indicator = 0x7f070079;

    // aapt resource value: 0x7f07009c
    static public int gradient_overlay = 0x7f07009c;

    // aapt resource value: 0x7f07009d
    static public int grid_lines = 0x7f07009d;

    // aapt resource value: 0x7f07009e
    static public int grid_pattern = 0x7f07009e;

    // aapt resource value: 0x7f07009f
    static public int header_logo = 0x7f07009f;

    // aapt resource value: 0x7f0700a0
    static public int ic_add = 0x7f0700a0;

    // aapt resource value: 0x7f0700a3
    static public int ic_back = 0x7f0700a3;

    // aapt resource value: 0x7f0700aa
    static public int ic_camera = 0x7f0700aa;

    // aapt resource value: 0x7f0700ad
    static public int ic_close = 0x7f0700ad;

    // aapt resource value: 0x7f0700ae
    static public int ic_compare = 0x7f0700ae;

    // aapt resource value: 0x7f0700af
    static public int ic_compare_details = 0x7f0700af;

    // aapt resource value: 0x7f0700b0
    static public int ic_crosshairs = 0x7f0700b0;

    // aapt resource value: 0x7f0700b1
    static public int ic_dashboard = 0x7f0700b1;

    // aapt resource value: 0x7f0700b2
    static public int ic_eye = 0x7f0700b2;

    // aapt resource value: 0x7f0700b3
    static public int ic_eye_slash = 0x7f0700b3;

    // aapt resource value: 0x7f0700b4
    static public int ic_gallery = 0x7f0700b4;

    // aapt resource value: 0x7f0700b5
    static public int ic_image_placeholder = 0x7f0700b5;

    // aapt resource value: 0x7f0700b7
    static public int ic_location = 0x7f0700b7;

    // aapt resource value: 0x7f0700bb
    static public int ic_map_details = 0x7f0700bb;

    // aapt resource value: 0x7f0700c1
    static public int ic_settings = 0x7f0700c1;

    // aapt resource value: 0x7f0700c2
    static public int ic_table_cells = 0x7f0700c2;

    // aapt resource value: 0x7f07010c
    static public int rounded_background = 0x7f07010c;

    // aapt resource value: 0x7f07010d
    static public int splash_background = 0x7f07010d;

    // aapt resource value: 0x7f07010e
    static public int switch_track_white = 0x7f07010e;
  }

  public static final class id {
    private id() {}

    // aapt resource value: 0x7f08003a
    static public int action_camera_to_compare = 0x7f08003a;

    // aapt resource value: 0x7f08003b
    static public int action_cancel = 0x7f08003b;

    // aapt resource value: 0x7f08003c
    static public int action_close = 0x7f08003c;

    // aapt resource value: 0x7f08003d
    static public int action_compare_to_camera = 0x7f08003d;

    // aapt resource value: 0x7f08003e
    static public int action_compare_to_gallery = 0x7f08003e;

    // aapt resource value: 0x7f080041
    static public int action_dashboard_to_camera = 0x7f080041;

    // aapt resource value: 0x7f080042
    static public int action_dashboard_to_compare = 0x7f080042;

    // aapt resource value: 0x7f080043
    static public int action_delete = 0x7f080043;

    // aapt resource value: 0x7f080045
    static public int action_gallery_to_compare = 0x7f080045;

    // aapt resource value: 0x7f08004c
    static public int action_select = 0x7f08004c;

    // aapt resource value: 0x7f080051
    static public int add_baseline_button = 0x7f080051;

    // aapt resource value: 0x7f080056
    static public int alignmentGuideHorizontal = 0x7f080056;

    // aapt resource value: 0x7f080057
    static public int alignmentGuideVertical = 0x7f080057;

    // aapt resource value: 0x7f080060
    static public int appBarLayout = 0x7f080060;

    // aapt resource value: 0x7f080061
    static public int appVersion = 0x7f080061;

    // aapt resource value: 0x7f08006b
    static public int baselineImage = 0x7f08006b;

    // aapt resource value: 0x7f080071
    static public int bottom_navigation = 0x7f080071;

    // aapt resource value: 0x7f080079
    static public int cameraPreviewContainer = 0x7f080079;

    // aapt resource value: 0x7f08007b
    static public int captureButton = 0x7f08007b;

    // aapt resource value: 0x7f080089
    static public int clearDataButton = 0x7f080089;

    // aapt resource value: 0x7f080090
    static public int compareButton = 0x7f080090;

    // aapt resource value: 0x7f080091
    static public int comparisonImage = 0x7f080091;

    // aapt resource value: 0x7f08009b
    static public int controlsLayout = 0x7f08009b;

    // aapt resource value: 0x7f0800ad
    static public int description_edit_text = 0x7f0800ad;

    // aapt resource value: 0x7f0800b3
    static public int detailText = 0x7f0800b3;

    // aapt resource value: 0x7f0800b4
    static public int dialogCompareButton = 0x7f0800b4;

    // aapt resource value: 0x7f0800b5
    static public int dialogImage = 0x7f0800b5;

    // aapt resource value: 0x7f0800b6
    static public int dialogImageAccuracy = 0x7f0800b6;

    // aapt resource value: 0x7f0800b7
    static public int dialogImageDate = 0x7f0800b7;

    // aapt resource value: 0x7f0800b8
    static public int dialogImageDescription = 0x7f0800b8;

    // aapt resource value: 0x7f0800b9
    static public int dialogImageLocation = 0x7f0800b9;

    // aapt resource value: 0x7f0800ba
    static public int dialogImageName = 0x7f0800ba;

    // aapt resource value: 0x7f0800bb
    static public int dialogViewOnMapButton = 0x7f0800bb;

    // aapt resource value: 0x7f0800c4
    static public int documentationButton = 0x7f0800c4;

    // aapt resource value: 0x7f0800d7
    static public int emptyStateText = 0x7f0800d7;

    // aapt resource value: 0x7f0800d8
    static public int empty_state = 0x7f0800d8;

    // aapt resource value: 0x7f0800e0
    static public int fabAddComparison = 0x7f0800e0;

    // aapt resource value: 0x7f0800f5
    static public int galleryImage = 0x7f0800f5;

    // aapt resource value: 0x7f0800f6
    static public int galleryRecyclerView = 0x7f0800f6;

    // aapt resource value: 0x7f0800fd
    static public int gridButtonContainer = 0x7f0800fd;

    // aapt resource value: 0x7f0800fe
    static public int gridOverlay = 0x7f0800fe;

    // aapt resource value: 0x7f080102
    static public int guideButtonContainer = 0x7f080102;

    // aapt resource value: 0x7f080103
    static public int header = 0x7f080103;

    // aapt resource value: 0x7f080107
    static public int highQualitySwitch = 0x7f080107;

    // aapt resource value: 0x7f08010b
    static public int horizontalScaleButtonContainer = 0x7f08010b;

    // aapt resource value: 0x7f08010c
    static public int horizontalScaleOverlay = 0x7f08010c;

    // aapt resource value: 0x7f080116
    static public int imageContainer = 0x7f080116;

    // aapt resource value: 0x7f080117
    static public int imageDate = 0x7f080117;

    // aapt resource value: 0x7f080118
    static public int image_date = 0x7f080118;

    // aapt resource value: 0x7f080119
    static public int image_description = 0x7f080119;

    // aapt resource value: 0x7f08011a
    static public int image_name = 0x7f08011a;

    // aapt resource value: 0x7f08011b
    static public int image_thumbnail = 0x7f08011b;

    // aapt resource value: 0x7f08011c
    static public int images_recycler_view = 0x7f08011c;

    // aapt resource value: 0x7f080133
    static public int liveCameraPreview = 0x7f080133;

    // aapt resource value: 0x7f080135
    static public int locationSwitch = 0x7f080135;

    // aapt resource value: 0x7f080173
    static public int name_edit_text = 0x7f080173;

    // aapt resource value: 0x7f080175
    static public int nav_graph = 0x7f080175;

    // aapt resource value: 0x7f080176
    static public int nav_host_fragment = 0x7f080176;

    // aapt resource value: 0x7f08017e
    static public int navigation_camera = 0x7f08017e;

    // aapt resource value: 0x7f08017f
    static public int navigation_compare = 0x7f08017f;

    // aapt resource value: 0x7f080180
    static public int navigation_dashboard = 0x7f080180;

    // aapt resource value: 0x7f080181
    static public int navigation_gallery = 0x7f080181;

    // aapt resource value: 0x7f080183
    static public int navigation_settings = 0x7f080183;

    // aapt resource value: 0x7f080194
    static public int opacitySeekBar = 0x7f080194;

    // aapt resource value: 0x7f080195
    static public int opacityValue = 0x7f080195;

    // aapt resource value: 0x7f0801a6
    static public int overlayButtonContainer = 0x7f0801a6;

    // aapt resource value: 0x7f0801bc
    static public int privacyButton = 0x7f0801bc;

    // aapt resource value: 0x7f0801bd
    static public int progressBar = 0x7f0801bd;

    // aapt resource value: 0x7f0801be
    static public int progressIndicator = 0x7f0801be;

    // aapt resource value: 0x7f0801bf
    static public int progressLayout = 0x7f0801bf;

    // aapt resource value: 0x7f0801c0
    static public int progressText = 0x7f0801c0;

    // aapt resource value: 0x7f0801d5
    static public int screen_title = 0x7f0801d5;

    // aapt resource value: 0x7f0801d6
    static public int screen_title_bar = 0x7f0801d6;

    // aapt resource value: 0x7f0801ea
    static public int selectionCheck = 0x7f0801ea;

    // aapt resource value: 0x7f080210
    static public int statusText = 0x7f080210;

    // aapt resource value: 0x7f080212
    static public int storageInfo = 0x7f080212;

    // aapt resource value: 0x7f080216
    static public int supportEmailButton = 0x7f080216;

    // aapt resource value: 0x7f08023d
    static public int toggleGridButton = 0x7f08023d;

    // aapt resource value: 0x7f08023e
    static public int toggleGuideButton = 0x7f08023e;

    // aapt resource value: 0x7f08023f
    static public int toggleHorizontalScaleButton = 0x7f08023f;

    // aapt resource value: 0x7f080240
    static public int toggleOverlayButton = 0x7f080240;

    // aapt resource value: 0x7f080241
    static public int toggleVerticalScaleButton = 0x7f080241;

    // aapt resource value: 0x7f080242
    static public int toolbar = 0x7f080242;

    // aapt resource value: 0x7f080245
    static public int tosButton = 0x7f080245;

    // aapt resource value: 0x7f080254
    static public int verticalScaleButtonContainer = 0x7f080254;

    // aapt resource value: 0x7f080255
    static public int verticalScaleOverlay = 0x7f080255;

    // aapt resource value: 0x7f080257
    static public int viewFinder = 0x7f080257;
  }

  public static final class layout {
    private layout() {}

    // aapt resource value: 0x7f0b001c
    static public int activity_main = 0x7f0b001c;

    // aapt resource value: 0x7f0b001d
    static public int component_header = 0x7f0b001d;

    // aapt resource value: 0x7f0b002e
    static public int dialog_image_details = 0x7f0b002e;

    // aapt resource value: 0x7f0b002f
    static public int dialog_save_image = 0x7f0b002f;

    // aapt resource value: 0x7f0b0030
    static public int dialog_saving_image = 0x7f0b0030;

    // aapt resource value: 0x7f0b0032
    static public int fragment_camera = 0x7f0b0032;

    // aapt resource value: 0x7f0b0033
    static public int fragment_compare = 0x7f0b0033;

    // aapt resource value: 0x7f0b0034
    static public int fragment_dashboard = 0x7f0b0034;

    // aapt resource value: 0x7f0b0035
    static public int fragment_gallery = 0x7f0b0035;

    // aapt resource value: 0x7f0b0036
    static public int fragment_settings = 0x7f0b0036;

    // aapt resource value: 0x7f0b003a
    static public int item_baseline_image = 0x7f0b003a;

    // aapt resource value: 0x7f0b003b
    static public int item_gallery_image = 0x7f0b003b;
  }

  public static final class menu {
    private menu() {}

    // aapt resource value: 0x7f0d0000
    static public int bottom_nav_menu = 0x7f0d0000;

    // aapt resource value: 0x7f0d0001
    static public int camera_menu = 0x7f0d0001;

    // aapt resource value: 0x7f0d0002
    static public int menu_gallery = 0x7f0d0002;
  }

  public static final class mipmap {
    private mipmap() {}

    // aapt resource value: 0x7f0e0000
    static public int ic_launcher = 0x7f0e0000;
  }

  public static final class navigation {
    private navigation() {}

    // aapt resource value: 0x7f0f0000
    static public int nav_graph = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    // aapt resource value: 0x7f11001b
    static public int about = 0x7f11001b;

    // aapt resource value: 0x7f11001c
    static public int about_app = 0x7f11001c;

    // aapt resource value: 0x7f11001d
    static public int add_baseline = 0x7f11001d;

    // aapt resource value: 0x7f11001e
    static public int alignment_guide = 0x7f11001e;

    // aapt resource value: 0x7f110020
    static public int app_name = 0x7f110020;

    // aapt resource value: 0x7f110022
    static public int baseline_image = 0x7f110022;

    // aapt resource value: 0x7f110029
    static public int build_number = 0x7f110029;

    // aapt resource value: 0x7f110031
    static public int camera_permission_message = 0x7f110031;

    // aapt resource value: 0x7f110032
    static public int camera_permission_title = 0x7f110032;

    // aapt resource value: 0x7f110033
    static public int camera_settings = 0x7f110033;

    // aapt resource value: 0x7f110034
    static public int camera_title = 0x7f110034;

    // aapt resource value: 0x7f110035
    static public int cancel = 0x7f110035;

    // aapt resource value: 0x7f110036
    static public int cancel_action = 0x7f110036;

    // aapt resource value: 0x7f110037
    static public int capture_new = 0x7f110037;

    // aapt resource value: 0x7f110038
    static public int capture_photo = 0x7f110038;

    // aapt resource value: 0x7f11004f
    static public int compare_image = 0x7f11004f;

    // aapt resource value: 0x7f110050
    static public int compare_title = 0x7f110050;

    // aapt resource value: 0x7f110051
    static public int comparison_image = 0x7f110051;

    // aapt resource value: 0x7f110052
    static public int confirm_delete = 0x7f110052;

    // aapt resource value: 0x7f110053
    static public int confirm_delete_message = 0x7f110053;

    // aapt resource value: 0x7f110054
    static public int contact_support = 0x7f110054;

    // aapt resource value: 0x7f110056
    static public int create_first_image = 0x7f110056;

    // aapt resource value: 0x7f110057
    static public int dashboard_subtitle = 0x7f110057;

    // aapt resource value: 0x7f110058
    static public int dashboard_title = 0x7f110058;

    // aapt resource value: 0x7f110059
    static public int delete = 0x7f110059;

    // aapt resource value: 0x7f11005a
    static public int delete_image = 0x7f11005a;

    // aapt resource value: 0x7f11005c
    static public int edit_image = 0x7f11005c;

    // aapt resource value: 0x7f11005e
    static public int error_camera_access = 0x7f11005e;

    // aapt resource value: 0x7f11005f
    static public int error_delete_image = 0x7f11005f;

    // aapt resource value: 0x7f110061
    static public int error_load_image = 0x7f110061;

    // aapt resource value: 0x7f110062
    static public int error_permission_denied = 0x7f110062;

    // aapt resource value: 0x7f110063
    static public int error_save_image = 0x7f110063;

    // aapt resource value: 0x7f110064
    static public int exit_comparison = 0x7f110064;

    // aapt resource value: 0x7f110069
    static public int flash_auto = 0x7f110069;

    // aapt resource value: 0x7f11006a
    static public int flash_off = 0x7f11006a;

    // aapt resource value: 0x7f11006b
    static public int flash_on = 0x7f11006b;

    // aapt resource value: 0x7f11006c
    static public int fullscreen = 0x7f11006c;

    // aapt resource value: 0x7f11006d
    static public int gallery_empty = 0x7f11006d;

    // aapt resource value: 0x7f11006e
    static public int gallery_image = 0x7f11006e;

    // aapt resource value: 0x7f11006f
    static public int gallery_title = 0x7f11006f;

    // aapt resource value: 0x7f110070
    static public int general_settings = 0x7f110070;

    // aapt resource value: 0x7f110071
    static public int grant_permission = 0x7f110071;

    // aapt resource value: 0x7f110072
    static public int grid_button = 0x7f110072;

    // aapt resource value: 0x7f110073
    static public int guide_button = 0x7f110073;

    // aapt resource value: 0x7f110076
    static public int image_count = 0x7f110076;

    // aapt resource value: 0x7f110077
    static public int image_date = 0x7f110077;

    // aapt resource value: 0x7f110078
    static public int image_description = 0x7f110078;

    // aapt resource value: 0x7f110079
    static public int image_name = 0x7f110079;

    // aapt resource value: 0x7f11007a
    static public int image_size = 0x7f11007a;

    // aapt resource value: 0x7f1100e2
    static public int nav_compare = 0x7f1100e2;

    // aapt resource value: 0x7f1100e3
    static public int nav_dashboard = 0x7f1100e3;

    // aapt resource value: 0x7f1100e4
    static public int nav_gallery = 0x7f1100e4;

    // aapt resource value: 0x7f1100e5
    static public int nav_settings = 0x7f1100e5;

    // aapt resource value: 0x7f1100e6
    static public int no_images = 0x7f1100e6;

    // aapt resource value: 0x7f1100e8
    static public int ok = 0x7f1100e8;

    // aapt resource value: 0x7f1100e9
    static public int opacity = 0x7f1100e9;

    // aapt resource value: 0x7f1100ea
    static public int overlay_button = 0x7f1100ea;

    // aapt resource value: 0x7f1100f0
    static public int placeholder_description = 0x7f1100f0;

    // aapt resource value: 0x7f1100f1
    static public int placeholder_image_name = 0x7f1100f1;

    // aapt resource value: 0x7f1100f3
    static public int privacy_policy = 0x7f1100f3;

    // aapt resource value: 0x7f1100f4
    static public int reset_zoom = 0x7f1100f4;

    // aapt resource value: 0x7f1100f5
    static public int retake_photo = 0x7f1100f5;

    // aapt resource value: 0x7f1100f6
    static public int save = 0x7f1100f6;

    // aapt resource value: 0x7f1100fb
    static public int select_baseline = 0x7f1100fb;

    // aapt resource value: 0x7f1100fc
    static public int settings_title = 0x7f1100fc;

    // aapt resource value: 0x7f1100fd
    static public int share_image = 0x7f1100fd;

    // aapt resource value: 0x7f1100fe
    static public int show_grid = 0x7f1100fe;

    // aapt resource value: 0x7f110101
    static public int start_comparison = 0x7f110101;

    // aapt resource value: 0x7f110103
    static public int storage_permission_message = 0x7f110103;

    // aapt resource value: 0x7f110104
    static public int storage_permission_title = 0x7f110104;

    // aapt resource value: 0x7f110105
    static public int storage_settings = 0x7f110105;

    // aapt resource value: 0x7f110106
    static public int success_image_deleted = 0x7f110106;

    // aapt resource value: 0x7f110107
    static public int success_image_saved = 0x7f110107;

    // aapt resource value: 0x7f110109
    static public int switch_camera = 0x7f110109;

    // aapt resource value: 0x7f11010a
    static public int terms_of_service = 0x7f11010a;

    // aapt resource value: 0x7f11010b
    static public int upload_image = 0x7f11010b;

    // aapt resource value: 0x7f11010c
    static public int use_photo = 0x7f11010c;

    // aapt resource value: 0x7f11010f
    static public int version = 0x7f11010f;

    // aapt resource value: 0x7f110110
    static public int zoom_in = 0x7f110110;

    // aapt resource value: 0x7f110111
    static public int zoom_out = 0x7f110111;
    // aapt resource value: 0x7f110112
    static public int documentation_url = 0x7f110112;
    // aapt resource value: 0x7f110113
    static public int privacy_url = 0x7f110113;
    // aapt resource value: 0x7f110114
    static public int tos_url = 0x7f110114;
    // aapt resource value: 0x7f110115
    static public int support_email = 0x7f110115;
  }

  public static final class style {
    private style() {}

    // aapt resource value: 0x7f1201b3
    static public int SplashTheme = 0x7f1201b3;

    // aapt resource value: 0x7f1201b4
    static public int TextAppearance_App_BodyLarge = 0x7f1201b4;

    // aapt resource value: 0x7f1201b5
    static public int TextAppearance_App_BodyMedium = 0x7f1201b5;

    // aapt resource value: 0x7f1201b6
    static public int TextAppearance_App_BodySmall = 0x7f1201b6;

    // aapt resource value: 0x7f1201b7
    static public int TextAppearance_App_HeadlineLarge = 0x7f1201b7;

    // aapt resource value: 0x7f1201b8
    static public int TextAppearance_App_HeadlineMedium = 0x7f1201b8;

    // aapt resource value: 0x7f1201b9
    static public int TextAppearance_App_HeadlineSmall = 0x7f1201b9;

    // aapt resource value: 0x7f1201ba
    static public int TextAppearance_App_LabelLarge = 0x7f1201ba;

    // aapt resource value: 0x7f1201bb
    static public int TextAppearance_App_LabelMedium = 0x7f1201bb;

    // aapt resource value: 0x7f1201bc
    static public int TextAppearance_App_LabelSmall = 0x7f1201bc;

    // aapt resource value: 0x7f1201bd
    static public int TextAppearance_App_TitleLarge = 0x7f1201bd;

    // aapt resource value: 0x7f1201be
    static public int TextAppearance_App_TitleMedium = 0x7f1201be;

    // aapt resource value: 0x7f1201bf
    static public int TextAppearance_App_TitleSmall = 0x7f1201bf;

    // aapt resource value: 0x7f1202a2
    static public int ThemeOverlay_App_BottomNavigation = 0x7f1202a2;

    // aapt resource value: 0x7f12029e
    static public int Theme_PelsaNia = 0x7f12029e;

    // aapt resource value: 0x7f12029f
    static public int Theme_PelsaNia_BottomSheet = 0x7f12029f;

    // aapt resource value: 0x7f1202a0
    static public int Theme_PelsaNia_Dialog = 0x7f1202a0;

    // aapt resource value: 0x7f1202a1
    static public int Theme_PelsaNia_NoActionBar = 0x7f1202a1;

    // aapt resource value: 0x7f120315
    static public int Widget_App = 0x7f120315;

    // aapt resource value: 0x7f120316
    static public int Widget_App_BottomNavigation = 0x7f120316;

    // aapt resource value: 0x7f120317
    static public int Widget_App_Button = 0x7f120317;

    // aapt resource value: 0x7f120318
    static public int Widget_App_Button_Outlined = 0x7f120318;

    // aapt resource value: 0x7f120319
    static public int Widget_App_Button_Text = 0x7f120319;

    // aapt resource value: 0x7f12031a
    static public int Widget_App_Card = 0x7f12031a;

    // aapt resource value: 0x7f12031b
    static public int Widget_App_Card_Filled = 0x7f12031b;

    // aapt resource value: 0x7f12031c
    static public int Widget_App_Chip = 0x7f12031c;

    // aapt resource value: 0x7f12031d
    static public int Widget_App_CircularProgressIndicator = 0x7f12031d;

    // aapt resource value: 0x7f12031e
    static public int Widget_App_Divider = 0x7f12031e;

    // aapt resource value: 0x7f12031f
    static public int Widget_App_Switch = 0x7f12031f;

    // aapt resource value: 0x7f120320
    static public int Widget_App_TextInputLayout = 0x7f120320;

    // aapt resource value: 0x7f120321
    static public int Widget_App_Toolbar = 0x7f120321;
  }

  public static final class xml {
    private xml() {}

    // aapt resource value: 0x7f140000
    static public int backup_rules = 0x7f140000;

    // aapt resource value: 0x7f140001
    static public int data_extraction_rules = 0x7f140001;

    // aapt resource value: 0x7f140002
    static public int file_paths = 0x7f140002;
  }
}
