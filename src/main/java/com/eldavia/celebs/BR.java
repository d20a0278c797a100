/*
 * Assigns fixed integer ids to binding variable names. setVariable compares against these ids, and
 * the app mapper's InnerBrLookup turns each id back into its name, so the two tables must stay in
 * step. Id 0, _all, is the value onChangeLoader treats as a change to the whole object.
 */
package com.eldavia.celebs;

public class BR {
  public static final int _all = 0;

  public static final int animateEnter = 1;

  public static final int animateOut = 2;

  public static final int binding = 3;

  public static final int displayMessages = 4;

  public static final int fragment = 5;

  public static final int handler = 6;

  public static final int loading = 7;

  public static final int notification = 8;

  public static final int notificationVisible = 9;

  public static final int previousNotification = 10;

  public static final int previousNotificationVisible = 11;

  public static final int viewModel = 12;

  public static final int vm = 13;
}
