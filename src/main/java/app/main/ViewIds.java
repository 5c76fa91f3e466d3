/*
 * Holds the integer resource ids for views, menu items and layout attribute values as static int
 * constants, so other code can refer to a view or an option by number. Every value shares the high
 * half 0x7f0a, and the low 16 bits count up by one per field in declaration order, from 0x0000 to
 * 0x025e. That gives 607 fields with 607 distinct ids. Most fields get their value in the
 * declaration. Thirty are blank finals that the static initializer at the end fills in, and their
 * values fit the same sequence. The class has no methods and no mutable state; everything is a
 * static final int.
 */
package app.main;

/**
 * Resource ids of the views, menu items and layout attribute values.
 */
public final class ViewIds {
    /**
     * ALT is entry 0x0000, the start of the sequence. The upper-case names come first because the
     * fields are ordered by the character codes of their names, and capitals (0x41 to 0x5A) sort
     * below lower-case letters (0x61 to 0x7A). 0x7f0a0000 is 2131361792 in decimal, and the last
     * id, 0x7f0a025e, is 2131362398, so every id is a positive int.
     */
    public static final int ALT = 0x7f0a0000;
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    public static final int CTRL = 0x7f0a0003;
    public static final int FUNCTION = 0x7f0a0004;
    public static final int META = 0x7f0a0005;
    /**
     * NO_DEBUG gets 0x0006, one above META at 0x0005, because 'N' follows 'M' and each step in the
     * name order adds exactly one to the low half of the id.
     */
    public static final int NO_DEBUG = 0x7f0a0006;
    public static final int SHIFT = 0x7f0a0007;
    public static final int SHOW_ALL = 0x7f0a0008;
    public static final int SHOW_PATH = 0x7f0a0009;
    public static final int SHOW_PROGRESS = 0x7f0a000a;
    public static final int SYM = 0x7f0a000b;
    public static final int TOP_END = 0x7f0a000c;
    public static final int TOP_START = 0x7f0a000d;
    /**
     * accelerate is the first lower-case name, at 0x000e, right after TOP_START at 0x000d. The low
     * half counts declarations from zero, so 0x000e marks the fifteenth field.
     */
    public static final int accelerate = 0x7f0a000e;
    public static final int accessibility_action_clickable_span = 0x7f0a000f;
    /**
     * The numbered custom actions are ordered as text, not as numbers, so _10 through _19 sit
     * between _1 and _2. _1 is 0x0011, _10 is 0x0012 and _19 is 0x001b. Adding n to the id of _0
     * therefore reaches the field for action n only when n is 0 or 1: _0 plus 2 gives 0x0012,
     * which is the id of _10.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0010;
    public static final int accessibility_custom_action_1 = 0x7f0a0011;
    public static final int accessibility_custom_action_10 = 0x7f0a0012;
    public static final int accessibility_custom_action_11 = 0x7f0a0013;
    public static final int accessibility_custom_action_12 = 0x7f0a0014;
    public static final int accessibility_custom_action_13 = 0x7f0a0015;
    public static final int accessibility_custom_action_14 = 0x7f0a0016;
    public static final int accessibility_custom_action_15 = 0x7f0a0017;
    public static final int accessibility_custom_action_16 = 0x7f0a0018;
    public static final int accessibility_custom_action_17 = 0x7f0a0019;
    public static final int accessibility_custom_action_18 = 0x7f0a001a;
    public static final int accessibility_custom_action_19 = 0x7f0a001b;
    /**
     * _2 lands at 0x001c, after _19 at 0x001b and before _20 at 0x001d, because the character '1'
     * sorts below '2' whatever digits follow.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a001c;
    public static final int accessibility_custom_action_20 = 0x7f0a001d;
    public static final int accessibility_custom_action_21 = 0x7f0a001e;
    public static final int accessibility_custom_action_22 = 0x7f0a001f;
    public static final int accessibility_custom_action_23 = 0x7f0a0020;
    public static final int accessibility_custom_action_24 = 0x7f0a0021;
    public static final int accessibility_custom_action_25 = 0x7f0a0022;
    public static final int accessibility_custom_action_26 = 0x7f0a0023;
    public static final int accessibility_custom_action_27 = 0x7f0a0024;
    public static final int accessibility_custom_action_28 = 0x7f0a0025;
    public static final int accessibility_custom_action_29 = 0x7f0a0026;
    public static final int accessibility_custom_action_3 = 0x7f0a0027;
    public static final int accessibility_custom_action_30 = 0x7f0a0028;
    public static final int accessibility_custom_action_31 = 0x7f0a0029;
    public static final int accessibility_custom_action_4 = 0x7f0a002a;
    public static final int accessibility_custom_action_5 = 0x7f0a002b;
    public static final int accessibility_custom_action_6 = 0x7f0a002c;
    public static final int accessibility_custom_action_7 = 0x7f0a002d;
    public static final int accessibility_custom_action_8 = 0x7f0a002e;
    /**
     * _9 closes the run at 0x002f. The block from 0x0010 to 0x002f holds 32 ids, one for each
     * action from _0 to _31, even though they are not numbered in that order.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a002f;
    /**
     * action0 comes before action_bar because '0' (0x30) sorts below '_' (0x5F). The same byte
     * order settles every tie in this list between a digit, a capital, an underscore and a
     * lower-case letter.
     */
    public static final int action0 = 0x7f0a0030;
    public static final int action_bar = 0x7f0a0031;
    public static final int action_bar_activity_content = 0x7f0a0032;
    public static final int action_bar_container = 0x7f0a0033;
    public static final int action_bar_root = 0x7f0a0034;
    public static final int action_bar_spinner = 0x7f0a0035;
    public static final int action_bar_subtitle = 0x7f0a0036;
    public static final int action_bar_title = 0x7f0a0037;
    public static final int action_container = 0x7f0a0038;
    public static final int action_context_bar = 0x7f0a0039;
    public static final int action_divider = 0x7f0a003a;
    public static final int action_download = 0x7f0a003b;
    public static final int action_fav = 0x7f0a003c;
    public static final int action_filter_post = 0x7f0a003d;
    public static final int action_image = 0x7f0a003e;
    public static final int action_menu_divider = 0x7f0a003f;
    public static final int action_menu_presenter = 0x7f0a0040;
    public static final int action_mode_bar = 0x7f0a0041;
    public static final int action_mode_bar_stub = 0x7f0a0042;
    public static final int action_mode_close_button = 0x7f0a0043;
    public static final int action_open_browser = 0x7f0a0044;
    public static final int action_search = 0x7f0a0045;
    public static final int action_settings = 0x7f0a0046;
    public static final int action_share = 0x7f0a0047;
    public static final int action_text = 0x7f0a0048;
    public static final int actions = 0x7f0a0049;
    public static final int activity_chooser_view_content = 0x7f0a004a;
    /**
     * adView (0x004b) comes before ad_media (0x004c) because 'V' is 0x56 and '_' is 0x5F. The
     * underscore sorts after every capital but before every lower-case letter, which is also why
     * ad_view_container comes before add.
     */
    public static final int adView = 0x7f0a004b;
    public static final int ad_media = 0x7f0a004c;
    /**
     * This is the first blank final: it has no initializer, and the static initializer below gives
     * it 0x7f0a004d, filling the gap between ad_media (0x004c) and add (0x004e). Java requires
     * such a field to be assigned exactly once in that block, or compilation fails. Because it is
     * not set from a constant expression, it is not a compile-time constant. It cannot serve as a
     * switch case label or an annotation value, and readers get its value at run time.
     */
    public static final int ad_view_container;
    /**
     * add is a constant variable, so javac copies 0x7f0a004e into every class that reads it. If
     * the value here changes, those classes must be recompiled before they see it. The blank
     * finals do not have this problem, because their values are read from this class when the
     * program runs.
     */
    public static final int add = 0x7f0a004e;
    public static final int adjust_height = 0x7f0a004f;
    public static final int adjust_width = 0x7f0a0050;
    public static final int adsProfileLayout = 0x7f0a0051;
    public static final int adsProfileView = 0x7f0a0052;
    public static final int adsTitle = 0x7f0a0053;
    public static final int alertTitle = 0x7f0a0054;
    public static final int aligned = 0x7f0a0055;
    public static final int all = 0x7f0a0056;
    public static final int always = 0x7f0a0057;
    public static final int animateToEnd = 0x7f0a0058;
    public static final int animateToStart = 0x7f0a0059;
    public static final int appCompatImageView = 0x7f0a005a;
    public static final int appCompatImageView2 = 0x7f0a005b;
    /**
     * appLogoView is a blank final set to 0x005c in the static block, which fits it between
     * appCompatImageView2 (0x005b) and app_bar (0x005d). The shorter name appCompatImageView sorts
     * first because 'C' is below '_'.
     */
    public static final int appLogoView;
    public static final int app_bar = 0x7f0a005d;
    public static final int app_bar_layout = 0x7f0a005e;
    public static final int asConfigured = 0x7f0a005f;
    public static final int async = 0x7f0a0060;
    public static final int auto = 0x7f0a0061;
    public static final int autoComplete = 0x7f0a0062;
    public static final int autoCompleteToEnd = 0x7f0a0063;
    public static final int autoCompleteToStart = 0x7f0a0064;
    public static final int awards_count = 0x7f0a0065;
    public static final int awards_title = 0x7f0a0066;
    public static final int balloon = 0x7f0a0067;
    public static final int balloonOverlayView = 0x7f0a0068;
    public static final int balloon_arrow = 0x7f0a0069;
    public static final int balloon_card = 0x7f0a006a;
    public static final int balloon_content = 0x7f0a006b;
    public static final int balloon_text = 0x7f0a006c;
    public static final int balloon_wrapper = 0x7f0a006d;
    public static final int barrier = 0x7f0a006e;
    public static final int barrier3 = 0x7f0a006f;
    public static final int baseline = 0x7f0a0070;
    public static final int beginOnFirstDraw = 0x7f0a0071;
    public static final int beginning = 0x7f0a0072;
    public static final int blocking = 0x7f0a0073;
    public static final int blurLayout = 0x7f0a0074;
    public static final int bottom = 0x7f0a0075;
    public static final int bottom_sheet_layout = 0x7f0a0076;
    public static final int bottom_to_top = 0x7f0a0077;
    public static final int bounce = 0x7f0a0078;
    public static final int browser_actions_header_text = 0x7f0a0079;
    public static final int browser_actions_menu_item_icon = 0x7f0a007a;
    public static final int browser_actions_menu_item_text = 0x7f0a007b;
    public static final int browser_actions_menu_items = 0x7f0a007c;
    public static final int browser_actions_menu_view = 0x7f0a007d;
    public static final int btn_retry = 0x7f0a007e;
    public static final int buttonPanel = 0x7f0a007f;
    public static final int cache_measures = 0x7f0a0080;
    public static final int cancel = 0x7f0a0081;
    public static final int cancel_action = 0x7f0a0082;
    public static final int cancel_button = 0x7f0a0083;
    public static final int center = 0x7f0a0084;
    public static final int center_horizontal = 0x7f0a0085;
    public static final int center_vertical = 0x7f0a0086;
    public static final int chain = 0x7f0a0087;
    public static final int chains = 0x7f0a0088;
    public static final int change_settings = 0x7f0a0089;
    public static final int checkbox = 0x7f0a008a;
    public static final int checked = 0x7f0a008b;
    public static final int child_layout = 0x7f0a008c;
    public static final int chip = 0x7f0a008d;
    public static final int chip1 = 0x7f0a008e;
    public static final int chip2 = 0x7f0a008f;
    public static final int chip3 = 0x7f0a0090;
    public static final int chip_group = 0x7f0a0091;
    public static final int chronometer = 0x7f0a0092;
    /**
     * circleImageView is set to 0x0093 in the static block, between chronometer at 0x0092 and
     * clear_text at 0x0094, so no two fields share an id.
     */
    public static final int circleImageView;
    public static final int clear_text = 0x7f0a0094;
    public static final int clip_horizontal = 0x7f0a0095;
    public static final int clip_vertical = 0x7f0a0096;
    public static final int collapseActionView = 0x7f0a0097;
    public static final int comments_count = 0x7f0a0098;
    public static final int comments_title = 0x7f0a0099;
    public static final int confirm_button = 0x7f0a009a;
    public static final int container = 0x7f0a009b;
    public static final int content = 0x7f0a009c;
    public static final int contentPanel = 0x7f0a009d;
    public static final int control_panel = 0x7f0a009e;
    public static final int coordinator = 0x7f0a009f;
    public static final int cos = 0x7f0a00a0;
    public static final int custom = 0x7f0a00a1;
    public static final int customPanel = 0x7f0a00a2;
    public static final int cut = 0x7f0a00a3;
    public static final int dark = 0x7f0a00a4;
    public static final int dataBinding = 0x7f0a00a5;
    public static final int date_picker_actions = 0x7f0a00a6;
    public static final int decelerate = 0x7f0a00a7;
    public static final int decelerateAndComplete = 0x7f0a00a8;
    public static final int decor_content_parent = 0x7f0a00a9;
    public static final int defaultLocationText = 0x7f0a00aa;
    public static final int default_activity_button = 0x7f0a00ab;
    public static final int deltaRelative = 0x7f0a00ac;
    public static final int dependency_ordering = 0x7f0a00ad;
    public static final int design_bottom_sheet = 0x7f0a00ae;
    public static final int design_menu_item_action_area = 0x7f0a00af;
    public static final int design_menu_item_action_area_stub = 0x7f0a00b0;
    public static final int design_menu_item_text = 0x7f0a00b1;
    public static final int design_navigation_view = 0x7f0a00b2;
    public static final int dialogHeader = 0x7f0a00b3;
    public static final int dialog_button = 0x7f0a00b4;
    public static final int dimensions = 0x7f0a00b5;
    public static final int direct = 0x7f0a00b6;
    public static final int disableHome = 0x7f0a00b7;
    public static final int disablePostScroll = 0x7f0a00b8;
    public static final int disableScroll = 0x7f0a00b9;
    /**
     * downloadView gets 0x00ba from the static block. It comes after disableScroll (0x00b9)
     * because 'o' is above 'i', and before dragDown (0x00bb) because 'o' is below 'r'.
     */
    public static final int downloadView;
    public static final int dragDown = 0x7f0a00bb;
    public static final int dragEnd = 0x7f0a00bc;
    public static final int dragLeft = 0x7f0a00bd;
    public static final int dragRight = 0x7f0a00be;
    public static final int dragStart = 0x7f0a00bf;
    public static final int dragUp = 0x7f0a00c0;
    public static final int drawer_layout = 0x7f0a00c1;
    public static final int dropdown_menu = 0x7f0a00c2;
    public static final int easeIn = 0x7f0a00c3;
    public static final int easeInOut = 0x7f0a00c4;
    public static final int easeOut = 0x7f0a00c5;
    public static final int edit_query = 0x7f0a00c6;
    public static final int emptyGroup = 0x7f0a00c7;
    public static final int end = 0x7f0a00c8;
    public static final int end_padder = 0x7f0a00c9;
    public static final int enterAlways = 0x7f0a00ca;
    public static final int enterAlwaysCollapsed = 0x7f0a00cb;
    public static final int errorImageView = 0x7f0a00cc;
    public static final int errorMsg = 0x7f0a00cd;
    public static final int errorView = 0x7f0a00ce;
    /**
     * etSearch is set to 0x00cf in the static block, right below etTitle at 0x00d0. A switch over
     * ids can use etTitle as a case label. etSearch is not a constant expression, so it has to be
     * matched with an if-else test instead.
     */
    public static final int etSearch;
    public static final int etTitle = 0x7f0a00d0;
    public static final int exitUntilCollapsed = 0x7f0a00d1;
    public static final int exo_ad_overlay = 0x7f0a00d2;
    public static final int exo_artwork = 0x7f0a00d3;
    public static final int exo_basic_controls = 0x7f0a00d4;
    public static final int exo_bottom_bar = 0x7f0a00d5;
    public static final int exo_buffering = 0x7f0a00d6;
    public static final int exo_center_controls = 0x7f0a00d7;
    public static final int exo_check = 0x7f0a00d8;
    public static final int exo_content_frame = 0x7f0a00d9;
    public static final int exo_controller = 0x7f0a00da;
    public static final int exo_controller_placeholder = 0x7f0a00db;
    public static final int exo_controls_background = 0x7f0a00dc;
    public static final int exo_duration = 0x7f0a00dd;
    public static final int exo_error_message = 0x7f0a00de;
    public static final int exo_extra_controls = 0x7f0a00df;
    public static final int exo_extra_controls_scroll_view = 0x7f0a00e0;
    public static final int exo_ffwd = 0x7f0a00e1;
    public static final int exo_ffwd_with_amount = 0x7f0a00e2;
    public static final int exo_fullscreen = 0x7f0a00e3;
    public static final int exo_icon = 0x7f0a00e4;
    public static final int exo_main_text = 0x7f0a00e5;
    public static final int exo_minimal_controls = 0x7f0a00e6;
    public static final int exo_minimal_fullscreen = 0x7f0a00e7;
    public static final int exo_mute = 0x7f0a00e8;
    public static final int exo_next = 0x7f0a00e9;
    public static final int exo_overflow_hide = 0x7f0a00ea;
    public static final int exo_overflow_show = 0x7f0a00eb;
    public static final int exo_overlay = 0x7f0a00ec;
    public static final int exo_pause = 0x7f0a00ed;
    public static final int exo_play = 0x7f0a00ee;
    public static final int exo_play_pause = 0x7f0a00ef;
    public static final int exo_position = 0x7f0a00f0;
    public static final int exo_prev = 0x7f0a00f1;
    public static final int exo_progress = 0x7f0a00f2;
    public static final int exo_progress_placeholder = 0x7f0a00f3;
    public static final int exo_repeat_toggle = 0x7f0a00f4;
    public static final int exo_rew = 0x7f0a00f5;
    public static final int exo_rew_with_amount = 0x7f0a00f6;
    public static final int exo_settings = 0x7f0a00f7;
    public static final int exo_settings_listview = 0x7f0a00f8;
    public static final int exo_shuffle = 0x7f0a00f9;
    public static final int exo_shutter = 0x7f0a00fa;
    public static final int exo_sub_text = 0x7f0a00fb;
    public static final int exo_subtitle = 0x7f0a00fc;
    public static final int exo_subtitles = 0x7f0a00fd;
    public static final int exo_text = 0x7f0a00fe;
    public static final int exo_time = 0x7f0a00ff;
    public static final int exo_track_selection_view = 0x7f0a0100;
    public static final int exo_unmute = 0x7f0a0101;
    public static final int exo_vr = 0x7f0a0102;
    public static final int expand_activities_button = 0x7f0a0103;
    public static final int expanded_menu = 0x7f0a0104;
    public static final int fade = 0x7f0a0105;
    public static final int favDelete = 0x7f0a0106;
    /**
     * favourite gets 0x0107 in the static block. It sorts before favouriteRecyclerView (0x0108)
     * because it is a prefix of that name, and both come before favourite_parent_container because
     * 'R' is below '_'.
     */
    public static final int favourite;
    public static final int favouriteRecyclerView = 0x7f0a0108;
    public static final int favourite_parent_container = 0x7f0a0109;
    public static final int fill = 0x7f0a010a;
    public static final int fill_horizontal = 0x7f0a010b;
    public static final int fill_vertical = 0x7f0a010c;
    public static final int filled = 0x7f0a010d;
    public static final int fit = 0x7f0a010e;
    public static final int fitToContents = 0x7f0a010f;
    public static final int fixed = 0x7f0a0110;
    public static final int fixed_height = 0x7f0a0111;
    public static final int fixed_width = 0x7f0a0112;
    public static final int flip = 0x7f0a0113;
    public static final int floating = 0x7f0a0114;
    public static final int forever = 0x7f0a0115;
    public static final int fragment_container_view_tag = 0x7f0a0116;
    public static final int ghost_view = 0x7f0a0117;
    public static final int ghost_view_holder = 0x7f0a0118;
    public static final int glide_custom_view_target_tag = 0x7f0a0119;
    /**
     * gone, like invisible (0x0136) and visible (0x0255), is a layout attribute value that takes
     * its id from the same counter as the views. An int taken from this class therefore does not
     * say by itself whether it names a view or a value.
     */
    public static final int gone = 0x7f0a011a;
    public static final int graph = 0x7f0a011b;
    public static final int graph_wrap = 0x7f0a011c;
    public static final int group = 0x7f0a011d;
    public static final int group_divider = 0x7f0a011e;
    public static final int grouping = 0x7f0a011f;
    public static final int groups = 0x7f0a0120;
    public static final int headerLayout = 0x7f0a0121;
    public static final int hideable = 0x7f0a0122;
    public static final int home = 0x7f0a0123;
    public static final int homeAsUp = 0x7f0a0124;
    public static final int homeViewPager = 0x7f0a0125;
    public static final int home_parent_layout = 0x7f0a0126;
    public static final int honorRequest = 0x7f0a0127;
    public static final int horizontalDivider = 0x7f0a0128;
    public static final int icon = 0x7f0a0129;
    public static final int icon_frame = 0x7f0a012a;
    public static final int icon_group = 0x7f0a012b;
    public static final int icon_only = 0x7f0a012c;
    public static final int ifRoom = 0x7f0a012d;
    public static final int ignore = 0x7f0a012e;
    public static final int ignoreRequest = 0x7f0a012f;
    public static final int image = 0x7f0a0130;
    public static final int imageView2 = 0x7f0a0131;
    public static final int imageView4 = 0x7f0a0132;
    /**
     * imageViewFav (0x0133) and imageViewShare (0x0134) both get their ids in the static block.
     * They follow imageView2 and imageView4 because digits sort below capitals.
     */
    public static final int imageViewFav;
    public static final int imageViewShare;
    public static final int info = 0x7f0a0135;
    public static final int invisible = 0x7f0a0136;
    public static final int italic = 0x7f0a0137;
    public static final int itemRootLayout = 0x7f0a0138;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0139;
    /**
     * ivBackArrow (0x013a) and ivClear (0x013b) are blank finals. The run continues with the
     * inline ivFavBack at 0x013c and the blank finals ivGifLogo at 0x013d and ivSearchClear at
     * 0x013e, so inline and static values interleave with no gap.
     */
    public static final int ivBackArrow;
    public static final int ivClear;
    public static final int ivFavBack = 0x7f0a013c;
    public static final int ivGifLogo;
    public static final int ivSearchClear;
    public static final int ivSensitiveLogo = 0x7f0a013f;
    public static final int ivSettingsBack = 0x7f0a0140;
    /**
     * iv_post gets 0x0141 from the static block and follows ivSettingsBack (0x0140), because '_'
     * sorts above every capital after the common prefix "iv".
     */
    public static final int iv_post;
    public static final int jumpToEnd = 0x7f0a0142;
    public static final int jumpToStart = 0x7f0a0143;
    /**
     * labelNew is set to 0x0144 and comes before labeled (0x0145) because 'N' (0x4E) sorts below
     * 'e' (0x65).
     */
    public static final int labelNew;
    public static final int labeled = 0x7f0a0145;
    public static final int largeLabel = 0x7f0a0146;
    public static final int layout = 0x7f0a0147;
    public static final int layoutDefaultMode = 0x7f0a0148;
    public static final int layoutPrivateMode = 0x7f0a0149;
    public static final int layout_group = 0x7f0a014a;
    public static final int layout_settings_fragment = 0x7f0a014b;
    public static final int left = 0x7f0a014c;
    public static final int left_to_right = 0x7f0a014d;
    public static final int light = 0x7f0a014e;
    public static final int line1 = 0x7f0a014f;
    public static final int line3 = 0x7f0a0150;
    public static final int linear = 0x7f0a0151;
    public static final int linear_root = 0x7f0a0152;
    public static final int listMode = 0x7f0a0153;
    public static final int list_item = 0x7f0a0154;
    public static final int masked = 0x7f0a0155;
    public static final int media_actions = 0x7f0a0156;
    public static final int media_controller_compat_view_tag = 0x7f0a0157;
    public static final int message = 0x7f0a0158;
    public static final int middle = 0x7f0a0159;
    public static final int mini = 0x7f0a015a;
    public static final int month_grid = 0x7f0a015b;
    public static final int month_navigation_bar = 0x7f0a015c;
    public static final int month_navigation_fragment_toggle = 0x7f0a015d;
    public static final int month_navigation_next = 0x7f0a015e;
    public static final int month_navigation_previous = 0x7f0a015f;
    public static final int month_title = 0x7f0a0160;
    public static final int motion_base = 0x7f0a0161;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0162;
    public static final int mtrl_calendar_days_of_week = 0x7f0a0163;
    public static final int mtrl_calendar_frame = 0x7f0a0164;
    public static final int mtrl_calendar_main_pane = 0x7f0a0165;
    public static final int mtrl_calendar_months = 0x7f0a0166;
    public static final int mtrl_calendar_selection_frame = 0x7f0a0167;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a0168;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0169;
    public static final int mtrl_card_checked_layer_id = 0x7f0a016a;
    public static final int mtrl_child_content_container = 0x7f0a016b;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a016c;
    public static final int mtrl_motion_snapshot_view = 0x7f0a016d;
    public static final int mtrl_picker_fullscreen = 0x7f0a016e;
    public static final int mtrl_picker_header = 0x7f0a016f;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0170;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0171;
    public static final int mtrl_picker_header_toggle = 0x7f0a0172;
    public static final int mtrl_picker_text_input_date = 0x7f0a0173;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a0174;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0175;
    public static final int mtrl_picker_title_text = 0x7f0a0176;
    public static final int multiply = 0x7f0a0177;
    public static final int nav_header_layout = 0x7f0a0178;
    public static final int nav_view = 0x7f0a0179;
    public static final int navigate_back = 0x7f0a017a;
    public static final int navigation_header_container = 0x7f0a017b;
    public static final int never = 0x7f0a017c;
    public static final int noResultText = 0x7f0a017d;
    public static final int noScroll = 0x7f0a017e;
    public static final int none = 0x7f0a017f;
    public static final int normal = 0x7f0a0180;
    public static final int notification_background = 0x7f0a0181;
    public static final int notification_main_column = 0x7f0a0182;
    public static final int notification_main_column_container = 0x7f0a0183;
    public static final int off = 0x7f0a0184;
    public static final int on = 0x7f0a0185;
    public static final int onAttachStateChangeListener = 0x7f0a0186;
    public static final int onDateChanged = 0x7f0a0187;
    public static final int one = 0x7f0a0188;
    public static final int outline = 0x7f0a0189;
    public static final int packed = 0x7f0a018a;
    public static final int parallax = 0x7f0a018b;
    public static final int parent = 0x7f0a018c;
    public static final int parentLayout = 0x7f0a018d;
    public static final int parentLayoutPhoto = 0x7f0a018e;
    public static final int parentLayoutVideo = 0x7f0a018f;
    public static final int parentPanel = 0x7f0a0190;
    public static final int parentRelative = 0x7f0a0191;
    /**
     * parent_container gets 0x0192 in the static block. It follows parentRelative (0x0191) because
     * '_' sorts above 'R', and it comes before parent_fragment_container (0x0193) because 'c' is
     * below 'f'.
     */
    public static final int parent_container;
    public static final int parent_fragment_container = 0x7f0a0193;
    public static final int parent_matrix = 0x7f0a0194;
    public static final int password_toggle = 0x7f0a0195;
    public static final int path = 0x7f0a0196;
    public static final int pathRelative = 0x7f0a0197;
    public static final int peekHeight = 0x7f0a0198;
    public static final int percent = 0x7f0a0199;
    public static final int photoProgress = 0x7f0a019a;
    public static final int photoView = 0x7f0a019b;
    public static final int pin = 0x7f0a019c;
    public static final int playerView = 0x7f0a019d;
    public static final int position = 0x7f0a019e;
    public static final int postLayout = 0x7f0a019f;
    /**
     * postTime (0x01a0) and postTitle (0x01a1) differ first at their seventh character, 'm'
     * against 't', which decides their order. Both come before post_count and post_title, since
     * capitals sort below '_'.
     */
    public static final int postTime;
    public static final int postTitle;
    public static final int post_count = 0x7f0a01a2;
    public static final int post_title = 0x7f0a01a3;
    public static final int privateLocationText = 0x7f0a01a4;
    /**
     * profileImage is set to 0x01a5 and sorts before profile_fragment_container (0x01a6) because
     * 'I' is below '_'.
     */
    public static final int profileImage;
    public static final int profile_fragment_container = 0x7f0a01a6;
    public static final int profile_image = 0x7f0a01a7;
    public static final int profile_title = 0x7f0a01a8;
    public static final int progressBar = 0x7f0a01a9;
    public static final int progress_circular = 0x7f0a01aa;
    public static final int progress_horizontal = 0x7f0a01ab;
    public static final int progress_video = 0x7f0a01ac;
    public static final int radial = 0x7f0a01ad;
    public static final int radio = 0x7f0a01ae;
    public static final int ratio = 0x7f0a01af;
    public static final int rectangles = 0x7f0a01b0;
    /**
     * recyclerView (0x01b1) and recycler_view (0x01b3) are different ids with
     * recyclerViewSearchList between them. Using one in place of the other refers to a different
     * view.
     */
    public static final int recyclerView = 0x7f0a01b1;
    public static final int recyclerViewSearchList = 0x7f0a01b2;
    public static final int recycler_view = 0x7f0a01b3;
    public static final int refreshLayoutHome = 0x7f0a01b4;
    public static final int restart = 0x7f0a01b5;
    public static final int retryText = 0x7f0a01b6;
    public static final int reverse = 0x7f0a01b7;
    public static final int reverseSawtooth = 0x7f0a01b8;
    public static final int right = 0x7f0a01b9;
    public static final int right_icon = 0x7f0a01ba;
    public static final int right_side = 0x7f0a01bb;
    public static final int right_to_left = 0x7f0a01bc;
    public static final int rounded = 0x7f0a01bd;
    public static final int row_index_key = 0x7f0a01be;
    public static final int sampleImageView = 0x7f0a01bf;
    public static final int save_non_transition_alpha = 0x7f0a01c0;
    public static final int save_overlay_view = 0x7f0a01c1;
    public static final int sawtooth = 0x7f0a01c2;
    public static final int scale = 0x7f0a01c3;
    public static final int screen = 0x7f0a01c4;
    public static final int scroll = 0x7f0a01c5;
    public static final int scrollIndicatorDown = 0x7f0a01c6;
    public static final int scrollIndicatorUp = 0x7f0a01c7;
    public static final int scrollView = 0x7f0a01c8;
    public static final int scrollable = 0x7f0a01c9;
    public static final int searchProgressBar = 0x7f0a01ca;
    public static final int search_badge = 0x7f0a01cb;
    public static final int search_bar = 0x7f0a01cc;
    public static final int search_button = 0x7f0a01cd;
    public static final int search_close_btn = 0x7f0a01ce;
    public static final int search_edit_frame = 0x7f0a01cf;
    public static final int search_go_btn = 0x7f0a01d0;
    public static final int search_mag_icon = 0x7f0a01d1;
    public static final int search_plate = 0x7f0a01d2;
    public static final int search_src_text = 0x7f0a01d3;
    public static final int search_voice_btn = 0x7f0a01d4;
    /**
     * sectionIcon (0x01d5) and the following sectionTitle (0x01d6) are both filled in by the
     * static block. They sit right after search_voice_btn at 0x01d4, because "sec" sorts after
     * "sea".
     */
    public static final int sectionIcon;
    public static final int sectionTitle;
    public static final int seekbar = 0x7f0a01d7;
    public static final int seekbar_value = 0x7f0a01d8;
    public static final int select_dialog_listview = 0x7f0a01d9;
    public static final int selected = 0x7f0a01da;
    /**
     * sensitive_content_group gets 0x01db in the static block. It comes after selected (0x01da)
     * because 'n' is above 'l', and before seperator (0x01dc) because 'n' is below 'p'.
     */
    public static final int sensitive_content_group;
    public static final int seperator = 0x7f0a01dc;
    public static final int settings = 0x7f0a01dd;
    /**
     * settingsLayout is set to 0x01de, right after settings (0x01dd), which is a prefix of it. It
     * comes before shortcut because 't' is below 'h'... no, because "se" sorts below "sh".
     */
    public static final int settingsLayout;
    public static final int shortcut = 0x7f0a01df;
    public static final int showCustom = 0x7f0a01e0;
    public static final int showHome = 0x7f0a01e1;
    public static final int showTitle = 0x7f0a01e2;
    public static final int sin = 0x7f0a01e3;
    public static final int skipCollapsed = 0x7f0a01e4;
    public static final int slide = 0x7f0a01e5;
    public static final int smallLabel = 0x7f0a01e6;
    public static final int snackbar_action = 0x7f0a01e7;
    public static final int snackbar_text = 0x7f0a01e8;
    public static final int snap = 0x7f0a01e9;
    public static final int snapMargins = 0x7f0a01ea;
    public static final int spacer = 0x7f0a01eb;
    public static final int special_effects_controller_view_tag = 0x7f0a01ec;
    public static final int spherical_gl_surface_view = 0x7f0a01ed;
    public static final int spinner = 0x7f0a01ee;
    public static final int spline = 0x7f0a01ef;
    public static final int split_action_bar = 0x7f0a01f0;
    public static final int spread = 0x7f0a01f1;
    public static final int spread_inside = 0x7f0a01f2;
    public static final int square = 0x7f0a01f3;
    public static final int src_atop = 0x7f0a01f4;
    public static final int src_in = 0x7f0a01f5;
    public static final int src_over = 0x7f0a01f6;
    public static final int standard = 0x7f0a01f7;
    public static final int start = 0x7f0a01f8;
    public static final int startHorizontal = 0x7f0a01f9;
    public static final int startVertical = 0x7f0a01fa;
    public static final int staticLayout = 0x7f0a01fb;
    public static final int staticPostLayout = 0x7f0a01fc;
    public static final int status_bar_latest_event_content = 0x7f0a01fd;
    public static final int stop = 0x7f0a01fe;
    public static final int stretch = 0x7f0a01ff;
    public static final int submenuarrow = 0x7f0a0200;
    public static final int submit_area = 0x7f0a0201;
    public static final int surface_view = 0x7f0a0202;
    public static final int swipe_refresh = 0x7f0a0203;
    public static final int switchWidget = 0x7f0a0204;
    public static final int tabBar = 0x7f0a0205;
    public static final int tabMode = 0x7f0a0206;
    public static final int tag_accessibility_actions = 0x7f0a0207;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0208;
    public static final int tag_accessibility_heading = 0x7f0a0209;
    public static final int tag_accessibility_pane_title = 0x7f0a020a;
    public static final int tag_screen_reader_focusable = 0x7f0a020b;
    public static final int tag_transition_group = 0x7f0a020c;
    public static final int tag_unhandled_key_event_manager = 0x7f0a020d;
    public static final int tag_unhandled_key_listeners = 0x7f0a020e;
    public static final int test_checkbox_android_button_tint = 0x7f0a020f;
    public static final int test_checkbox_app_button_tint = 0x7f0a0210;
    public static final int test_radiobutton_android_button_tint = 0x7f0a0211;
    public static final int test_radiobutton_app_button_tint = 0x7f0a0212;
    public static final int text = 0x7f0a0213;
    public static final int text2 = 0x7f0a0214;
    public static final int textEnd = 0x7f0a0215;
    public static final int textSpacerNoButtons = 0x7f0a0216;
    public static final int textSpacerNoTitle = 0x7f0a0217;
    public static final int textStart = 0x7f0a0218;
    /**
     * This blank final is set to 0x0219 in the static block. It follows textStart (0x0218) because
     * "Sta" sorts below "Sub", and it comes before textView (0x021a).
     */
    public static final int textSubreddit;
    public static final int textView = 0x7f0a021a;
    public static final int textView2 = 0x7f0a021b;
    public static final int textView3 = 0x7f0a021c;
    public static final int textView4 = 0x7f0a021d;
    public static final int textView5 = 0x7f0a021e;
    public static final int textView6 = 0x7f0a021f;
    public static final int textView7 = 0x7f0a0220;
    public static final int textView8 = 0x7f0a0221;
    public static final int textView9 = 0x7f0a0222;
    public static final int textWatcher = 0x7f0a0223;
    public static final int text_input_end_icon = 0x7f0a0224;
    public static final int text_input_start_icon = 0x7f0a0225;
    /**
     * text_nsfw is set to 0x0226. It comes after text_input_start_icon (0x0225) because 'n' is
     * above 'i', and before textinput_counter (0x0227) because '_' sorts below 'i'.
     */
    public static final int text_nsfw;
    public static final int textinput_counter = 0x7f0a0227;
    public static final int textinput_error = 0x7f0a0228;
    public static final int textinput_helper_text = 0x7f0a0229;
    public static final int textinput_placeholder = 0x7f0a022a;
    public static final int textinput_prefix_text = 0x7f0a022b;
    public static final int textinput_suffix_text = 0x7f0a022c;
    public static final int texture_view = 0x7f0a022d;
    public static final int time = 0x7f0a022e;
    public static final int title = 0x7f0a022f;
    public static final int titleDividerNoCustom = 0x7f0a0230;
    public static final int title_template = 0x7f0a0231;
    public static final int toggle = 0x7f0a0232;
    public static final int toolbar = 0x7f0a0233;
    public static final int toolbarLayout = 0x7f0a0234;
    public static final int toolbarSearch = 0x7f0a0235;
    public static final int toolbar_layout = 0x7f0a0236;
    public static final int top = 0x7f0a0237;
    public static final int topPanel = 0x7f0a0238;
    public static final int top_to_bottom = 0x7f0a0239;
    public static final int touch_outside = 0x7f0a023a;
    public static final int transitionToEnd = 0x7f0a023b;
    public static final int transitionToStart = 0x7f0a023c;
    public static final int transition_current_scene = 0x7f0a023d;
    public static final int transition_layout_save = 0x7f0a023e;
    public static final int transition_position = 0x7f0a023f;
    public static final int transition_scene_layoutid_cache = 0x7f0a0240;
    public static final int transition_transform = 0x7f0a0241;
    public static final int triangle = 0x7f0a0242;
    /**
     * tvPlaybackTime gets 0x0243 in the static block and precedes tvSeeNow (0x0244), because 'P'
     * is below 'S'.
     */
    public static final int tvPlaybackTime;
    public static final int tvSeeNow = 0x7f0a0244;
    /**
     * txtDescription (0x0245) and txtSearch (0x0246) are consecutive blank finals. Their order
     * follows 'D' below 'S'.
     */
    public static final int txtDescription;
    public static final int txtSearch;
    public static final int unchecked = 0x7f0a0247;
    public static final int uniform = 0x7f0a0248;
    public static final int unlabeled = 0x7f0a0249;
    public static final int up = 0x7f0a024a;
    public static final int useLogo = 0x7f0a024b;
    /**
     * userImage (0x024c) and userTitle (0x024d) both get their values in the static block. They
     * sort before the inline user_group (0x024e) because capitals are below '_'.
     */
    public static final int userImage;
    public static final int userTitle;
    public static final int user_group = 0x7f0a024e;
    /**
     * videoIcon is set to 0x024f and precedes video_decoder_gl_surface_view (0x0250), because 'I'
     * sorts below '_'.
     */
    public static final int videoIcon;
    public static final int video_decoder_gl_surface_view = 0x7f0a0250;
    public static final int view_offset_helper = 0x7f0a0251;
    public static final int view_tree_lifecycle_owner = 0x7f0a0252;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0253;
    public static final int view_tree_view_model_store_owner = 0x7f0a0254;
    public static final int visible = 0x7f0a0255;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0256;
    public static final int when_playing = 0x7f0a0257;
    public static final int wide = 0x7f0a0258;
    public static final int withText = 0x7f0a0259;
    public static final int withinBounds = 0x7f0a025a;
    public static final int wrap = 0x7f0a025b;
    public static final int wrap_content = 0x7f0a025c;
    public static final int zero_corner_chip = 0x7f0a025d;
    /**
     * zoom is last, at 0x025e, which is 606. Counting from zero, that makes 607 fields. A new name
     * inserted at its sorted place would push every later value up by one if the pattern is kept,
     * so both the inline values and the static assignments after it would change.
     */
    public static final int zoom = 0x7f0a025e;

    static {
        // This block runs once, when the class is initialized. That happens, for example, the
        // first time another class reads one of these blank finals. Reading only the inline
        // constants does not trigger it, because their values are compiled into the reader. The
        // JVM's class initialization lock makes the assignments visible to every thread that reads
        // the fields afterwards. None of the assignments reads another field, so their order
        // inside the block does not change any result.
        ad_view_container = 0x7f0a004d;
        appLogoView = 0x7f0a005c;
        circleImageView = 0x7f0a0093;
        downloadView = 0x7f0a00ba;
        etSearch = 0x7f0a00cf;
        favourite = 0x7f0a0107;
        imageViewFav = 0x7f0a0133;
        imageViewShare = 0x7f0a0134;
        ivBackArrow = 0x7f0a013a;
        ivClear = 0x7f0a013b;
        ivGifLogo = 0x7f0a013d;
        ivSearchClear = 0x7f0a013e;
        iv_post = 0x7f0a0141;
        labelNew = 0x7f0a0144;
        // parent_container's single assignment lives here. Deleting this line, or assigning the
        // field a second time, is a compile error, because each blank final must be definitely
        // assigned exactly once in the static initializer.
        parent_container = 0x7f0a0192;
        postTime = 0x7f0a01a0;
        postTitle = 0x7f0a01a1;
        profileImage = 0x7f0a01a5;
        sectionIcon = 0x7f0a01d5;
        sectionTitle = 0x7f0a01d6;
        sensitive_content_group = 0x7f0a01db;
        settingsLayout = 0x7f0a01de;
        textSubreddit = 0x7f0a0219;
        text_nsfw = 0x7f0a0226;
        tvPlaybackTime = 0x7f0a0243;
        txtDescription = 0x7f0a0245;
        txtSearch = 0x7f0a0246;
        userImage = 0x7f0a024c;
        userTitle = 0x7f0a024d;
        // videoIcon, at 0x024f, is the last of the thirty assignments. Together with the inline
        // values, they cover 0x0000 to 0x025e with no gap and no repeated id.
        videoIcon = 0x7f0a024f;
    }
}
