package app.buzz.core;

/**
 * Navigation destinations the app can route to: HOME or PROFILE.
 */
public enum NavTarget {
  HOME, PROFILE
}
