/*
 * Holds eight public int constants that Java inlines at compile time; none equals a key in
 * DataBinderMapper's table, so passing one as layoutId makes getDataBinder return null.
 */
package app.res.ids;

public final class LayoutIds {
  public static final int notification_action = 2131427481;

  public static final int notification_action_tombstone = 2131427482;

  public static final int notification_template_custom_big = 2131427483;

  public static final int notification_template_icon_group = 2131427484;

  public static final int notification_template_part_chronometer = 2131427485;

  public static final int notification_template_part_time = 2131427486;

  public static final int x_recycler_view_item = 2131427496;

  public static final int x_recycler_view_load_more = 2131427497;
}
