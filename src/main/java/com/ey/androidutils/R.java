package com.ey.androidutils;

import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

public final class R {
  private R() {
  }

  public static final class dimen {

    @DimenRes
    public static int toolbar_text_size = 2131166600;

    private dimen() {
    }
  }

  public static final class id {

    @IdRes
    public static int appbar = 2131427503;

    @IdRes
    public static int contentLoadingProgress = 2131428068;

    @IdRes
    public static int swipeRefreshLayout = 2131429569;

    @IdRes
    public static int toolbar = 2131430130;

    @IdRes
    public static int toolbarCustomViewContainer = 2131430131;

    @IdRes
    public static int toolbarSubviewContainer = 2131430133;

    @IdRes
    public static int toolbar_menu_left = 2131430134;

    @IdRes
    public static int toolbar_menu_right = 2131430135;

    @IdRes
    public static int webview = 2131430289;

    private id() {
    }
  }

  public static final class layout {

    @LayoutRes
    public static int fragment_webview = 2131624211;

    @LayoutRes
    public static int view_toolbar_component = 2131624614;

    private layout() {
    }
  }

  public static final class menu {

    @MenuRes
    public static int toolbar_menu = 2131755014;

    private menu() {
    }
  }

  public static final class string {

    @StringRes
    public static int accordion_content_description_title_expanded = 2132082750;

    @StringRes
    public static int accordion_content_description_title_not_expanded = 2132082751;

    private string() {
    }
  }

  public static final class style {

    @StyleRes
    public static int Toolbar = 2132149227;

    @StyleRes
    public static int Toolbar_Title = 2132149228;

    private style() {
    }
  }
}
