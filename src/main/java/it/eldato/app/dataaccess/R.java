package it.eldato.app.dataaccess;

public final class R {

    private R() {
    }
}
