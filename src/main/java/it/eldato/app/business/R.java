package it.eldato.app.business;

public final class R {
  private R() {}
}
