package it.eldato.app.analytics;

public final class R {
  private R() {}
}
