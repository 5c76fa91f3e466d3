package app.buzz.core;

/**
 * Navigation destinations the app can route to: HOME or PROFILE.
 */
public enum NavTarget {
  HOME, PROFILE;

  /** The user-profile target: PROFILE under the name the paging code uses. */
  public static final NavTarget USER = PROFILE;
}
