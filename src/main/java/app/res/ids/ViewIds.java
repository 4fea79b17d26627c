/*
 * Holds 41 public int constants. Because each one is static final with a constant initializer,
 * Java copies its value into the class files of every user, so changing a value means recompiling
 * those users. The values rise strictly from top to bottom, so no two are equal, and all of them
 * are below every key in DataBinderMapper's layout table.
 */
package app.res.ids;

public final class ViewIds {
  /**
   * A new constant must not reuse an existing value, because two switch case labels with one value
   * fail to compile, and lookups by value could not tell the two names apart.
   */
  public static final int action_container = 2131230766;

  public static final int action_divider = 2131230768;

  public static final int action_image = 2131230769;

  public static final int action_text = 2131230775;

  public static final int actions = 2131230776;

  public static final int async = 2131230781;

  public static final int blocking = 2131230790;

  public static final int bottom = 2131230794;

  public static final int chronometer = 2131230866;

  public static final int end = 2131230888;

  public static final int forever = 2131230899;

  public static final int icon = 2131230908;

  public static final int icon_group = 2131230909;

  public static final int info = 2131230919;

  public static final int italic = 2131230931;

  public static final int item_touch_helper_previous_elevation = 2131230937;

  public static final int left = 2131230995;

  public static final int line1 = 2131230996;

  public static final int line3 = 2131230997;

  public static final int none = 2131231040;

  public static final int normal = 2131231041;

  public static final int notification_background = 2131231042;

  public static final int notification_main_column = 2131231043;

  public static final int notification_main_column_container = 2131231044;

  public static final int progress_bar = 2131231059;

  public static final int right = 2131231069;

  public static final int right_icon = 2131231070;

  public static final int right_side = 2131231071;

  public static final int start = 2131231144;

  public static final int swipe_content = 2131231149;

  public static final int swipe_left = 2131231150;

  public static final int swipe_right = 2131231151;

  public static final int tag_transition_group = 2131231160;

  public static final int tag_unhandled_key_event_manager = 2131231161;

  public static final int tag_unhandled_key_listeners = 2131231162;

  public static final int text = 2131231163;

  public static final int text2 = 2131231164;

  public static final int time = 2131231168;

  public static final int title = 2131231169;

  public static final int top = 2131231177;

  /**
   * At 2131231218 this is the largest value here, still far below DataBinderMapper's smallest key,
   * 2131427357.
   */
  public static final int tv_load_more_message = 2131231218;
}
