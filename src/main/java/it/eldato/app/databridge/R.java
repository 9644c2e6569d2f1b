package it.eldato.app.databridge;

public final class R {
    private R() {
    }
}
