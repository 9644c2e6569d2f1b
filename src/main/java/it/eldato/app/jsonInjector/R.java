package it.eldato.app.jsonInjector;

public final class R {
    private R() {
    }
}
